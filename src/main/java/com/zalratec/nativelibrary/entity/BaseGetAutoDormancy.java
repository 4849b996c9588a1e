/*
 * Auto-dormancy settings: an on/off flag and an idle time. freeTime starts at Integer.MAX_VALUE
 * rather than zero, so a value never set is distinct from an explicit 0.
 */
package com.zalratec.nativelibrary.entity;

/**
 * 自动休眠参数
 */
public class BaseGetAutoDormancy {
    /**
     * 0 关闭  1开启
     */
    private int onOff;
    /**
     * 空闲时间
     */
    private int freeTime = Integer.MAX_VALUE;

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
