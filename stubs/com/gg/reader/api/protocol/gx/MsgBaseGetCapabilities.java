/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: asks what the reader can do.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

import java.util.List;

public class MsgBaseGetCapabilities extends Message {
    private int minPower;
    private int maxPower;
    private int antennaCount;
    private List<Integer> frequencyArray;
    private List<Integer> protocolArray;

    public int getMinPower() {
        return minPower;
    }

    public void setMinPower(int minPower) {
        this.minPower = minPower;
    }

    public int getMaxPower() {
        return maxPower;
    }

    public void setMaxPower(int maxPower) {
        this.maxPower = maxPower;
    }

    public int getAntennaCount() {
        return antennaCount;
    }

    public void setAntennaCount(int antennaCount) {
        this.antennaCount = antennaCount;
    }

    public List<Integer> getFrequencyArray() {
        return frequencyArray;
    }

    public void setFrequencyArray(List<Integer> frequencyArray) {
        this.frequencyArray = frequencyArray;
    }

    public List<Integer> getProtocolArray() {
        return protocolArray;
    }

    public void setProtocolArray(List<Integer> protocolArray) {
        this.protocolArray = protocolArray;
    }
}
