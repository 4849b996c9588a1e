/*
 * One 6B tag report: the tag's UID in tid, the antenna and signal, a result code, user data and
 * the reader's serial. Unlike the GB and GJB reports it has no epc or pc, which is why the tests'
 * listed() falls back to tid for these tags.
 */
package com.zalratec.nativelibrary.entity;

/**
 * 6B标签详情
 */
public class SixBInfo {
    /**
     * 标签UID
     */
    private String tid;
    /**
     * 天线
     */
    private int antId;
    /**
     * 信号质量
     */
    private int rssi;
    /**
     * 标签读取结果，0：成功，其他：有错误产生
     */
    private int result;
    /**
     * 返回用户区数据
     */
    private String userdata;
    /**
     * 基座sn号
     */
    private String readerSerialNumber;

    public String getTid() {
        return tid;
    }

    /**
     * The tests expect E004015012345678 here after a 6B inventory.
     */
    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getAntId() {
        return antId;
    }

    public void setAntId(int antId) {
        this.antId = antId;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getUserdata() {
        return userdata;
    }

    public void setUserdata(String userdata) {
        this.userdata = userdata;
    }

    public String getReaderSerialNumber() {
        return readerSerialNumber;
    }

    public void setReaderSerialNumber(String readerSerialNumber) {
        this.readerSerialNumber = readerSerialNumber;
    }
}
