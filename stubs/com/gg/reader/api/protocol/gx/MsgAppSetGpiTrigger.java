/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: sets what an input starts and stops.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppSetGpiTrigger extends Message {
    private int gpiPort = Integer.MAX_VALUE;
    private int triggerStart = Integer.MAX_VALUE;
    private int triggerOver = Integer.MAX_VALUE;

    public int getGpiPort() {
        return gpiPort;
    }

    public void setGpiPort(int gpiPort) {
        this.gpiPort = gpiPort;
    }

    public int getTriggerStart() {
        return triggerStart;
    }

    public void setTriggerStart(int triggerStart) {
        this.triggerStart = triggerStart;
    }

    public int getTriggerOver() {
        return triggerOver;
    }

    public void setTriggerOver(int triggerOver) {
        this.triggerOver = triggerOver;
    }
}
