/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: GB anti-collision parameters.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class ParamGbAntiCollision {
    private int CIN;
    private int CCN;

    public ParamGbAntiCollision() {
    }

    public ParamGbAntiCollision(int CIN, int CCN) {
        this.CIN = CIN;
        this.CCN = CCN;
    }

    public int getCIN() {
        return CIN;
    }

    public void setCIN(int CIN) {
        this.CIN = CIN;
    }

    public int getCCN() {
        return CCN;
    }

    public void setCCN(int CCN) {
        this.CCN = CCN;
    }
}
