/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: locks a bank of an ISO 18000-6C tag.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseLockEpc extends Message {
    private Long antennaEnable;
    private int area;
    private int mode;
    private ParamEpcFilter filter;

    public Long getAntennaEnable() {
        return antennaEnable;
    }

    public void setAntennaEnable(Long antennaEnable) {
        this.antennaEnable = antennaEnable;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public ParamEpcFilter getFilter() {
        return filter;
    }

    public void setFilter(ParamEpcFilter filter) {
        this.filter = filter;
    }
}
