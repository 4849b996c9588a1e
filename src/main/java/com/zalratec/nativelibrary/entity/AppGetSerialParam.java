/*
 * Holds a single serial baud rate integer, zero until setSerialBaudrate assigns it.
 */
package com.zalratec.nativelibrary.entity;

public class AppGetSerialParam {

    private int serialBaudrate;

    public int getSerialBaudrate() {
        return serialBaudrate;
    }

    public void setSerialBaudrate(int serialBaudrate) {
        this.serialBaudrate = serialBaudrate;
    }
}
