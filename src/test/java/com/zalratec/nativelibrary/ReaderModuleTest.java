/*
 * Drives ReaderModule through ReaderHost as the page does: each test calls bridge methods by name
 * with JSON options, then compares the callback's JSON text or the global events the host
 * collected. Tag data comes from the system properties set in setUp, so inventory, write, lock and
 * destroy results are checked against those fixed ids. The module's private client is reached by
 * reflection to fire connection and GPI callbacks directly, and each broadcast is followed by a
 * main-looper idle so receivers have run before any assertion. Expected strings are compared
 * whole, so key order, key quoting and left-out null fields all matter.
 */
package com.zalratec.nativelibrary;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.gg.reader.api.dal.GClient;
import com.gg.reader.api.protocol.gx.LogAppGpiOver;
import com.gg.reader.api.protocol.gx.LogAppGpiStart;
import com.gg.reader.api.protocol.gx.LogBaseEpcInfo;
import com.gg.reader.api.utils.HksPower;
import com.hc.so.HcPowerCtrl;
import com.zalratec.nativelibrary.entity.EpcInfo;
import com.zalratec.nativelibrary.utils.SBTPowerUtil;

import android.serialport.DeviceControlSpd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The RFID module's jobs as the uni-app bridge calls them, with the stand-in reader and PDA parts. */
@RunWith(RobolectricTestRunner.class)
public class ReaderModuleTest {
    /**
     * The answer every successful open, set, write, lock or destroy gives; with no extra value the
     * extra key is absent, not null.
     */
    private static final String SUCCESS = "{\"code\":0,\"data\":\"Success\"}";
    /**
     * Selects the first 6C tag of setUp: area 1 from bit 32 for 96 bits, and 96 bits at 4 bits per
     * hex digit is the 24 digits of hexData.
     */
    private static final String EPC_FILTER = "\"filter\":{\"area\":1,\"bitStart\":32,\"bitLength\":96,\"hexData\":\"E2000017221101441890ABCD\"}";
    /**
     * Rebuilt for each test, so the event list and the module start empty every time.
     */
    private ReaderHost host;

    @Before
    public void setUp() {
        // Five tags in protocol:id form; the inventory tests expect each start call to list only
        // the ids with its own prefix, in the order given here. Both properties are set before the
        // host is built.
        System.setProperty(GClient.TAGS_SETTING, "6c:E2000017221101441890ABCD,6c:E2000017221101441890BBBB,6b:E004015012345678,gb:AAAA0001,gjb:BBBB0002");
        // The barcode the scan tests expect in every callCode event.
        System.setProperty("scan.barcode", "6901234567892");
        host = new ReaderHost();
    }

    private void open(boolean globalMode) throws Exception {
        // Fails the test unless the open succeeds; globalMode true makes tags arrive as callTagLog
        // events, false keeps them for getListData, as the two inventory tests show.
        assertEquals(SUCCESS, host.call("openTcp", "{\"readerName\":\"reader.local:8160\",\"globalMode\":" + globalMode + "}"));
    }

    /** The ids getListData lists: EPCs, or UIDs for 6B tags. */
    private List<Object> listed() throws Exception {
        // Each getListData call hands back the tags gathered since the last one, so a second call
        // right after returns an empty list.
        JSONArray tags = JSON.parseArray(host.call("getListData", null));
        Object[] ids = new Object[tags.size()];
        for (int i = 0; i < ids.length; i++) {
            // 6B entries have no epc key, so their tid is taken instead.
            ids[i] = tags.getJSONObject(i).containsKey("epc") ? tags.getJSONObject(i).get("epc") : tags.getJSONObject(i).get("tid");
        }
        return Arrays.asList(ids);
    }

    private GClient client() throws Exception {
        // Reads the module's private client field by name; renaming that field makes this throw
        // NoSuchFieldException and breaks the disconnect and GPI tests.
        Field client = ReaderModule.class.getDeclaredField("client");
        client.setAccessible(true);
        return (GClient) client.get(host.module);
    }

