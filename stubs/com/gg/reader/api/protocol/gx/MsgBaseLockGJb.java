/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: locks an area of a GJB 7383.1 tag.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseLockGJb extends Message {
    private Long antennaEnable;
    private int area;
    private int lockParam;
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

    public int getLockParam() {
        return lockParam;
    }

    public void setLockParam(int lockParam) {
        this.lockParam = lockParam;
    }

    public ParamEpcFilter getFilter() {
        return filter;
    }

    public void setFilter(ParamEpcFilter filter) {
        this.filter = filter;
    }
}
