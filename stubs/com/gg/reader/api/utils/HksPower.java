/*
 * Stand-in for the GReader API's power control of a PDA's built-in RFID module (com.gg.reader.api),
 * a device: keeps the levels last driven on the module's power and 1io lines (-1: never driven).
 */
package com.gg.reader.api.utils;

public class HksPower {
    public static volatile int uhfPower = -1;
    public static volatile int uhf1io = -1;

    public static void uhf_power(int on) {
        uhfPower = on;
    }

    public static void uhf_1io(int level) {
        uhf1io = level;
    }
}
