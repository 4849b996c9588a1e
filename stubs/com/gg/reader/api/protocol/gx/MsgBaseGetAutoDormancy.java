/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: asks the auto-sleep setting.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseGetAutoDormancy extends Message {
    private int onOff;
    private int freeTime;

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
