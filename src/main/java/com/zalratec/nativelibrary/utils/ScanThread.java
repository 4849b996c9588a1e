/*
 * Runs a scanner reader thread over a serial port. The constructor opens port 0 at 9600 baud,
 * powers the scanner and RFID lines, waits 500 ms and discards one read of leftover bytes. run
 * then polls the input stream and posts each chunk to the supplied Handler as a Message with what
 * SCAN and the text under bundle key "data". scan and stopScan toggle the scanner trigger, and
 * close powers both lines off and releases the streams and the port.
 */
package com.zalratec.nativelibrary.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.pda.serialport.SerialPort;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ScanThread extends Thread {
    private static String TAG = "ScanThread";
    /**
     * Message.what for decoded scan data.
     */
    public static final int SCAN = 1001;
    private SerialPort mSerialPort;
    private int port = 0;
    private int baudrate = 9600;
    private int flags = 0;
    private InputStream is;
    private OutputStream os;
    private Handler handler;

    public ScanThread(Handler handler) throws SecurityException, IOException {
        this.handler = handler;
        mSerialPort = new SerialPort(port, baudrate, flags); // 0,9600,0
        mSerialPort.scaner_poweron();
        mSerialPort.rfid_poweron();
        is = mSerialPort.getInputStream();
        os = mSerialPort.getOutputStream();
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // 丢弃上电后缓冲区中的残留数据
        byte[] temp = new byte[1024];
        // At most 1024 bytes are discarded, so any residue beyond that reaches run and is posted
        // as scan data.
        is.read(temp);
    }

    @Override
    public void run() {
        try {
            byte[] received = new byte[1024];
            int size; // 接收到的数据大小
            // An interrupt during Thread.sleep throws InterruptedException, which the outer catch
            // takes, so the loop ends either way.
            while (!isInterrupted()) {
                int available = is.available();
                if (available > 0) {
                    Log.e(TAG, "available = " + available);
                    // A read may return fewer bytes than available, and one barcode can be split
                    // across reads; each chunk is posted as its own message.
                    size = is.read(received);
                    if (size > 0) {
                        sendMessege(received, size, SCAN);
                    }
                    Thread.sleep(50);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.run();
    }

    private void sendMessege(byte[] data, int size, int what) {
        try {
            // Only the first size bytes of the reused buffer are decoded, using the platform
            // default charset.
            String means = new String(data, 0, size);
            Bundle bundle = new Bundle();
            bundle.putString("data", means);
            Message msg = new Message();
            msg.what = what;
            msg.setData(bundle);
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scan() {
        if (mSerialPort != null) {
            // If the trigger already reads as on, it is switched off and held off for 50 ms, so
            // trigon starts from the off state.
            boolean status = mSerialPort.scaner_trig_stat();
            if (status) {
                mSerialPort.scaner_trigoff();
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            mSerialPort.scaner_trigon();
        }
    }

    public void stopScan() {
        if (mSerialPort != null) {
            mSerialPort.scaner_trigoff();
        }
    }

    /**
     * The scanner and RFID lines are powered off before the streams and the port close. The thread
     * is not interrupted here, so callers should also interrupt it.
     */
    public void close() {
        if (mSerialPort != null) {
            mSerialPort.scaner_poweroff();
            mSerialPort.rfid_poweroff();
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            mSerialPort.close(port);
        }
    }
}
