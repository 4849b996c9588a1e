/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: drives the reader's four outputs; unset ones stay.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppSetGpo extends Message {
    private int gpo1 = Integer.MAX_VALUE;
    private int gpo2 = Integer.MAX_VALUE;
    private int gpo3 = Integer.MAX_VALUE;
    private int gpo4 = Integer.MAX_VALUE;

    public int getGpo1() {
        return gpo1;
    }

    public void setGpo1(int gpo1) {
        this.gpo1 = gpo1;
    }

    public int getGpo2() {
        return gpo2;
    }

    public void setGpo2(int gpo2) {
        this.gpo2 = gpo2;
    }

    public int getGpo3() {
        return gpo3;
    }

    public void setGpo3(int gpo3) {
        this.gpo3 = gpo3;
    }

    public int getGpo4() {
        return gpo4;
    }

    public void setGpo4(int gpo4) {
        this.gpo4 = gpo4;
    }
}
