/*
 * One tag read result: EPC, PC, antenna and child antenna, RSSI, result code, frequency point,
 * TID, user and reserved data, phase, EPC payload, two raw temperature values and reader serial
 * number. Plain fields with no checks behind each getter and setter, plus a toString that prints
 * every one of the fifteen fields. With BeanPropertiesUtil, the int fields are always copied, even
 * at 0. The String and Long fields are copied only when non-null.
 */
package com.zalratec.nativelibrary.entity;

/**
 * epc详情
 */
public class EpcInfo {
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
     * Zero until setChildAntId runs; no conversion or range check is applied.
     */
    private int childAntId;
    /**
     * 信号质量
     */
    private int rssi;
    /**
     * 标签读取结果，1：epc，2：tid，其他：有错误产生
     */
    private int result;
    /**
     * In the case of multiple antennas, the frequency point where the label is acquired
     * 多天线情况下，标签被获取时所在工作天线的工作频点
     */
    private Long frequencyPoint;
    /**
     * TID
     */
    private String tid;
    /**
     * 返回用户区数据
     */
    private String userdata;
    /**
     * 返回保留区数据
     */
    private String reserved;
    /**
     * pi / 128  弧度
     */
    private int phase;
    /**
     * EPC区除PC值和CRC值以外的数据
     */
    private String epcData;
    /**
     * Ltu27 0~255  温度 -40℃~87℃
     */
    private int ctesiusLtu27;
    /**
     * Ltu31 0~255  温度 -40℃~87℃
     */
    private int ctesiusLtu31;

    /**
     * 基座sn号
     */
    private String readerSerialNumber;

    public String getEpc() {
        return epc;
    }

    public void setEpc(String epc) {
        this.epc = epc;
    }

    public int getPc() {
        return pc;
    }

    public void setPc(int pc) {
        this.pc = pc;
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

    /**
     * Stored as given; nothing here checks the code against the documented values.
     */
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

    public String getReserved() {
        return reserved;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    public int getChildAntId() {
        return childAntId;
    }

    public void setChildAntId(int childAntId) {
        this.childAntId = childAntId;
    }

    /**
     * A boxed Long, unlike the int fields, so it can be null when no frequency point was set.
     */
    public Long getFrequencyPoint() {
        return frequencyPoint;
    }

    public void setFrequencyPoint(Long frequencyPoint) {
        this.frequencyPoint = frequencyPoint;
    }

    /**
     * Raw count in units of pi/128. For example, 64 gives 64 × π/128 = π/2 radians; no conversion
     * happens here.
     */
    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public String getEpcData() {
        return epcData;
    }

    public void setEpcData(String epcData) {
        this.epcData = epcData;
    }

    /**
     * Holds the raw 0–255 reading; no temperature conversion is done in this class.
     */
    public int getCtesiusLtu27() {
        return ctesiusLtu27;
    }

    public void setCtesiusLtu27(int ctesiusLtu27) {
        this.ctesiusLtu27 = ctesiusLtu27;
    }

    /**
     * Same as ctesiusLtu27: the raw reading is stored and returned unchanged.
     */
    public int getCtesiusLtu31() {
        return ctesiusLtu31;
    }

    public void setCtesiusLtu31(int ctesiusLtu31) {
        this.ctesiusLtu31 = ctesiusLtu31;
    }

    public String getReaderSerialNumber() {
        return readerSerialNumber;
    }

    public void setReaderSerialNumber(String readerSerialNumber) {
        this.readerSerialNumber = readerSerialNumber;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null string prints as 'null', the same as the
        // text "null". Output begins like EpcInfo{epc='E2', pc=0, antId=1, ...}.
        return "EpcInfo{" +
                "epc='" + epc + '\'' +
                ", pc=" + pc +
                ", antId=" + antId +
                ", rssi=" + rssi +
                ", result=" + result +
                ", tid='" + tid + '\'' +
                ", userdata='" + userdata + '\'' +
                ", reserved='" + reserved + '\'' +
                ", childAntId=" + childAntId +
                ", frequencyPoint=" + frequencyPoint +
                ", phase=" + phase +
                ", epcData='" + epcData + '\'' +
                ", ctesiusLtu27=" + ctesiusLtu27 +
                ", ctesiusLtu31=" + ctesiusLtu31 +
                ", readerSerialNumber='" + readerSerialNumber + '\'' +
                '}';
    }

}
