/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: the base of every message and
 * report. rtCode stays -1 when no reply came; 0 is success.
 */
package com.gg.reader.api.protocol.gx;

public class Message {
    private byte rtCode = -1;
    private String rtMsg = "";

    public byte getRtCode() {
        return rtCode;
    }

    public void setRtCode(byte rtCode) {
        this.rtCode = rtCode;
    }

    public String getRtMsg() {
        return rtMsg;
    }

    public void setRtMsg(String rtMsg) {
        this.rtMsg = rtMsg;
    }
}
