/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: a USB HID reader among the
 * devices that UsbManager lists as attached.
 */
package com.gg.reader.api.dal.communication;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

public class AndroidUsbHidClient {
    private static final int VENDOR_ID = 1003;
    private static final int PRODUCT_ID = 9249;

    public OnUsbHidDeviceListener deviceListener;
    private final UsbManager usbManager;
    private final UsbDevice usbDevice;

    private AndroidUsbHidClient(UsbManager usbManager, UsbDevice usbDevice) {
        this.usbManager = usbManager;
        this.usbDevice = usbDevice;
    }

    public static List<AndroidUsbHidClient> getUsbHidList(Context context) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            return null;
        }
        List<AndroidUsbHidClient> clients = new ArrayList<>();
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (device.getVendorId() == VENDOR_ID && device.getProductId() == PRODUCT_ID) {
                clients.add(new AndroidUsbHidClient(usbManager, device));
            }
        }
        return clients;
    }

    public String getUsbName() {
        return usbDevice.getDeviceName();
    }

    /** Whether the app may open the device; the reader opens only then. */
    public boolean hasPermission() {
        return usbManager.hasPermission(usbDevice);
    }
}
