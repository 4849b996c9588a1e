/*
 * Holds one frequency-order index, zero until setFreqRangeIndex assigns it.
 */
package com.zalratec.nativelibrary.entity;

public class BaseSetFreqRange {
    /**
     * 频序索引
     */
    private int freqRangeIndex;

    public int getFreqRangeIndex() {
        return freqRangeIndex;
    }

    public void setFreqRangeIndex(int freqRangeIndex) {
        this.freqRangeIndex = freqRangeIndex;
    }
}
