/*
 * Switches an SBT module's power on or off, choosing a GPIO route from the ro.build.developer
 * system property. FG50RT-T7520 writes sysfs gpio172 and gpio184 nodes directly, FG60(JG-UHF) uses
 * expander pin 12, and every other build uses SoC pins 2, 12 and 115. powerOn creates the shared
 * DeviceControlSpd handle for the last two routes before driving pins, and powerOff reuses that
 * handle. IOExceptions become RuntimeExceptions, except while releasing the T7520 pins, where they
 * are only printed.
 */
package com.zalratec.nativelibrary.utils;

import android.os.Build;
import android.os.SystemProperties;
import android.serialport.DeviceControlSpd;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public class SBTPowerUtil {
    private static final String VALUE= "value/";
    private static final String DIRECTION = "direction/";
    private static final String OUT = "out";
    private static final String gpio184BasePath = "/sys/class/gpio/gpio184/";

    private static final String gpio172BasePath = "/sys/class/gpio/gpio172/";
    /**
     * Assigned only in powerOn, on every build but FG50RT-T7520 (the GPIO expander on FG60(JG-UHF),
     * the SoC GPIOs on the others). powerOff calls it on non-T7520 builds, so powerOn must run first.
     */
    static DeviceControlSpd deviceControlSpd = null;

    /**
     * 获取当前 ABI（应用二进制接口）
     * @return 首选 ABI，没有时返回 null
     */
    public static String getCPUArchitecture() {
        // Build.SUPPORTED_ABIS is ordered by preference, so index 0 is the ABI the device prefers.
        String[] abis = Build.SUPPORTED_ABIS;

        if (abis != null && abis.length > 0) {
            return abis[0];
        }
        return null;
    }

    /**
     *  sbt上电操作
     */
    public static void powerOn() {
        speeddataFG50RTPowerOn();
    }

    /**
     * sbt 模组断电
     */
    public static void powerOff(){
        try {
            if("FG50RT-T7520".equals(SystemProperties.get("ro.build.developer"))){
                releaseT7520Module();
            }else if("FG60(JG-UHF)".equals(SystemProperties.get("ro.build.developer"))){
                // Only expander pin 12 is switched on this build, matching the single
                // ExpandPowerOn(12) call made at power-on.
                deviceControlSpd.ExpandPowerOff(12);
            }else{
                // Pins are released in the reverse of the power-on order: 115, 12, 2 here against
                // 2, 12, 115 when powering on.
                deviceControlSpd.newFgSetGpioOff(115);
                deviceControlSpd.newFgSetGpioOff(12);
                deviceControlSpd.newFgSetGpioOff(2);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Drives gpio172 low and then gpio184 low, leaving each direction node as initPowerT7520 set
     * it. Both writes share one try block, so a failure on gpio172 skips gpio184. The error is
     * only printed, so powerOff never throws on this route.
     */
    private static void releaseT7520Module() {
        String path ="";
        String disableData = "0";
        try {
            path = gpio172BasePath+VALUE;
            //gpio172 拉低
            Power(path, disableData);
            // 下面是一些释放模组的操作
            path = gpio184BasePath+VALUE;
            //gpio184 拉低
            Power( path, disableData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * 打开FG50RT UHF模组
     */
    private static void speeddataFG50RTPowerOn() {
        try {
            if ("FG60(JG-UHF)".equals(SystemProperties.get("ro.build.developer"))) {
                // No handle is created on FG50RT-T7520, because that route writes the sysfs nodes
                // itself in initPowerT7520.
                deviceControlSpd = new DeviceControlSpd("/sys/class/misc/aw9523/gpio");
            } else if (!"FG50RT-T7520".equals(SystemProperties.get("ro.build.developer"))) {
                deviceControlSpd = new DeviceControlSpd("/sys/devices/platform/pinctrl/mt_gpio");
            }
        } catch (IOException e) {
                throw new RuntimeException(e);
        }

        // Pin switching runs in a separate try block, after the handle exists, so a constructor
        // failure has already thrown before any pin is touched.
        try {
            if("FG50RT-T7520".equals(SystemProperties.get("ro.build.developer"))){
                initPowerT7520();
            }else{
                if("FG60(JG-UHF)".equals(SystemProperties.get("ro.build.developer"))){
                    deviceControlSpd.ExpandPowerOn(12);
                }else{
                    deviceControlSpd.newFgSetGpioOn(2);
                    deviceControlSpd.newFgSetGpioOn(12);
                    deviceControlSpd.newFgSetGpioOn(115);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each pin's direction node is set to out before its value node gets 1, since a sysfs GPIO
     * drives its value only as an output. gpio172 is fully configured before gpio184, and the
     * first failure stops the sequence and throws.
     */
    private static void initPowerT7520() {
        String path ="";
        String enableData = "1";
        try {
            //gpio172
            path = gpio172BasePath+DIRECTION;
            //方向
            Power(path, OUT);
            path = gpio172BasePath+VALUE;
            Power( path, enableData);

            //gpio184
            path = gpio184BasePath+DIRECTION;
            Power( path, OUT);
            path = gpio184BasePath+VALUE;
            Power( path, enableData);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Overwrites the node with status. An IOException from opening or writing is printed here and
     * thrown on to the caller's catch block.
     */
    private static void Power(String path, String status) throws IOException {
        BufferedWriter writer;
        try {
            //参数false值表示写文件时，会先覆盖掉原来文件的内容，参数true值表示写文件时，会以追加的形式写入文件的结尾
            writer = new BufferedWriter(new FileWriter(path, false));
            writer.write(status);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

}
