/*
 * Stand-in for the PDA's GPIO control (android.serialport), a device: keeps which lines of the
 * GPIO node it was opened on are driven high.
 */
package android.serialport;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceControlSpd {
    /** The SoC GPIOs that are high. */
    public final Set<Integer> gpioHigh = ConcurrentHashMap.newKeySet();
    /** The GPIO expander's lines that are high. */
    public final Set<Integer> expandHigh = ConcurrentHashMap.newKeySet();

    public DeviceControlSpd(String path) throws IOException {
    }

    public void newFgSetGpioOn(int gpio) throws IOException {
        gpioHigh.add(gpio);
    }

    public void newFgSetGpioOff(int gpio) throws IOException {
        gpioHigh.remove(gpio);
    }

    public void ExpandPowerOn(int gpio) throws IOException {
        expandHigh.add(gpio);
    }

    public void ExpandPowerOff(int gpio) throws IOException {
        expandHigh.remove(gpio);
    }
}
