/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: asks the RS485 address and baud code.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppGetRs485 extends Message {
    private int address;
    private int baudRate;

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public int getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }
}
