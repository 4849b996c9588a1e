/*
 * Describes a GPI trigger: port, level, system time and reader serial number. systemTime is
 * stamped by new Date() when the object is built, so each instance carries its creation time until
 * setSystemTime replaces it. The ints start at zero and the serial number at null.
 */
package com.zalratec.nativelibrary.entity;

import java.util.Date;

public class AppGpiStart {
    /**
     * GPI触发端口
     */
    private int gpiPort;
    /**
     * GPI触发电平
     */
    private int gpiPortLevel;
    /**
     * 系统时间
     */
    private Date systemTime = new Date();

    private String readerSerialNumber;


    public int getGpiPort() {
        return gpiPort;
    }

    public void setGpiPort(int gpiPort) {
        this.gpiPort = gpiPort;
    }

    public int getGpiPortLevel() {
        return gpiPortLevel;
    }

    public void setGpiPortLevel(int gpiPortLevel) {
        this.gpiPortLevel = gpiPortLevel;
    }

    /**
     * Returns the stored Date object itself, so changing it through the caller also changes this
     * object's time.
     */
    public Date getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(Date systemTime) {
        this.systemTime = systemTime;
    }

    public String getReaderSerialNumber() {
        return readerSerialNumber;
    }

    public void setReaderSerialNumber(String readerSerialNumber) {
        this.readerSerialNumber = readerSerialNumber;
    }
}
