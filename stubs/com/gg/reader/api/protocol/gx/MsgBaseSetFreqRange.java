/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: sets the frequency region.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseSetFreqRange extends Message {
    private int freqRangeIndex = Integer.MAX_VALUE;

    public int getFreqRangeIndex() {
        return freqRangeIndex;
    }

    public void setFreqRangeIndex(int freqRangeIndex) {
        this.freqRangeIndex = freqRangeIndex;
    }
}
