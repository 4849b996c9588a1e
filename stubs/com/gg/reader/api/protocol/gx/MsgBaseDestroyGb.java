/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: kills a GB/T 29768 tag.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseDestroyGb extends Message {
    private Long antennaEnable;
    private ParamEpcFilter filter;

    public Long getAntennaEnable() {
        return antennaEnable;
    }

    public void setAntennaEnable(Long antennaEnable) {
        this.antennaEnable = antennaEnable;
    }

    public ParamEpcFilter getFilter() {
        return filter;
    }

    public void setFilter(ParamEpcFilter filter) {
        this.filter = filter;
    }
}
