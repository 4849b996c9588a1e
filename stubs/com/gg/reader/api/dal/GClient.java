/*
 * Stand-in for the GReader API's client (com.gg.reader.api), a reader device: it plays one reader.
 * Opening succeeds for any non-empty name. Set messages change the reader's settings and the
 * matching Get messages answer them; the other Get messages answer its own identity and
 * capabilities. The tags in its field, all before antenna 1, are named by the setting reader.tags:
 * "protocol:id" entries split by commas, protocol 6c, 6b, gb or gjb, id the EPC (the UID for 6b)
 * in hex. Inventory reports the tags of its protocol to the log handler, then to the over handler
 * (at once for a single run, on stop for a continuous one); write changes a tag's bank, lock is
 * kept, destroy removes the tag.
 */
package com.gg.reader.api.dal;

import android.os.Handler;
import android.os.Looper;

import com.gg.reader.api.dal.communication.AndroidUsbHidClient;
import com.gg.reader.api.protocol.gx.LogBase6bInfo;
import com.gg.reader.api.protocol.gx.LogBase6bOver;
import com.gg.reader.api.protocol.gx.LogBaseEpcInfo;
import com.gg.reader.api.protocol.gx.LogBaseEpcOver;
import com.gg.reader.api.protocol.gx.LogBaseGJbInfo;
import com.gg.reader.api.protocol.gx.LogBaseGJbOver;
import com.gg.reader.api.protocol.gx.LogBaseGbInfo;
import com.gg.reader.api.protocol.gx.LogBaseGbOver;
import com.gg.reader.api.protocol.gx.Message;
import com.gg.reader.api.protocol.gx.ParamEpcFilter;
import com.gg.reader.api.protocol.gx.ParamGbAntiCollision;
import com.gg.reader.api.protocol.gx.ParamGbBaseSpeed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class GClient {
    public static final String TAGS_SETTING = "reader.tags";
    private static final int PROTOCOL_6C = 0;
    private static final int PROTOCOL_6B = 1;
    private static final int PROTOCOL_GB = 2;
    private static final int PROTOCOL_GJB = 3;
    private static final List<String> PROTOCOLS = Arrays.asList("6c", "6b", "gb", "gjb");
    private static final List<String> MESSAGE_PROTOCOLS = Arrays.asList("Epc", "6b", "Gb", "GJb");
    private static final String SERIAL_NUMBER = "GR0000000001";
    private static final int BANK_EPC = 1;
    private static final int BANK_TID = 2;

    public HandlerTagEpcLog onTagEpcLog;
    public HandlerTagEpcOver onTagEpcOver;
    public HandlerTag6bLog onTag6bLog;
    public HandlerTag6bOver onTag6bOver;
    public HandlerTagGbLog onTagGbLog;
    public HandlerTagGbOver onTagGbOver;
    public HandlerTagGJbLog onTagGJbLog;
    public HandlerTagGJbOver onTagGJbOver;
    public HandlerTcpDisconnected onDisconnected;
    public HandlerGpiStart onGpiStart;
    public HandlerGpiOver onGpiOver;

    private String name;
    private boolean hdSerial;
    private boolean powered;
    private long poweredAt;
    private int inventoryRunning = -1;
    private final Map<String, Map<String, Object>> settings = defaultSettings();
    private final List<Tag> tags = tagsInField();

    public boolean openAndroidSerial(String readerName, int timeout) {
        return open(readerName, false);
    }

    public boolean openCusAndroidSerial(String readerName, int packageSize, int freeWait) {
        return open(readerName, false);
    }

    public boolean openHdSerial(String readerName, int timeout) {
        return open(readerName, true);
    }

    /**
     * Makes no connection and ignores the timeout, so any non-empty name opens; the real GReader
     * client connects over TCP and fails when the reader cannot be reached.
     */
    public boolean openTcp(String readerName, int timeout) {
        return open(readerName, false);
    }

    /** Answers at once; the device listener hears on the main looper whether the reader opened. */
    public boolean openAndroidUsbHid(AndroidUsbHidClient hidClient) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (hidClient.hasPermission() && open(hidClient.getUsbName(), false)) {
                hidClient.deviceListener.onDeviceConnected(hidClient);
            } else {
                hidClient.deviceListener.onDeviceConnectFailed(hidClient);
            }
        });
        return true;
    }

    public synchronized boolean close() {
        inventoryRunning = -1;
        name = null;
        return true;
    }

    /** The stand-in's link never goes quiet, so there is no heartbeat to send. */
    public void setSendHeartBeat(boolean sendHeartBeat) {
    }

    /** The built-in module of a PDA serial reader: powering it off leaves messages unanswered. */
    public synchronized void hdPowerOn() {
        if (hdSerial) {
            powered = true;
        }
    }

    public synchronized void hdPowerOff() {
        if (hdSerial) {
            powered = false;
        }
    }

    /**
     * The answer comes from in-memory settings and tags on the calling thread, whereas the real
     * client sends the message to the reader and waits for the device's reply.
     */
    public void sendSynMsg(Message msg) {
        List<Runnable> reports = new ArrayList<>();
        synchronized (this) {
            if (name == null || !powered) {
                msg.setRtCode((byte) -1);
                msg.setRtMsg("No reply from the reader");
                return;
            }
            answer(msg, reports);
        }
        for (Runnable report : reports) {
            report.run();
        }
    }

    private synchronized boolean open(String readerName, boolean hd) {
        if (readerName == null || readerName.isEmpty()) {
            return false;
        }
        name = readerName;
        hdSerial = hd;
        powered = true;
        poweredAt = System.currentTimeMillis();
        return true;
    }

    private void answer(Message msg, List<Runnable> reports) {
        String type = msg.getClass().getSimpleName();
        Map<String, Object> fields = properties(msg);
        String setting = type.replaceFirst("^Msg(Base|App)(Set|Get)", "");
        int code = 0;
        if (type.matches("Msg(Base|App)Set.*")) {
            Map<String, Object> values = settings.computeIfAbsent(setting, k -> new HashMap<>());
            fields.forEach((key, value) -> values.merge(key, value, GClient::mergeSetting));
        } else if (type.matches("Msg(Base|App)Get.*")) {
            Map<String, Object> values = new HashMap<>(settings.getOrDefault(setting, new HashMap<>()));
            if (setting.equals("ReaderInfo")) {
                values.put("PowerOnTime", (System.currentTimeMillis() - poweredAt) / 1000);
            }
            values.forEach((key, value) -> setProperty(msg, key, value));
        } else if (type.startsWith("MsgBaseInventory")) {
            int protocol = protocolOf(type.substring(16));
            inventoryRunning = (Integer) fields.get("InventoryMode") == 1 ? protocol : -1;
            for (Tag tag : tagsFor(protocol, fields)) {
                reports.add(() -> reportTag(protocol, tag));
            }
            if (inventoryRunning < 0) {
                reports.add(() -> reportOver(protocol, 0, "Inventory finished"));
            }
        } else if (type.equals("MsgBaseStop")) {
            int protocol = inventoryRunning;
            inventoryRunning = -1;
            if (protocol >= 0) {
                reports.add(() -> reportOver(protocol, 1, "Inventory stopped"));
            }
        } else {
            code = operate(msg, type, fields);
        }
        msg.setRtCode((byte) code);
        msg.setRtMsg(code == 0 ? "Success" : "No tag answered");
    }

    /** Write, lock, lock query and destroy act on the first tag that matches; 1 when none does. */
    private int operate(Message msg, String type, Map<String, Object> fields) {
        String action = type.replaceAll("^MsgBase(Write|Lock|Destroy).*", "$1");
        String suffix = type.substring(7 + action.length());
        int protocol = protocolOf(suffix.replace("Get", ""));
        List<Tag> matching = tagsFor(protocol, fields);
        if (matching.isEmpty()) {
            return 1;
        }
        Tag tag = matching.get(0);
        if (action.equals("Destroy")) {
            tags.remove(tag);
        } else if (action.equals("Write")) {
            String data = (String) fields.get("HexWriteData");
            int start = (Integer) fields.get("Start");
            if (protocol == PROTOCOL_6B) {
                tag.write(3, start * 2, data);
            } else {
                tag.write((Integer) fields.get("Area"), start * 4, data);
            }
        } else if (suffix.equals("6bGet")) {
            setProperty(msg, "LockState", tag.locks.getOrDefault(fields.get("LockIndex"), 0));
        } else if (protocol == PROTOCOL_6B) {
            tag.locks.put((Integer) fields.get("LockIndex"), 1);
        } else {
            Object mode = fields.containsKey("Mode") ? fields.get("Mode") : fields.get("LockParam");
            tag.locks.put((Integer) fields.get("Area"), (Integer) mode);
        }
        return 0;
    }

    /** The tags of the protocol before an enabled antenna that match the message's filter or UID. */
    private List<Tag> tagsFor(int protocol, Map<String, Object> fields) {
        List<Tag> found = new ArrayList<>();
        Long antennas = (Long) fields.get("AntennaEnable");
        if (antennas == null || (antennas & 1L) == 0) {
            return found;
        }
        ParamEpcFilter filter = (ParamEpcFilter) fields.get("Filter");
        String uid = (String) fields.get("HexMatchTid");
        for (Tag tag : tags) {
            if (tag.protocol == protocol
                    && (filter == null || tag.matches(filter.getArea(), filter.getBitStart(), filter.getBitLength(), filter.getHexData()))
                    && (uid == null || uid.isEmpty() || uid.equalsIgnoreCase(tag.bank(BANK_TID)))) {
                found.add(tag);
            }
        }
        return found;
    }

    private void reportTag(int protocol, Tag tag) {
        if (protocol == PROTOCOL_6C && onTagEpcLog != null) {
            onTagEpcLog.log(name, withEpc(new LogBaseEpcInfo(), tag));
        } else if (protocol == PROTOCOL_6B && onTag6bLog != null) {
            LogBase6bInfo info = new LogBase6bInfo();
            info.setTid(tag.bank(BANK_TID));
            info.setAntId(1);
            info.setReaderSerialNumber(SERIAL_NUMBER);
            onTag6bLog.log(name, info);
        } else if (protocol == PROTOCOL_GB && onTagGbLog != null) {
            onTagGbLog.log(name, withEpc(new LogBaseGbInfo(), tag));
        } else if (protocol == PROTOCOL_GJB && onTagGJbLog != null) {
            onTagGJbLog.log(name, withEpc(new LogBaseGJbInfo(), tag));
        }
    }

    /** Fills a report of a tag with an EPC bank: EPC, PC, antenna 1 and this reader's serial number. */
    private static <T extends Message> T withEpc(T info, Tag tag) {
        setProperty(info, "Epc", tag.epc());
        setProperty(info, "Pc", tag.pc());
        setProperty(info, "AntId", 1);
        setProperty(info, "ReaderSerialNumber", SERIAL_NUMBER);
        return info;
    }

    private void reportOver(int protocol, int code, String text) {
        Message over;
        if (protocol == PROTOCOL_6C) {
            over = new LogBaseEpcOver();
        } else if (protocol == PROTOCOL_6B) {
            over = new LogBase6bOver();
        } else if (protocol == PROTOCOL_GB) {
            over = new LogBaseGbOver();
        } else {
            over = new LogBaseGJbOver();
        }
        over.setRtCode((byte) code);
        over.setRtMsg(text);
        setProperty(over, "ReaderSerialNumber", SERIAL_NUMBER);
        if (over instanceof LogBaseEpcOver && onTagEpcOver != null) {
            onTagEpcOver.log(name, (LogBaseEpcOver) over);
        } else if (over instanceof LogBase6bOver && onTag6bOver != null) {
            onTag6bOver.log(name, (LogBase6bOver) over);
        } else if (over instanceof LogBaseGbOver && onTagGbOver != null) {
            onTagGbOver.log(name, (LogBaseGbOver) over);
        } else if (over instanceof LogBaseGJbOver && onTagGJbOver != null) {
            onTagGJbOver.log(name, (LogBaseGJbOver) over);
        }
    }

    private static int protocolOf(String messageSuffix) {
        return MESSAGE_PROTOCOLS.indexOf(messageSuffix);
    }

    /** A setting sent again replaces the old one, but a power table only changes the antennas it names. */
    private static Object mergeSetting(Object old, Object sent) {
        if (old instanceof Map && sent instanceof Map) {
            Hashtable<Object, Object> merged = new Hashtable<>((Map<?, ?>) old);
            merged.putAll((Map<?, ?>) sent);
            return merged;
        }
        return sent;
    }

    /** The values a message carries, by accessor name; unset ones (null, Integer.MAX_VALUE or MIN_VALUE) are left out. */
    private static Map<String, Object> properties(Message msg) {
        Map<String, Object> fields = new HashMap<>();
        for (Method method : msg.getClass().getMethods()) {
            if (method.getName().startsWith("get") && method.getParameterCount() == 0
                    && method.getDeclaringClass() != Message.class && method.getDeclaringClass() != Object.class) {
                try {
                    Object value = method.invoke(msg);
                    if (value != null && !(value instanceof Integer && ((Integer) value == Integer.MAX_VALUE || (Integer) value == Integer.MIN_VALUE))) {
                        fields.put(method.getName().substring(3), value);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return fields;
    }

    private static void setProperty(Message msg, String key, Object value) {
        for (Method method : msg.getClass().getDeclaredMethods()) {
            if (method.getName().equals("set" + key)) {
                try {
                    method.invoke(msg, value);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static Map<String, Map<String, Object>> defaultSettings() {
        Map<String, Map<String, Object>> settings = new HashMap<>();
        Hashtable<Integer, Integer> power = new Hashtable<>();
        for (int antenna = 1; antenna <= 4; antenna++) {
            power.put(antenna, 30);
        }
        settings.put("Power", new HashMap<>(Map.of("DicPower", power)));
        settings.put("FreqRange", new HashMap<>(Map.of("FreqRangeIndex", 3)));
        settings.put("Frequency", new HashMap<>(Map.of("Automatically", true)));
        settings.put("Baseband", new HashMap<>(Map.of("BaseSpeed", 1, "qValue", 4, "Session", 0, "InventoryFlag", 0)));
        settings.put("GbBaseband", new HashMap<>(Map.of("ParamGbBaseSpeed", new ParamGbBaseSpeed(0, 0, 0, 0),
                "ParamGbAntiCollision", new ParamGbAntiCollision(4, 0), "Session", 0, "InventoryFlag", 0)));
        settings.put("GJbBaseband", new HashMap<>(Map.of("ParamGbBaseSpeed", new ParamGbBaseSpeed(0, 0, 0, 0),
                "ParamGbAntiCollision", new ParamGbAntiCollision(4, 0), "InventoryFlag", 0)));
        settings.put("AutoDormancy", new HashMap<>(Map.of("OnOff", 0, "FreeTime", 0)));
        settings.put("ResidenceTime", new HashMap<>(Map.of("AntResidenceTime", 0L, "FrqResidenceTime", 0L)));
        settings.put("TagLog", new HashMap<>(Map.of("RepeatedTime", 0, "RssiTV", 0)));
        settings.put("Capabilities", Map.of("MinPower", 0, "MaxPower", 33, "AntennaCount", 4,
                "FrequencyArray", Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8), "ProtocolArray", Arrays.asList(0, 1, 2, 3)));
        settings.put("ReaderInfo", Map.of("ReaderSerialNumber", SERIAL_NUMBER, "AppVersions", "1.0.0.0",
                "SystemVersions", "1.0.0.0", "BaseCompileTime", "2024-01-01 00:00:00", "AppCompileTime", "2024-01-01 00:00:00"));
        settings.put("BaseVersion", Map.of("BaseVersions", "1.0.0.0"));
        settings.put("SerialParam", Map.of("SerialBaudrate", 4));
        settings.put("Rs485", Map.of("Address", 1, "BaudRate", 4));
        return settings;
    }

    private static List<Tag> tagsInField() {
        List<Tag> tags = new ArrayList<>();
        String setting = System.getProperty(TAGS_SETTING, "");
        for (String entry : setting.split(",")) {
            String[] parts = entry.trim().split(":");
            if (parts.length == 2 && PROTOCOLS.contains(parts[0].toLowerCase())) {
                tags.add(new Tag(PROTOCOLS.indexOf(parts[0].toLowerCase()), parts[1].toUpperCase()));
            }
        }
        return tags;
    }

    /** A tag's banks in hex: 0 reserved, 1 EPC (CRC, PC, EPC), 2 TID (a 6B tag's UID), 3 user. */
    private static final class Tag {
        final int protocol;
        final Map<Integer, String> banks = new HashMap<>();
        final Map<Integer, Integer> locks = new HashMap<>();

        Tag(int protocol, String id) {
            this.protocol = protocol;
            if (protocol == PROTOCOL_6B) {
                banks.put(BANK_TID, id);
            } else {
                banks.put(BANK_EPC, String.format("0000%04X", (id.length() / 4) << 11) + id);
            }
        }

        String bank(int area) {
            return banks.getOrDefault(area, "");
        }

        int pc() {
            return Integer.parseInt(bank(BANK_EPC).substring(4, 8), 16);
        }

        /** The EPC as the tag sends it: as many words as its PC says. */
        String epc() {
            String bank = bank(BANK_EPC);
            return bank.substring(8, Math.min(bank.length(), 8 + ((pc() >> 11) & 0x1f) * 4));
        }

        boolean matches(int area, int bitStart, int bitLength, String hexData) {
            String bank = bank(area);
            String data = hexData == null ? "" : hexData;
            int from = bitStart / 4;
            int length = Math.min(bitLength / 4, data.length());
            return bank.length() >= from + length && bank.substring(from, from + length).equalsIgnoreCase(data.substring(0, length));
        }

        void write(int area, int at, String hex) {
            StringBuilder bank = new StringBuilder(bank(area));
            while (bank.length() < at + hex.length()) {
                bank.append('0');
            }
            bank.replace(at, at + hex.length(), hex.toUpperCase());
            banks.put(area, bank.toString());
        }
    }
}
