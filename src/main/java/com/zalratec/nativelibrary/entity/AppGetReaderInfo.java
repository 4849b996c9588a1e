/*
 * Holds the reader's identity and build details for a reader-info answer: its serial number, its
 * running time since power-on, and its version and compile-time strings. It only stores what
 * setters are given and checks nothing, so unset strings stay null and the time stays 0.
 */
package com.zalratec.nativelibrary.entity;

/**
 * 读写器信息
 */
public class AppGetReaderInfo {
    /**
     * 读写器序列号
     */
    private String readerSerialNumber;
    /**
     * 上电时间（秒）
     */
    private long powerOnTime;
    /**
     * 基带编译时间
     */
    private String baseCompileTime;
    /**
     * 应用软件版本
     */
    private String appVersions;
    /**
     * 操作系统版本
     */
    private String systemVersions;
    /**
     * 应用编译时间
     */
    private String appCompileTime;

    public String getReaderSerialNumber() {
        return readerSerialNumber;
    }

    public void setReaderSerialNumber(String readerSerialNumber) {
        this.readerSerialNumber = readerSerialNumber;
    }

    /**
     * A raw long count with no split into days or hours; that is left to whoever reads it, e.g.
     * 90061 is 25 h 1 min 1 s.
     */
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
