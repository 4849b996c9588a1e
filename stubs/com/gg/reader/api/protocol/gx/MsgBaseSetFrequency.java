/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: sets the hopping channels.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

import java.util.List;

public class MsgBaseSetFrequency extends Message {
    private Boolean automatically;
    private List<Integer> listFreqCursor;

    public Boolean getAutomatically() {
        return automatically;
    }

    public void setAutomatically(Boolean automatically) {
        this.automatically = automatically;
    }

    public List<Integer> getListFreqCursor() {
        return listFreqCursor;
    }

    public void setListFreqCursor(List<Integer> listFreqCursor) {
        this.listFreqCursor = listFreqCursor;
    }
}
