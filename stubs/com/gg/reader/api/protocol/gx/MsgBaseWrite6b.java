/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: writes bytes of an ISO 18000-6B tag.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseWrite6b extends Message {
    private Long antennaEnable;
    private String hexMatchTid;
    private int start;
    private String hexWriteData;

    public Long getAntennaEnable() {
        return antennaEnable;
    }

    public void setAntennaEnable(Long antennaEnable) {
        this.antennaEnable = antennaEnable;
    }

    public String getHexMatchTid() {
        return hexMatchTid;
    }

    public void setHexMatchTid(String hexMatchTid) {
        this.hexMatchTid = hexMatchTid;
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
}
