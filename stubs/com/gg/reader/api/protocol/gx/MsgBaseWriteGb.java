/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: writes words of a bank of a GB/T 29768 tag.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseWriteGb extends Message {
    private Long antennaEnable;
    private int area;
    private int start;
    private String hexWriteData;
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

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public String getHexWriteData() {
        return hexWriteData;
    }

    public void setHexWriteData(String hexWriteData) {
        this.hexWriteData = hexWriteData;
    }

    public ParamEpcFilter getFilter() {
        return filter;
    }

    public void setFilter(ParamEpcFilter filter) {
        this.filter = filter;
    }
}
