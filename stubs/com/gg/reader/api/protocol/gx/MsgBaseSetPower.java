/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: sets antennas' power.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

import java.util.Hashtable;

public class MsgBaseSetPower extends Message {
    private Hashtable<Integer, Integer> dicPower;

    public Hashtable<Integer, Integer> getDicPower() {
        return dicPower;
    }

    public void setDicPower(Hashtable<Integer, Integer> dicPower) {
        this.dicPower = dicPower;
    }
}
