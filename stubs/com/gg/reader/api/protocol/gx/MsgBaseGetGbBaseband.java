/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: asks the GB base-band parameters.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseGetGbBaseband extends Message {
    private ParamGbBaseSpeed paramGbBaseSpeed;
    private ParamGbAntiCollision paramGbAntiCollision;
    private int session;
    private int inventoryFlag;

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