    private void broadcast(Intent intent) {
        host.app.sendBroadcast(intent);
        // Receivers run on the main looper, so it is idled before the caller asserts on events.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UsbDevice usbDevice(int vendorId, int productId) {
        // Only vendor and product ids vary, while the path, names and serial are fixed and no
        // configurations are given. Vendor 1003 with product 9249 is the pair the tests treat as
        // the reader.
        return new UsbDevice.Builder("/dev/bus/usb/001/002", vendorId, productId, 0, 0, 0, "maker", "reader", "1.0",
                new UsbConfiguration[0], "SN1", false, false, false, false, false).build(new IUsbSerialReader.Default());
    }

    @Test
    public void openingNeedsANameAndClosingEndsTheCommands() throws Exception {
        // An empty readerName is refused with Fail; the serial forms give a path or port, then a
        // colon and the baud rate.
        assertEquals("{\"code\":-1,\"data\":\"Fail\"}", host.call("openTcp", "{\"readerName\":\"\"}"));
        assertEquals(SUCCESS, host.call("openAndroidSerial", "{\"readerName\":\"/dev/ttyS1:115200\"}"));
        assertEquals(SUCCESS, host.call("openCusAndroidSerial", "{\"readerName\":\"/dev/ttyS1:115200\"}"));
        assertEquals(SUCCESS, host.call("openHdSerial", "{\"readerName\":\"1:115200\"}"));
        assertEquals(SUCCESS, host.call("closeClient", null));
        // After closeClient, commands answer code -1 because the module has no open reader.
        assertEquals(-1, JSON.parseObject(host.call("getPower", null)).getIntValue("code"));
    }

    @Test
    public void openUsbHidConnectsTheAttachedReaderOnly() throws Exception {
        // With no device attached the open fails with a message. After a reader is added with
        // permission granted (the true argument), it opens and commands answer code 0.
        assertEquals("{\"code\":-1,\"data\":\"NotFound Hid device\"}", host.call("openUsbHid", "{}"));
        UsbManager usb = (UsbManager) host.app.getSystemService(Context.USB_SERVICE);
        shadowOf(usb).addOrUpdateUsbDevice(usbDevice(1003, 9249), true);
        assertEquals(SUCCESS, host.call("openUsbHid", "{}"));
        assertEquals(0, JSON.parseObject(host.call("getPower", null)).getIntValue("code"));
    }

    @Test
    public void inventoryGathersTheTagsOfItsProtocolForGetListData() throws Exception {
        open(false);
        String single = "{\"antennaEnable\":1,\"inventoryMode\":0}";
        // inventoryMode 0 runs once and ends; the two 6C tags come back in setUp order, and the
        // read empties the list, so the next read is empty.
        assertEquals(SUCCESS, host.call("startInventoryEpc", single));
        assertEquals(Arrays.asList("E2000017221101441890ABCD", "E2000017221101441890BBBB"), listed());
        assertEquals(Collections.emptyList(), listed());
        host.call("startInventory6b", single);
        assertEquals(Collections.singletonList("E004015012345678"), listed());
        host.call("startInventoryGb", single);
        assertEquals(Collections.singletonList("AAAA0001"), listed());
        host.call("startInventoryGJb", single);
        assertEquals(Collections.singletonList("BBBB0002"), listed());
        // globalMode false, so no tag or end events were fired.
        assertTrue(host.events.isEmpty());
    }

    @Test
    public void copyLeavesOutTheExcludedProperty() throws Exception {
        LogBaseEpcInfo report = new LogBaseEpcInfo();
        report.setEpc("E2000017221101441890ABCD");
        report.setReaderSerialNumber("GR0000000001");
        EpcInfo copy = new EpcInfo();
        // Copies bean properties by name, skipping those in the array: epc arrives, but
        // readerSerialNumber stays null though the source has one.
        BeanPropertiesUtil.copyPropertiesExclude(report, copy, new String[]{"readerSerialNumber"});
        assertEquals("E2000017221101441890ABCD", copy.getEpc());
        assertNull(copy.getReaderSerialNumber());
    }

