/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: asks the base-band firmware version.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppGetBaseVersion extends Message {
    private String baseVersions;

    public String getBaseVersions() {
        return baseVersions;
    }

    public void setBaseVersions(String baseVersions) {
        this.baseVersions = baseVersions;
    }
}
