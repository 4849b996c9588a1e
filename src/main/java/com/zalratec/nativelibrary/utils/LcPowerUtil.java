/*
 * Powers the UHF module by writing the given status string to a procfs GPIO control node, logging
 * the write; any exception is printed and swallowed.
 */
package com.zalratec.nativelibrary.utils;

import android.util.Log;

import java.io.FileWriter;

public class LcPowerUtil {
    private static String uhfPowerPath = "/proc/gpiocontrol/set_uhf";
    private static String bdPowerPath = "/proc/gpiocontrol/set_bd";

    public static void power(String status) {
        FileWriter fileWriter;
        try {
            fileWriter = new FileWriter(uhfPowerPath);
            fileWriter.write(status);
            fileWriter.close();
            Log.e("PowerUtil", "power=" + status + " Path=" + uhfPowerPath);
            // The caller's thread blocks for 300 ms after every write, so this should not run on
            // the main thread.
            Thread.sleep(300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