    @Test
    public void globalModeSendsTagsAndTheEndAsEvents() throws Exception {
        open(true);
        host.call("startInventoryGb", "{\"antennaEnable\":1,\"inventoryMode\":0}");
        // In global mode a single run fires one callTagLog per tag and then callTagOver; the GB
        // log has no tid or userdata keys because they are null, and its keys are in alphabetical
        // order.
        assertEquals(Arrays.asList("callTagLog {\"log\":{\"antId\":1,\"epc\":\"AAAA0001\",\"pc\":4096,\"readerSerialNumber\":\"GR0000000001\",\"result\":0,\"rssi\":0}}",
                "callTagOver {\"over\":\"Inventory finished\"}"), host.events);
        host.events.clear();
        host.call("startInventory6b", "{\"antennaEnable\":1,\"inventoryMode\":1}");
        // inventoryMode 1 keeps running, so only one event has arrived before stopInventory; the
        // stop adds callTagOver with Inventory stopped, not finished.
        assertEquals(1, host.events.size());
        assertEquals(SUCCESS, host.call("stopInventory", null));
        assertEquals("callTagOver {\"over\":\"Inventory stopped\"}", host.events.get(1));
        // Global-mode tags are not kept, so getListData is empty.
        assertEquals(Collections.emptyList(), listed());
    }

    @Test
    public void writeLockAndDestroyActOnTheTagTheyName() throws Exception {
        open(false);
        // Rewrites from start 2 only the tag EPC_FILTER selects, replacing its 24-digit EPC.
        assertEquals(SUCCESS, host.call("write6c", "{\"antennaEnable\":1,\"area\":1,\"start\":2,\"hexWriteData\":\"E2000017221101441890AAAA\"," + EPC_FILTER + "}"));
        assertEquals(SUCCESS, host.call("writeGb", "{\"antennaEnable\":1,\"area\":1,\"start\":2,\"hexWriteData\":\"CCCC0003\"}"));
        // A 6B write to a UID no tag has answers code 1, not -1.
        assertEquals(1, JSON.parseObject(host.call("write6b", "{\"antennaEnable\":1,\"hexMatchTid\":\"E004000000000000\",\"start\":8,\"hexWriteData\":\"01\"}")).getIntValue("code"));
        host.call("startInventoryEpc", "{\"antennaEnable\":1,\"inventoryMode\":0}");
        // The rewritten EPC keeps its place ahead of BBBB, and writeGb with no filter replaced
        // AAAA0001, the only GB tag.
        assertEquals(Arrays.asList("E2000017221101441890AAAA", "E2000017221101441890BBBB"), listed());
        host.call("startInventoryGb", "{\"antennaEnable\":1,\"inventoryMode\":0}");
        assertEquals(Collections.singletonList("CCCC0003"), listed());

        String uid = "\"antennaEnable\":1,\"hexMatchTid\":\"E004015012345678\"";
        assertEquals(SUCCESS, host.call("Lock6b", "{" + uid + ",\"lockIndex\":20}"));
        // Lock6bQuery answers the lock state in extra: 1 for index 20, just locked, and 0 for
        // index 21, which was not.
        assertEquals("{\"code\":0,\"data\":\"Success\",\"extra\":1}", host.call("Lock6bQuery", "{" + uid + ",\"lockIndex\":20}"));
        assertEquals("{\"code\":0,\"data\":\"Success\",\"extra\":0}", host.call("Lock6bQuery", "{" + uid + ",\"lockIndex\":21}"));
        assertEquals(SUCCESS, host.call("Lock6c", "{\"antennaEnable\":1,\"area\":2,\"mode\":1}"));

        // The filter names the EPC written above, so this step depends on write6c running first;
        // afterwards neither that tag nor the GJB tag destroyed without a filter appears in
        // inventory.
        assertEquals(SUCCESS, host.call("destroy6c", "{\"antennaEnable\":1,\"hexPassword\":\"00000000\",\"filter\":{\"area\":1,\"bitStart\":32,\"bitLength\":96,\"hexData\":\"E2000017221101441890AAAA\"}}"));
        assertEquals(SUCCESS, host.call("destroyGJb", "{\"antennaEnable\":1}"));
        host.call("startInventoryEpc", "{\"antennaEnable\":1,\"inventoryMode\":0}");
        assertEquals(Collections.singletonList("E2000017221101441890BBBB"), listed());
        host.call("startInventoryGJb", "{\"antennaEnable\":1,\"inventoryMode\":0}");
        assertEquals(Collections.emptyList(), listed());
    }

