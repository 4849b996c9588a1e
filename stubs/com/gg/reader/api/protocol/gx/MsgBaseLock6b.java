/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: locks a byte of an ISO 18000-6B tag.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseLock6b extends Message {
    private Long antennaEnable;
    private String hexMatchTid;
    private int lockIndex;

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

    public int getLockIndex() {
        return lockIndex;
    }

    public void setLockIndex(int lockIndex) {
        this.lockIndex = lockIndex;
    }
}
