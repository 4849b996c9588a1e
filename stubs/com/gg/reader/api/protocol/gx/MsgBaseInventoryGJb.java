/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: starts a GJB 7383.1 inventory (mode 0 single, 1 continuous).
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseInventoryGJb extends Message {
    private Long antennaEnable;
    private int inventoryMode;
    private ParamEpcFilter filter;

    public Long getAntennaEnable() {
        return antennaEnable;
    }

    public void setAntennaEnable(Long antennaEnable) {
        this.antennaEnable = antennaEnable;
    }

    public int getInventoryMode() {
        return inventoryMode;
    }

    public void setInventoryMode(int inventoryMode) {
        this.inventoryMode = inventoryMode;
    }

    public ParamEpcFilter getFilter() {
        return filter;
    }

    public void setFilter(ParamEpcFilter filter) {
        this.filter = filter;
    }
}