    @Test
    public void getsAnswerWhatTheSetsLeft() throws Exception {
        open(false);
        // Each row holds a set name, its options, a get name and the expected answer. setPower
        // names only antenna 1, so getPower shows 25 there and 30 on antennas 2 to 4, with
        // unquoted map keys; getBaseBand returns baseSpeed 1 and inventoryFlag 0 though the
        // options gave only qValue and session. The GB and GJB rows hold only a fragment of the
        // answer.
        String[][] pairs = {
                {"setPower", "{\"dicPower\":{\"1\":25}}", "getPower", "{\"code\":0,\"data\":{4:30,3:30,2:30,1:25}}"},
                {"setFrequency", "{\"automatically\":false,\"listFreqCursor\":[1,2]}", "getFrequency", "{\"code\":0,\"data\":{\"automatically\":false,\"listFreqCursor\":[1,2]}}"},
                {"setBaseBand", "{\"qValue\":5,\"session\":1}", "getBaseBand", "{\"code\":0,\"data\":{\"baseSpeed\":1,\"inventoryFlag\":0,\"qValue\":5,\"session\":1}}"},
                {"setAutoDormancy", "{\"onOff\":1,\"freeTime\":300}", "getAutoDormancy", "{\"code\":0,\"data\":{\"freeTime\":300,\"onOff\":1}}"},
                {"setResidenceTime", "{\"antResidenceTime\":200}", "getResidenceTime", "{\"code\":0,\"data\":{\"antResidenceTime\":200,\"frqResidenceTime\":0}}"},
                {"setTagLog", "{\"repeatedTime\":500,\"rssiTV\":40}", "getTagLog", "{\"code\":0,\"data\":{\"repeatedTime\":500,\"rssiTV\":40}}"},
                {"setFreqRange", "{\"freqRangeIndex\":4}", "getFreqRange", "{\"code\":0,\"data\":{\"freqRangeIndex\":4}}"},
                {"setGbBaseBand", "{\"session\":2,\"paramGbAntiCollision\":{\"cIN\":6,\"cCN\":1}}", "getGbBaseBand", "\"paramGbAntiCollision\":{\"cCN\":1,\"cIN\":6},\"paramGbBaseSpeed\":{\"lS\":0,\"rLC\":0,\"rLF\":0,\"tc\":0},\"session\":2"},
                {"setGJbBaseBand", "{\"inventoryFlag\":1}", "getGJbBaseBand", "\"inventoryFlag\":1,"},
        };
        for (String[] pair : pairs) {
            assertEquals(pair[0], SUCCESS, host.call(pair[0], pair[1]));
            String answer = host.call(pair[2], null);
            // Whole answers match by equals, fragments by contains; the set name or the get name
            // and its answer label a failing row.
            assertTrue(pair[2] + " " + answer, answer.equals(pair[3]) || answer.contains(pair[3]));
        }
        // GPO and GPI trigger settings have no get here, so only their success answers are
        // checked.
        assertEquals(SUCCESS, host.call("setGpo", "{\"gpo1\":1}"));
        assertEquals(SUCCESS, host.call("setGpiTrigger", "{\"gpiPort\":1,\"triggerStart\":1,\"triggerOver\":0}"));
    }

