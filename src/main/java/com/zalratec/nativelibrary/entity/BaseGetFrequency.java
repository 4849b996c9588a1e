/*
 * Frequency-hopping state read from the base: an automatic-hopping flag and a hop table. Both are
 * boxed or reference types that stay null until set. BeanPropertiesUtil skips a null flag and a
 * null or empty list.
 */
package com.zalratec.nativelibrary.entity;

import java.util.List;

public class BaseGetFrequency {
    /**
     * true  自动跳频     false 非自动跳频
     */
    private Boolean automatically;
    /**
     * 跳频表
     */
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
