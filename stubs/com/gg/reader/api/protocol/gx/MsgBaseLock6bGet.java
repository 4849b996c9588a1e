/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: asks whether a byte of an
 * ISO 18000-6B tag is locked; it names the tag and byte as MsgBaseLock6b does.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseLock6bGet extends MsgBaseLock6b {
    private int lockState;

    public int getLockState() {
        return lockState;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }
}