    @Test
    public void identityIsTheReadersOwnAndRefusedWhenClosed() throws Exception {
        // Before any open, each identity query answers code -1 with an empty string as data rather
        // than Fail.
        for (String get : new String[]{"getCapabilities", "getReaderInfo", "getBaseVersion", "getSerialParam", "getRs485"}) {
            assertEquals(get, "{\"code\":-1,\"data\":\"\"}", host.call(get, null));
        }
        open(false);
        // Compared as whole strings, so a new field in any of these answers changes the expected
        // text.
        assertEquals("{\"code\":0,\"data\":{\"antennaCount\":4,\"frequencyArray\":[0,1,2,3,4,5,6,7,8],\"maxPower\":33,\"minPower\":0,\"protocolArray\":[0,1,2,3]}}",
                host.call("getCapabilities", null));
        assertEquals("GR0000000001", JSON.parseObject(host.call("getReaderInfo", null)).getJSONObject("data").getString("readerSerialNumber"));
        assertEquals("{\"code\":0,\"data\":{\"baseVersions\":\"1.0.0.0\"}}", host.call("getBaseVersion", null));
        assertEquals("{\"code\":0,\"data\":{\"serialBaudrate\":4}}", host.call("getSerialParam", null));
        assertEquals("{\"code\":0,\"data\":{\"address\":1,\"baudRate\":4}}", host.call("getRs485", null));
    }

    @Test
    public void scanHeadBarcodesComeAsCallCodeEvents() throws Exception {
        host.call("initScanCode", null);
        host.call("startScanCode", null);
        // The scan head's barcode reaches the page as one callCode event per start.
        assertEquals(Collections.singletonList("callCode {\"code\":\"6901234567892\"}"), host.events);
        host.call("closeScanCode", null);
        host.call("initHdScanCode", null);
        host.call("startHdScanCode", null);
        host.call("stopHdScanCode", null);
        host.call("closeHdScanCode", null);
        // Events are not cleared between the two heads, so the HD head's barcode is the second
        // entry; stop and close add no events, since the count stays 2.
        assertEquals(2, host.events.size());
        assertEquals("callCode {\"code\":\"6901234567892\"}", host.events.get(1));
    }

    @Test
    public void powerReachesEachDeviceFamilysModule() throws Exception {
        host.call("powerOn", "{}");
        // powerOn with empty options sets the HksPower uhfPower line to 1 while uhf1io reads -1;
        // powerOff with en 0 sets both to 0.
        assertEquals(1, HksPower.uhfPower);
        assertEquals(-1, HksPower.uhf1io);
        host.call("powerOff", "{\"en\":0}");
        assertEquals(0, HksPower.uhfPower);
        assertEquals(0, HksPower.uhf1io);

        host.call("xlPowerOn", "{}");
        // xlPowerOn and xlPowerOff set both HcPowerCtrl fields together.
        assertEquals(Arrays.asList(1, 1), Arrays.asList(HcPowerCtrl.uhfPower, HcPowerCtrl.uhfCtrl));
        host.call("xlPowerOff", "{}");
        assertEquals(Arrays.asList(0, 0), Arrays.asList(HcPowerCtrl.uhfPower, HcPowerCtrl.uhfCtrl));

        Field control = SBTPowerUtil.class.getDeclaredField("deviceControlSpd");
        control.setAccessible(true);
        for (String model : new String[]{"FG60", "FG40"}) {
            // The static control object is cleared before each model so that ylPowerOn makes one
            // for the model just set in ro.build.developer rather than reusing the last one.
            control.set(null, null);
            ShadowSystemProperties.override("ro.build.developer", model);
            host.call("ylPowerOn", "{}");
            DeviceControlSpd gpio = (DeviceControlSpd) control.get(null);
            // Both models are expected to raise the same three GPIO lines, 2, 12 and 115, and
            // power-off lowers all of them.
            assertEquals(model, new HashSet<>(Arrays.asList(2, 12, 115)), gpio.gpioHigh);
            host.call("ylPowerOff", "{}");
            assertTrue(gpio.gpioHigh.isEmpty());
        }

        assertEquals(SUCCESS, host.call("openHdSerial", "{\"readerName\":\"1:115200\"}"));
        host.call("hdPowerOff", "{}");
        // hdPowerOff leaves the open HD serial reader unable to answer (code -1), and hdPowerOn
        // brings it back (code 0) without a new open.
        assertEquals(-1, JSON.parseObject(host.call("getPower", null)).getIntValue("code"));
        host.call("hdPowerOn", "{}");
        assertEquals(0, JSON.parseObject(host.call("getPower", null)).getIntValue("code"));
    }

