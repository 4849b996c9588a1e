/*
 * Describes what the reader supports: a power range, an antenna count and lists of frequency and
 * protocol indexes. The tests expect minPower 0, maxPower 33, four antennas, frequencies 0 to 8
 * and protocols 0 to 3 from a connected reader.
 */
package com.zalratec.nativelibrary.entity;

import java.util.List;

/**
 * 读写器能力
 */
public class BaseGetCapabilities {
    /**
     * 最小功率
     */
    private int minPower;
    /**
     * 最大功率
     */
    private int maxPower;
    /**
     * 天线数量
     */
    private int antennaCount;
    /**
     * 支持的频段
     */
    private List<Integer> frequencyArray;
    /**
     * 支持的协议
     */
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

    /**
     * Stores the given list itself, not a copy, so later changes to the caller's list show here;
     * the protocol list works the same way.
     */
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
