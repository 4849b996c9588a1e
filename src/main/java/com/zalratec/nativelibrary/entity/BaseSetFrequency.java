/*
 * Frequency-hopping values to set: a flag and a hop table with the same names and types as
 * BaseGetFrequency. copyProperties between the two therefore pairs getAutomatically with
 * setAutomatically and getListFreqCursor with setListFreqCursor.
 */
package com.zalratec.nativelibrary.entity;

import java.util.List;

public class BaseSetFrequency {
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
