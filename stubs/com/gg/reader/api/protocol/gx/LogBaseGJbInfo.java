/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: a GJB 7383.1 tag seen by an inventory.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class LogBaseGJbInfo extends Message {
    private String epc;
    private int pc;
    private int antId;
    private int result;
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

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getReaderSerialNumber() {
        return readerSerialNumber;
    }

    public void setReaderSerialNumber(String readerSerialNumber) {
        this.readerSerialNumber = readerSerialNumber;
    }
}
