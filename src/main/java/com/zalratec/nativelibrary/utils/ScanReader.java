/*
 * Runs a ScanThread whose results reach a main-looper handler, which rebroadcasts each barcode as
 * ACTION_SCAN_RESULT with its bytes under EXTRA_SCAN_CONTEXT. init must come first: startScan and
 * closeScan do nothing while no thread exists, and closeScan clears it so a later init starts a
 * new one.
 */
package com.zalratec.nativelibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;

/**
 * 扫码头读码，结果通过广播 com.action.SCAN_RESULT 发出，条码字节放在 scanContext 中
 */
public class ScanReader {
    public static final String ACTION_SCAN_RESULT = "com.action.SCAN_RESULT";
    public static final String EXTRA_SCAN_CONTEXT = "scanContext";

    private final Context context;
    private ScanThread scanThread;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ScanThread.SCAN) {
                Intent intent = new Intent(ACTION_SCAN_RESULT);
                // The text becomes bytes in the platform default charset, so receivers must decode
                // with that charset.
                intent.putExtra(EXTRA_SCAN_CONTEXT, msg.getData().getString("data").getBytes());
                context.sendBroadcast(intent);
            }
        }
    };

    public ScanReader(Context context) {
        this.context = context;
    }

    public void init() {
        if (scanThread == null) {
            try {
                scanThread = new ScanThread(handler);
                scanThread.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void startScan() {
        if (scanThread != null) {
            scanThread.scan();
        }
    }

    public void closeScan() {
        if (scanThread != null) {
            scanThread.close();
            scanThread = null;
        }
    }
}
