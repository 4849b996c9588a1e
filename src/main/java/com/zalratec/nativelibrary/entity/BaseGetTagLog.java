/*
 * Tag reporting settings: a repeat interval and an RSSI value, both starting at Integer.MAX_VALUE
 * rather than zero.
 */
package com.zalratec.nativelibrary.entity;

public class BaseGetTagLog {
    /**
     * 0~0xFFFF   ms
     */
    private int repeatedTime = Integer.MAX_VALUE;
    /**
     * Like repeatedTime, this reads Integer.MAX_VALUE until setRssiTV runs.
     */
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
