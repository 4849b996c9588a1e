/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: told on the main looper
 * whether a USB HID reader could be opened.
 */
package com.gg.reader.api.dal.communication;

public interface OnUsbHidDeviceListener {
    void onDeviceConnected(AndroidUsbHidClient client);

    void onDeviceConnectFailed(AndroidUsbHidClient client);
}
