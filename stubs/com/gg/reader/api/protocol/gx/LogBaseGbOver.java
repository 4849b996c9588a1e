/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: the end of an GB/T 29768 inventory (rtCode 0 finished, 1 stopped).
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class LogBaseGbOver extends Message {
    private String readerSerialNumber;

    public String getReaderSerialNumber() {
        return readerSerialNumber;
    }

    public void setReaderSerialNumber(String readerSerialNumber) {
        this.readerSerialNumber = readerSerialNumber;
    }
}
