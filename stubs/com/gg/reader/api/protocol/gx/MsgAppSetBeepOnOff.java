/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: switches the beeper.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppSetBeepOnOff extends Message {
    private int beepSwitch = Integer.MAX_VALUE;

    public int getBeepSwitch() {
        return beepSwitch;
    }

    public void setBeepSwitch(int beepSwitch) {
        this.beepSwitch = beepSwitch;
    }
}
