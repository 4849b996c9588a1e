/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: starts an ISO 18000-6B inventory (mode 0 single, 1 continuous).
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseInventory6b extends Message {
    private Long antennaEnable;
    private int inventoryMode;
    private String hexMatchTid;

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

    public String getHexMatchTid() {
        return hexMatchTid;
    }

    public void setHexMatchTid(String hexMatchTid) {
        this.hexMatchTid = hexMatchTid;
    }
}
