/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: a GPI input that started its trigger.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

import java.util.Date;

public class LogAppGpiStart extends Message {
    private int gpiPort;
    private int gpiPortLevel;
    private Date systemTime;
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
