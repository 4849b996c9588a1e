/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: asks the frequency region.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseGetFreqRange extends Message {
    private int freqRangeIndex;

    public int getFreqRangeIndex() {
        return freqRangeIndex;
    }

    public void setFreqRangeIndex(int freqRangeIndex) {
        this.freqRangeIndex = freqRangeIndex;
    }
}
