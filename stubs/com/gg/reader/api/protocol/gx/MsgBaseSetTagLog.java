/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: sets the tag report filter.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseSetTagLog extends Message {
    private int repeatedTime = Integer.MAX_VALUE;
    private int rssiTV = Integer.MAX_VALUE;

    public int getRepeatedTime() {
        return repeatedTime;
    }

    public void setRepeatedTime(int repeatedTime) {
        this.repeatedTime = repeatedTime;
    }

    public int getRssiTV() {
        return rssiTV;
    }

    public void setRssiTV(int rssiTV) {
        this.rssiTV = rssiTV;
    }
}
