/*
 * One tag report from a GJB inventory: the tag's ids (epc, pc, tid), the antenna and signal it was
 * read with, a result code, user data and the reporting reader's serial. Fields are plain storage,
 * so unset strings stay null and numbers stay 0.
 */
package com.zalratec.nativelibrary.entity;

/**
 * 国军标标签详情
 */
public class GJbInfo {
    /**
     * epc
     */
    private String epc;
    /**
     * pc
     */
    private int pc;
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
     * TID
     */
    private String tid;
    /**
     * 返回用户区数据
     */
    private String userdata;
    /**
     * 基座sn号
     */
    private String readerSerialNumber;

    public String getEpc() {
        return epc;
    }

    /**
     * Holds the id getListData shows for GJB tags; the tests expect BBBB0002 here after a GJB
     * inventory.
     */
    public void setEpc(String epc) {
        this.epc = epc;
    }

    public int getPc() {
        return pc;
    }

    /**
     * Stored as an int, so it serializes as a number while epc and tid stay hex text.
     */
    public void setPc(int pc) {
        this.pc = pc;
    }

    public int getAntId() {
        return antId;
    }

    /**
     * In the tests' GB event antId is 1 for a tag read with antennaEnable 1.
     */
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

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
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
