/*
 * Switches the UHF module on or off by writing 1 or 0 to a platform sysfs power node; any error,
 * including a missing node, is printed and ignored.
 */
package com.zalratec.nativelibrary.utils;

import java.io.FileWriter;

public class XDLPower {
    public static void uhfPower(boolean power){
        try {
            FileWriter fw = new FileWriter("/sys/bus/platform/devices/newland-platform/uhf_power");
            if (power){
                fw.write("1");
            }else{
                fw.write("0"); //关闭频模块
            }
            fw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
