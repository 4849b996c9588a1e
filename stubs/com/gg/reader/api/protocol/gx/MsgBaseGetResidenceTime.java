/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: asks the dwell times.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseGetResidenceTime extends Message {
    private Long antResidenceTime;
    private Long frqResidenceTime;

    public Long getAntResidenceTime() {
        return antResidenceTime;
    }

    public void setAntResidenceTime(Long antResidenceTime) {
        this.antResidenceTime = antResidenceTime;
    }

    public Long getFrqResidenceTime() {
        return frqResidenceTime;
    }

    public void setFrqResidenceTime(Long frqResidenceTime) {
        this.frqResidenceTime = frqResidenceTime;
    }
}
