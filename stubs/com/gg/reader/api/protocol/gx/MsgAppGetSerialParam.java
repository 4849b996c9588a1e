/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: asks the serial baud code.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppGetSerialParam extends Message {
    private int serialBaudrate;

    public int getSerialBaudrate() {
        return serialBaudrate;
    }

    public void setSerialBaudrate(int serialBaudrate) {
        this.serialBaudrate = serialBaudrate;
    }
}
