/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: an ISO 18000-6B tag seen by an inventory.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class LogBase6bInfo extends Message {
    private String tid;
    private int antId;
    private int result;
    private String readerSerialNumber;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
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
