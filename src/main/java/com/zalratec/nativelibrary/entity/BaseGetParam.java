/*
 * Holds the baseband settings of base speed, Q value, session and inventory flag. Each starts at
 * Integer.MAX_VALUE, so an unset field differs from a real 0.
 */
package com.zalratec.nativelibrary.entity;

/**
 * 基带参数
 */
public class BaseGetParam {
    /**
     * 基带速率
     */
    private int baseSpeed = Integer.MAX_VALUE;
    /**
     * 默认Q值
     */
    private int qValue = Integer.MAX_VALUE;
    /**
     * Session 0~3
     */
    private int session = Integer.MAX_VALUE;
    /**
     * 盘存标志
     */
    private int inventoryFlag = Integer.MAX_VALUE;

    public int getBaseSpeed() {
        return baseSpeed;
    }

    public void setBaseSpeed(int baseSpeed) {
        this.baseSpeed = baseSpeed;
    }

    /**
     * The lowercase q makes bean tools name the property qValue, the key the tests expect in
     * getBaseBand's answer.
     */
    public int getqValue() {
        return qValue;
    }

    public void setqValue(int qValue) {
        this.qValue = qValue;
    }

    public int getSession() {
        return session;
    }

    public void setSession(int session) {
        this.session = session;
    }

    public int getInventoryFlag() {
        return inventoryFlag;
    }

    public void setInventoryFlag(int inventoryFlag) {
        this.inventoryFlag = inventoryFlag;
    }
}
