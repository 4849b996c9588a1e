/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: sets auto-sleep.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseSetAutoDormancy extends Message {
    private int onOff = Integer.MAX_VALUE;
    private int freeTime = Integer.MIN_VALUE;

    public int getOnOff() {
        return onOff;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public int getFreeTime() {
        return freeTime;
    }

    public void setFreeTime(int freeTime) {
        this.freeTime = freeTime;
    }
}
