/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: asks the tag report filter.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseGetTagLog extends Message {
    private int repeatedTime;
    private int rssiTV;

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
