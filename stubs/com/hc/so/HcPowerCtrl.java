/*
 * Stand-in for the PDA's UHF power control (com.hc.so), a device: keeps the module's power and
 * enable lines, one pair per device.
 */
package com.hc.so;

public class HcPowerCtrl {
    public static volatile int uhfPower;
    public static volatile int uhfCtrl;

    public void uhfPower(int on) {
        uhfPower = on;
    }

    public void uhfCtrl(int on) {
        uhfCtrl = on;
    }
}