    @Test
    public void usbEventsAreForTheReadersVendorAndProductOnly() throws Exception {
        host.call("registerUsbReceiver", null);
        broadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, usbDevice(1003, 1)));
        broadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, usbDevice(1003, 9249)));
        broadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, usbDevice(1003, 9249)));
        host.call("unregisterUsbReceiver", null);
        broadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, usbDevice(1003, 9249)));
        // Only the reader's vendor and product pair produces usbEvent: product 1 is ignored, and
        // after unregisterUsbReceiver nothing is reported.
        assertEquals(Arrays.asList("usbEvent {\"state\":\"attached\"}", "usbEvent {\"state\":\"detached\"}"), host.events);
    }

    @Test
    public void keyReceiverTellsDownFromUpAndReadsEitherKeyCodeExtra() throws Exception {
        host.call("registerKeyReceiver", null);
        broadcast(new Intent("android.rfid.FUN_KEY").putExtra("keyCode", 139).putExtra("keydown", true));
        broadcast(new Intent("android.intent.action.FUN_KEY").putExtra("keycode", 140));
        // An intent with keydown true is a press, and one without it is a release; both actions
        // and both spellings, keyCode and keycode, are read.
        assertEquals(Arrays.asList("onKeyDown {\"keyCode\":139}", "onKeyUp {\"keyCode\":140}"), host.events);
    }

    @Test
    public void activityDestroyStopsTheKeyReceiverAndTheScanner() throws Exception {
        host.call("registerKeyReceiver", null);
        host.call("initScanCode", null);
        host.module.onActivityDestroy();
        broadcast(new Intent("android.rfid.FUN_KEY").putExtra("keyCode", 139).putExtra("keydown", true));
        host.call("startScanCode", null);
        // onActivityDestroy stops the key receiver and the scanner, so neither a key broadcast nor
        // startScanCode yields an event afterwards.
        assertEquals(Collections.emptyList(), host.events);
    }

    @Test
    public void aDroppedTcpLinkClosesTheClientAndFiresAnEvent() throws Exception {
        open(false);
        // Fires the client's disconnect callback directly with the reader name, as a dropped link
        // would.
        client().onDisconnected.log("reader.local:8160");
        assertEquals(Collections.singletonList("callTcpDisconnect {\"readerName\":\"reader.local:8160\"}"), host.events);
        // The module forwards the name in callTcpDisconnect and drops the client, so getPower then
        // fails.
        assertEquals(-1, JSON.parseObject(host.call("getPower", null)).getIntValue("code"));
    }

    @Test
    public void gpiReportsBecomeStartAndOverEvents() throws Exception {
        open(false);
        LogAppGpiStart start = new LogAppGpiStart();
        start.setGpiPort(1);
        start.setGpiPortLevel(1);
        client().onGpiStart.log("reader.local:8160", start);
        LogAppGpiOver over = new LogAppGpiOver();
        over.setGpiPort(1);
        client().onGpiOver.log("reader.local:8160", over);
        assertEquals(2, host.events.size());
        assertTrue(host.events.get(0), host.events.get(0).startsWith("callGpiStart {\"start\":{\"gpiPort\":1,\"gpiPortLevel\":1,"));
        // The two reports become two events carrying them under start and over; the over report
        // never set a level, so it reads 0. Only the leading fields are checked, and the rest of
        // each object is left open.
        assertTrue(host.events.get(1), host.events.get(1).contains("\"over\":{\"gpiPort\":1,\"gpiPortLevel\":0,"));
    }
}
