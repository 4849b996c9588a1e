/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: asks the reader's identity.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

/**
 * Carries the reader identity reply as plain fields with getters and setters; the strings stay
 * null and powerOnTime stays zero until a caller sets them.
 */
public class MsgAppGetReaderInfo extends Message {
    private String readerSerialNumber;
    private long powerOnTime;
    private String baseCompileTime;
    private String appVersions;
    private String systemVersions;
    private String appCompileTime;

    public String getReaderSerialNumber() {
        return readerSerialNumber;
    }

    public void setReaderSerialNumber(String readerSerialNumber) {
        this.readerSerialNumber = readerSerialNumber;
    }

    public long getPowerOnTime() {
        return powerOnTime;
    }

    public void setPowerOnTime(long powerOnTime) {
        this.powerOnTime = powerOnTime;
    }

    public String getBaseCompileTime() {
        return baseCompileTime;
    }

    public void setBaseCompileTime(String baseCompileTime) {
        this.baseCompileTime = baseCompileTime;
    }

    public String getAppVersions() {
        return appVersions;
    }

    public void setAppVersions(String appVersions) {
        this.appVersions = appVersions;
    }

    public String getSystemVersions() {
        return systemVersions;
    }

    public void setSystemVersions(String systemVersions) {
        this.systemVersions = systemVersions;
    }

    public String getAppCompileTime() {
        return appCompileTime;
    }

    public void setAppCompileTime(String appCompileTime) {
        this.appCompileTime = appCompileTime;
    }
}
