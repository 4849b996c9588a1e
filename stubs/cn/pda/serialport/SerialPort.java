/*
 * Stand-in for the PDA's serial port with its scan head and RFID module (cn.pda.serialport), a
 * device. Pulling the trigger while the scan head is powered puts the bytes of the barcode named
 * by the setting scan.barcode on the input stream. Reading never blocks: with nothing to read,
 * read returns 0, as the port does when opened without a minimum count.
 */
package cn.pda.serialport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

public class SerialPort {
    public static final String BARCODE_SETTING = "scan.barcode";

    private final ArrayDeque<Byte> received = new ArrayDeque<>();
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private boolean open = true;
    private boolean scannerPowered;
    private boolean rfidPowered;
    private boolean triggered;

    public SerialPort(int port, int baudrate, int flags) throws SecurityException, IOException {
    }

    public InputStream getInputStream() {
        return new InputStream() {
            @Override
            public int available() throws IOException {
                synchronized (SerialPort.this) {
                    if (!open) {
                        throw new IOException("port closed");
                    }
                    return received.size();
                }
            }

            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                return read(one, 0, 1) == 1 ? one[0] & 0xff : -1;
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                synchronized (SerialPort.this) {
                    int count = 0;
                    while (count < length && !received.isEmpty()) {
                        buffer[offset + count++] = received.poll();
                    }
                    return count;
                }
            }
        };
    }

    public OutputStream getOutputStream() {
        return sent;
    }

    public synchronized void scaner_poweron() {
        scannerPowered = true;
    }

    public synchronized void scaner_poweroff() {
        scannerPowered = false;
        triggered = false;
    }

    public synchronized void rfid_poweron() {
        rfidPowered = true;
    }

    public synchronized void rfid_poweroff() {
        rfidPowered = false;
    }

    public synchronized boolean scaner_trig_stat() {
        return triggered;
    }

    public synchronized void scaner_trigon() {
        triggered = true;
        String barcode = System.getProperty(BARCODE_SETTING);
        if (scannerPowered && barcode != null) {
            for (byte b : barcode.getBytes(StandardCharsets.UTF_8)) {
                received.add(b);
            }
        }
    }

    public synchronized void scaner_trigoff() {
        triggered = false;
    }

    public synchronized void close(int port) {
        open = false;
        received.clear();
    }
}
