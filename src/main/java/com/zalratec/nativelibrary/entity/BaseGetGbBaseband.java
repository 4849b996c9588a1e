/*
 * Groups the GB and GJB baseband settings: two protocol-library objects for base speed and
 * anti-collision, plus session and inventory flag. Setters keep the library objects as given and
 * getters return those same objects, so callers share one instance.
 */
package com.zalratec.nativelibrary.entity;

import com.gg.reader.api.protocol.gx.ParamGbAntiCollision;
import com.gg.reader.api.protocol.gx.ParamGbBaseSpeed;

/**
 * 国标/国军标基带参数
 */
public class BaseGetGbBaseband {
    /**
     * 基带速率
     */
    private ParamGbBaseSpeed paramGbBaseSpeed;
    /**
     * 防碰撞参数
     */
    private ParamGbAntiCollision paramGbAntiCollision;
    /**
     * Session
     */
    private int session = Integer.MAX_VALUE;
    /**
     * 盘存标志
     */
    private int inventoryFlag = Integer.MAX_VALUE;

    public ParamGbBaseSpeed getParamGbBaseSpeed() {
        return paramGbBaseSpeed;
    }

    public void setParamGbBaseSpeed(ParamGbBaseSpeed paramGbBaseSpeed) {
        this.paramGbBaseSpeed = paramGbBaseSpeed;
    }

    public ParamGbAntiCollision getParamGbAntiCollision() {
        return paramGbAntiCollision;
    }

    public void setParamGbAntiCollision(ParamGbAntiCollision paramGbAntiCollision) {
        this.paramGbAntiCollision = paramGbAntiCollision;
    }

    /**
     * Starts at Integer.MAX_VALUE rather than 0, so a session nobody set can be told apart from
     * session 0; inventoryFlag starts the same way.
     */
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
