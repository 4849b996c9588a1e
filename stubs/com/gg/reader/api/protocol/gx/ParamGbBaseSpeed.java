/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: GB base-band speed.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class ParamGbBaseSpeed {
    private int Tc;
    private int LS;
    private int RLF;
    private int RLC;

    public ParamGbBaseSpeed() {
    }

    public ParamGbBaseSpeed(int Tc, int LS, int RLF, int RLC) {
        this.Tc = Tc;
        this.LS = LS;
        this.RLF = RLF;
        this.RLC = RLC;
    }

    public int getTc() {
        return Tc;
    }

    public void setTc(int Tc) {
        this.Tc = Tc;
    }

    public int getLS() {
        return LS;
    }

    public void setLS(int LS) {
        this.LS = LS;
    }

    public int getRLF() {
        return RLF;
    }

    public void setRLF(int RLF) {
        this.RLF = RLF;
    }

    public int getRLC() {
        return RLC;
    }

    public void setRLC(int RLC) {
        this.RLC = RLC;
    }
}
