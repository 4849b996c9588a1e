/*
 * Bridges an RFID reader client, a barcode scanner, hardware keys and USB plug events to Weex
 * JavaScript as module methods. JS first switches reader power through one of the power helpers,
 * then opens a link (Android serial, custom serial, TCP, HD serial or USB HID); each successful
 * open calls subscriber(), which installs the tag, GPI and disconnect handlers on the shared
 * GClient. Inventory, write, lock and configuration calls turn a JSON object into a protocol
 * message with fastjson, send it synchronously and answer through a Result callback built from the
 * message's rtCode and rtMsg. Tag reads are either queued in tagList for polling with getListData
 * or, when globalMode was set at open time, pushed at once as global events. Scan, key and USB
 * receivers are registered on demand and released in onActivityDestroy.
 */
package com.zalratec.nativelibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.gg.reader.api.dal.GClient;
import com.gg.reader.api.dal.HandlerGpiOver;
import com.gg.reader.api.dal.HandlerGpiStart;
import com.gg.reader.api.dal.HandlerTag6bLog;
import com.gg.reader.api.dal.HandlerTag6bOver;
import com.gg.reader.api.dal.HandlerTagEpcLog;
import com.gg.reader.api.dal.HandlerTagEpcOver;
import com.gg.reader.api.dal.HandlerTagGJbLog;
import com.gg.reader.api.dal.HandlerTagGJbOver;
import com.gg.reader.api.dal.HandlerTagGbLog;
import com.gg.reader.api.dal.HandlerTagGbOver;
import com.gg.reader.api.dal.HandlerTcpDisconnected;
import com.gg.reader.api.dal.communication.AndroidUsbHidClient;
import com.gg.reader.api.dal.communication.OnUsbHidDeviceListener;
import com.gg.reader.api.protocol.gx.LogAppGpiOver;
import com.gg.reader.api.protocol.gx.LogAppGpiStart;
import com.gg.reader.api.protocol.gx.LogBase6bInfo;
import com.gg.reader.api.protocol.gx.LogBase6bOver;
import com.gg.reader.api.protocol.gx.LogBaseEpcInfo;
import com.gg.reader.api.protocol.gx.LogBaseEpcOver;
import com.gg.reader.api.protocol.gx.LogBaseGJbInfo;
import com.gg.reader.api.protocol.gx.LogBaseGJbOver;
import com.gg.reader.api.protocol.gx.LogBaseGbInfo;
import com.gg.reader.api.protocol.gx.LogBaseGbOver;
import com.gg.reader.api.protocol.gx.MsgAppGetBaseVersion;
import com.gg.reader.api.protocol.gx.MsgAppGetReaderInfo;
import com.gg.reader.api.protocol.gx.MsgAppGetRs485;
import com.gg.reader.api.protocol.gx.MsgAppGetSerialParam;
import com.gg.reader.api.protocol.gx.MsgAppSetBeepOnOff;
import com.gg.reader.api.protocol.gx.MsgAppSetGpiTrigger;
import com.gg.reader.api.protocol.gx.MsgAppSetGpo;
import com.gg.reader.api.protocol.gx.MsgBaseDestroyEpc;
import com.gg.reader.api.protocol.gx.MsgBaseDestroyGJb;
import com.gg.reader.api.protocol.gx.MsgBaseDestroyGb;
import com.gg.reader.api.protocol.gx.MsgBaseGetAutoDormancy;
import com.gg.reader.api.protocol.gx.MsgBaseGetBaseband;
import com.gg.reader.api.protocol.gx.MsgBaseGetCapabilities;
import com.gg.reader.api.protocol.gx.MsgBaseGetFreqRange;
import com.gg.reader.api.protocol.gx.MsgBaseGetFrequency;
import com.gg.reader.api.protocol.gx.MsgBaseGetGJbBaseband;
import com.gg.reader.api.protocol.gx.MsgBaseGetGbBaseband;
import com.gg.reader.api.protocol.gx.MsgBaseGetPower;
import com.gg.reader.api.protocol.gx.MsgBaseGetResidenceTime;
import com.gg.reader.api.protocol.gx.MsgBaseGetTagLog;
import com.gg.reader.api.protocol.gx.MsgBaseInventory6b;
import com.gg.reader.api.protocol.gx.MsgBaseInventoryEpc;
import com.gg.reader.api.protocol.gx.MsgBaseInventoryGJb;
import com.gg.reader.api.protocol.gx.MsgBaseInventoryGb;
import com.gg.reader.api.protocol.gx.MsgBaseLock6b;
import com.gg.reader.api.protocol.gx.MsgBaseLock6bGet;
import com.gg.reader.api.protocol.gx.MsgBaseLockEpc;
import com.gg.reader.api.protocol.gx.MsgBaseLockGJb;
import com.gg.reader.api.protocol.gx.MsgBaseLockGb;
import com.gg.reader.api.protocol.gx.MsgBaseSetAutoDormancy;
import com.gg.reader.api.protocol.gx.MsgBaseSetBaseband;
import com.gg.reader.api.protocol.gx.MsgBaseSetFreqRange;
import com.gg.reader.api.protocol.gx.MsgBaseSetFrequency;
import com.gg.reader.api.protocol.gx.MsgBaseSetGJbBaseband;
import com.gg.reader.api.protocol.gx.MsgBaseSetGbBaseband;
import com.gg.reader.api.protocol.gx.MsgBaseSetPower;
import com.gg.reader.api.protocol.gx.MsgBaseSetResidenceTime;
import com.gg.reader.api.protocol.gx.MsgBaseSetTagLog;
import com.gg.reader.api.protocol.gx.MsgBaseStop;
import com.gg.reader.api.protocol.gx.MsgBaseWrite6b;
import com.gg.reader.api.protocol.gx.MsgBaseWriteEpc;
import com.gg.reader.api.protocol.gx.MsgBaseWriteGJb;
import com.gg.reader.api.protocol.gx.MsgBaseWriteGb;
import com.gg.reader.api.utils.HksPower;
import com.gg.reader.api.utils.ThreadPoolUtils;
import com.hc.so.HcPowerCtrl;
import com.zalratec.nativelibrary.entity.AppGetBaseVersion;
import com.zalratec.nativelibrary.entity.AppGetReaderInfo;
import com.zalratec.nativelibrary.entity.AppGetRs485;
import com.zalratec.nativelibrary.entity.AppGetSerialParam;
import com.zalratec.nativelibrary.entity.AppGpiStart;
import com.zalratec.nativelibrary.entity.BaseGetAutoDormancy;
import com.zalratec.nativelibrary.entity.BaseGetCapabilities;
import com.zalratec.nativelibrary.entity.BaseGetFrequency;
import com.zalratec.nativelibrary.entity.BaseGetGbBaseband;
import com.zalratec.nativelibrary.entity.BaseGetParam;
import com.zalratec.nativelibrary.entity.BaseGetResidenceTime;
import com.zalratec.nativelibrary.entity.BaseGetTagLog;
import com.zalratec.nativelibrary.entity.BaseSetFreqRange;
import com.zalratec.nativelibrary.entity.EpcInfo;
import com.zalratec.nativelibrary.entity.GJbInfo;
import com.zalratec.nativelibrary.entity.GbInfo;
import com.zalratec.nativelibrary.entity.SixBInfo;
import com.zalratec.nativelibrary.utils.LcPowerUtil;
import com.zalratec.nativelibrary.utils.SBTPowerUtil;
import com.zalratec.nativelibrary.utils.ScanReader;
import com.zalratec.nativelibrary.utils.ScanThread;
import com.zalratec.nativelibrary.utils.XDLPower;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * All state is per module instance: one reader client, one tag buffer and a set of event payload
 * maps that are reused for every event rather than allocated per event.
 */
public class ReaderModule extends WXModule {

    /**
     * The single reader connection used by every JS method; each open method reopens this same
     * object and closeClient closes it.
     */
    private GClient client;
    /**
     * Polling buffer filled by the tag handlers while globalMode is false. Handlers append while
     * getListData snapshots and removes from JS calls, and the copy-on-write list lets the
     * snapshot be taken while appends continue.
     */
    private CopyOnWriteArrayList<Object> tagList;
    /**
     * Each of these maps is the payload for one family of global events and is reused for every
     * event of that family, so a key written by one event stays in the map for the next; gpiMap,
     * for example, can carry both "start" and "over" at once.
     */
    private Map<String, Object> logMap;
    private Map<String, Object> overMap;
    private Map<String, Object> codeMap;
    private Map<String, Object> tcpMap;
    private Map<String, Object> keyEventMap;
    private Map<String, Object> gpiMap;
    private Map<String, Object> usbMap;
    /**
     * Power controller used only by xlPowerOn and xlPowerOff.
     */
    private HcPowerCtrl ctrl = new HcPowerCtrl();
    /**
     * When true, tag reads and inventory-end notices are fired as global events; when false, reads
     * go into tagList and end notices are not forwarded. It changes only from the globalMode
     * option of an open call and keeps its last value when that option is absent.
     */
    private boolean globalMode = false;

    /**
     * Allocates the client and every collection up front, so handlers and JS methods never meet a
     * null map or list, even before any connection is opened.
     */
    public ReaderModule() {
        client = new GClient();
        tagList = new CopyOnWriteArrayList<>();
        logMap = new HashMap<>();
        overMap = new HashMap<>();
        codeMap = new HashMap<>();
        tcpMap = new HashMap<>();
        keyEventMap = new HashMap<>();
        gpiMap = new HashMap<>();
        usbMap = new HashMap<>();
    }

    /**
     * Installs the event handlers on the client; each open method calls it after a successful
     * open. Every handler is a field assignment, so calling it again after a reopen replaces the
     * earlier handlers instead of adding a second set.
     */
    private void subscriber() {

        // 标签事件
        client.onTagEpcLog = new HandlerTagEpcLog() {
            @Override
            public void log(String s, LogBaseEpcInfo logBaseEpcInfo) {
                // Only reads with result 0 are kept; any other result is dropped without notice.
                // The library record is copied into an EpcInfo entity, and that entity is what
                // gets buffered or sent to JS.
                if (logBaseEpcInfo.getResult() == 0) {
                    EpcInfo epcInfo = new EpcInfo();
                    BeanPropertiesUtil.copyProperties(logBaseEpcInfo, epcInfo);
                    // In polling mode the entity waits in tagList; in global mode the single "log"
                    // key of logMap is overwritten and the map is fired as callTagLog, one event
                    // per tag.
                    if (!globalMode) {
                        tagList.add(epcInfo);
                    } else {
                        logMap.put("log", epcInfo);
                        mWXSDKInstance.fireGlobalEventCallback("callTagLog", logMap);
                    }
                }
            }
        };

        // 标签读取结束
        client.onTagEpcOver = new HandlerTagEpcOver() {
            @Override
            public void log(String s, LogBaseEpcOver logBaseEpcOver) {
                Log.e("onTagEpcOver","LogBaseEpcOver");
                // The inventory end is forwarded only in global mode, carrying the library's rtMsg
                // under "over" in callTagOver; in polling mode only the log line above records it.
                if (globalMode) {
                    overMap.put("over", logBaseEpcOver.getRtMsg());
                    mWXSDKInstance.fireGlobalEventCallback("callTagOver", overMap);
                }
            }
        };

        // 6B tag reads follow the EPC flow: result 0 filter, copy into SixBInfo, then buffer or
        // fire callTagLog depending on globalMode.
        client.onTag6bLog = new HandlerTag6bLog() {
            @Override
            public void log(String s, LogBase6bInfo logBase6bInfo) {
                if (logBase6bInfo.getResult() == 0) {
                    SixBInfo sixBInfo = new SixBInfo();
                    BeanPropertiesUtil.copyProperties(logBase6bInfo, sixBInfo);
                    if (!globalMode) {
                        tagList.add(sixBInfo);
                    } else {
                        logMap.put("log", sixBInfo);
                        mWXSDKInstance.fireGlobalEventCallback("callTagLog", logMap);
                    }
                }
            }
        };

        // End of a 6B inventory, forwarded as callTagOver only in global mode.
        client.onTag6bOver = new HandlerTag6bOver() {
            @Override
            public void log(String s, LogBase6bOver logBase6bOver) {
                Log.e("onTag6bOver","LogBase6bOver");
                if (globalMode) {
                    overMap.put("over", logBase6bOver.getRtMsg());
                    mWXSDKInstance.fireGlobalEventCallback("callTagOver", overMap);
                }
            }
        };

        // GB tag reads follow the same flow, copied into GbInfo.
        client.onTagGbLog = new HandlerTagGbLog() {
            @Override
            public void log(String s, LogBaseGbInfo logBaseGbInfo) {
                if (logBaseGbInfo.getResult() == 0) {
                    GbInfo gbInfo = new GbInfo();
                    BeanPropertiesUtil.copyProperties(logBaseGbInfo, gbInfo);
                    if (!globalMode) {
                        tagList.add(gbInfo);
                    } else {
                        logMap.put("log", gbInfo);
                        mWXSDKInstance.fireGlobalEventCallback("callTagLog", logMap);
                    }
                }
            }
        };

        // End of a GB inventory, forwarded as callTagOver only in global mode.
        client.onTagGbOver = new HandlerTagGbOver() {
            @Override
            public void log(String s, LogBaseGbOver logBaseGbOver) {
                Log.e("onTagGbOver","LogBaseGbOver");
                if (globalMode) {
                    overMap.put("over", logBaseGbOver.getRtMsg());
                    mWXSDKInstance.fireGlobalEventCallback("callTagOver", overMap);
                }
            }
        };

        // GJb tag reads follow the same flow, copied into GJbInfo.
        client.onTagGJbLog = new HandlerTagGJbLog() {
            @Override
            public void log(String s, LogBaseGJbInfo logBaseGJbInfo) {
                if (logBaseGJbInfo.getResult() == 0) {
                    GJbInfo gJbInfo = new GJbInfo();
                    BeanPropertiesUtil.copyProperties(logBaseGJbInfo, gJbInfo);
                    if (!globalMode) {
                        tagList.add(gJbInfo);
                    } else {
                        logMap.put("log", gJbInfo);
                        mWXSDKInstance.fireGlobalEventCallback("callTagLog", logMap);
                    }
                }
            }
        };

        // End of a GJb inventory; forwarded like the others in global mode, but without a log
        // line.
        client.onTagGJbOver = new HandlerTagGJbOver() {
            @Override
            public void log(String s, LogBaseGJbOver logBaseGJbOver) {
                if (globalMode) {
                    overMap.put("over", logBaseGJbOver.getRtMsg());
                    mWXSDKInstance.fireGlobalEventCallback("callTagOver", overMap);
                }
            }
        };

        // TCP断开状态
        client.onDisconnected = new HandlerTcpDisconnected() {
            @Override
            public void log(String s) {
                Log.e("HandlerTcpDisconnected",s);
                // The client is closed before JS hears of the drop, so any method JS calls from
                // its callTcpDisconnect listener runs against a closed client; the string the
                // library passes goes out as readerName.
                client.close();
                tcpMap.put("readerName", s);
                mWXSDKInstance.fireGlobalEventCallback("callTcpDisconnect", tcpMap);
            }
        };

        client.onGpiStart = new HandlerGpiStart() {
            @Override
            public void log(String s, LogAppGpiStart logAppGpiStart) {
                // GPI start and GPI over both copy into AppGpiStart and share gpiMap under
                // different keys, so once both have fired the map holds "start" and "over"
                // together.
                AppGpiStart gpiStart = new AppGpiStart();
                BeanPropertiesUtil.copyProperties(logAppGpiStart, gpiStart);
                gpiMap.put("start", gpiStart);
                mWXSDKInstance.fireGlobalEventCallback("callGpiStart", gpiMap);
            }
        };

        client.onGpiOver = new HandlerGpiOver() {
            @Override
            public void log(String s, LogAppGpiOver logAppGpiOver) {
                AppGpiStart gpiOver = new AppGpiStart();
                BeanPropertiesUtil.copyProperties(logAppGpiOver, gpiOver);
                gpiMap.put("over", gpiOver);
                mWXSDKInstance.fireGlobalEventCallback("callGpiOver", gpiMap);
            }
        };
    }

    /**
     * Power-on through the HksPower helper: the power line is set to 1, and only when the option
     * "en" is present is its value also passed to uhf_1io. Nothing is reported back to JS.
     */
    @JSMethod(uiThread = false)
    public void powerOn(JSONObject options) {
        HksPower.uhf_power(1);
        Integer enType = options.getInteger("en");
        if (enType != null) {
            HksPower.uhf_1io(enType);
        }
    }

    /**
     * Mirror of powerOn with the power line set to 0; "en" is again forwarded only when present.
     */
    @JSMethod(uiThread = false)
    public void powerOff(JSONObject options) {
        HksPower.uhf_power(0);
        Integer enType = options.getInteger("en");
        if (enType != null) {
            HksPower.uhf_1io(enType);
        }
    }
    
    /**
     * Drains the polling buffer. A snapshot is taken first and then removeAll strips the
     * snapshot's elements rather than calling clear(), so a tag appended between the copy and the
     * removal stays for the next call unless it equals one already copied. Example: three tags
     * buffered, a fourth arrives after the copy; JS gets three and one remains. An empty buffer
     * yields an empty list, never null.
     */
    @JSMethod(uiThread = false)
    public void getListData(JSCallback callBackResult) {
        // 获取list集合到前端
        if (tagList.size() > 0) {
            List<Object> listData = new ArrayList<>(tagList);
            tagList.removeAll(listData);//全部添加之后移除已取出的标签
            callBackResult.invoke(listData);
        } else {
            callBackResult.invoke(new ArrayList<>());
        }
    }

    /**
     * globalMode is updated before the open is tried, so it changes even when the open fails. On
     * success the handlers are installed and JS receives code 0 with "Success", otherwise code -1
     * with "Fail".
     */
    @JSMethod(uiThread = false)
    public void openAndroidSerial(JSONObject options, JSCallback callBackResult) {
        String readerName = options.getString("readerName");
        Boolean globalFlag = options.getBoolean("globalMode");
        if (globalFlag != null) {
            this.globalMode = globalFlag;
        }
        Result result = new Result();
        if (client.openAndroidSerial(readerName, 0)) {
            subscriber();
            result.setCode(0);
            result.setData("Success");
        }else{
            result.setCode(-1);
            result.setData("Fail");
        }
        callBackResult.invoke(result);
    }

    /**
     * Same flow as openAndroidSerial, but through openCusAndroidSerial with the fixed arguments 64
     * and 100.
     */
    @JSMethod(uiThread = false)
    public void openCusAndroidSerial(JSONObject options, JSCallback callBackResult) {

        String readerName = options.getString("readerName");
        Boolean globalFlag = options.getBoolean("globalMode");
        if (globalFlag != null) {
            this.globalMode = globalFlag;
        }
        Result result = new Result();
        if (client.openCusAndroidSerial(readerName, 64, 100)) {
            subscriber();
            result.setCode(0);
            result.setData("Success");
        }else{
            result.setCode(-1);
            result.setData("Fail");
        }
        callBackResult.invoke(result);
    }

    /**
     * 在线程池中建立TCP连接
     */
    @JSMethod(uiThread = false)
    public void openTcp(JSONObject options, JSCallback callBackResult) {
        // Runs the open on the library's thread pool, so the method returns to JS at once and the
        // result arrives later through the callback; options is read inside the task, after this
        // method has returned.
        ThreadPoolUtils.run(new Runnable() {
            @Override
            public void run() {
                String readerName = options.getString("readerName");
                Boolean globalFlag = options.getBoolean("globalMode");
                if (globalFlag != null) {
                    globalMode = globalFlag;
                }
                Result result = new Result();
                // On success, heartbeat sending is switched on before the handlers are installed;
                // a failed open leaves the heartbeat setting untouched.
                if (client.openTcp(readerName, 0)) {
                    //开启心跳
                    client.setSendHeartBeat(true);
                    subscriber();
                    result.setCode(0);
                    result.setData("Success");
                } else {
                    result.setCode(-1);
                    result.setData("Fail");
                }
                callBackResult.invoke(result);
            }
        });
    }

    /**
     * Same flow as openAndroidSerial, but through openHdSerial.
     */
    @JSMethod(uiThread = false)
    public void openHdSerial(JSONObject options, JSCallback callBackResult) {
        String readerName = options.getString("readerName");
        Boolean globalFlag = options.getBoolean("globalMode");
        if (globalFlag != null) {
            this.globalMode = globalFlag;
        }
        Result result = new Result();
        if (client.openHdSerial(readerName, 0)) {
            subscriber();
            result.setCode(0);
            result.setData("Success");
        }else{
            result.setCode(-1);
            result.setData("Fail");
        }

        callBackResult.invoke(result);
    }

    /**
     * Only the first HID device in the library's list is used; any others are ignored.
     */
    @JSMethod(uiThread = false)
    public void openUsbHid(JSONObject options, JSCallback callBackResult) {
        Boolean globalFlag = options.getBoolean("globalMode");
        if (globalFlag != null) {
            this.globalMode = globalFlag;
        }
        Result result = new Result();

        // The device list is built from the Weex instance's context, so the module must be
        // attached to an instance before this runs.
        List<AndroidUsbHidClient> usbHidClients = AndroidUsbHidClient.getUsbHidList(mWXSDKInstance.getContext());
        if (!usbHidClients.isEmpty()) {
            AndroidUsbHidClient usbHidClient = usbHidClients.get(0);
            // The callback is answered from this listener rather than from the method body, so JS
            // hears back only when the library reports connected or failed; subscriber runs only
            // on the connected path.
            usbHidClient.deviceListener = new OnUsbHidDeviceListener() {
                @Override
                public void onDeviceConnected(AndroidUsbHidClient androidUsbHidClient) {
                    subscriber();
                    result.setCode(0);
                    result.setData("Success");
                    callBackResult.invoke(result);
                }

                @Override
                public void onDeviceConnectFailed(AndroidUsbHidClient androidUsbHidClient) {
                    result.setCode(-1);
                    result.setData("Fail");
                    callBackResult.invoke(result);
                }
            };
            client.openAndroidUsbHid(usbHidClient);
        } else {
            // With no HID device present, JS is answered straight away with -1 and "NotFound Hid
            // device", and no open is tried.
            result.setCode(-1);
            result.setData("NotFound Hid device");
            callBackResult.invoke(result);
        }
    }

    /**
     * Each power pair below drives a different power helper; none of them opens or closes the
     * reader link, so an open call is still needed after power-on and closeClient is still needed
     * before power-off.
     */
    @JSMethod(uiThread = false)
    public void hdPowerOn(JSONObject options) {
        client.hdPowerOn();
    }

    @JSMethod(uiThread = false)
    public void hdPowerOff(JSONObject options) {
        client.hdPowerOff();
    }

    /**
     * Sets the power line and then the control line, with 1 for on.
     */
    @JSMethod(uiThread = false)
    public void xlPowerOn(JSONObject options) {
        ctrl.uhfPower(1);
        ctrl.uhfCtrl(1);
    }

    /**
     * Clears the power line and then the control line, with 0 for off.
     */
    @JSMethod(uiThread = false)
    public void xlPowerOff(JSONObject options) {
        ctrl.uhfPower(0);
        ctrl.uhfCtrl(0);
    }

    @JSMethod(uiThread = false)
    public void ylPowerOn(JSONObject options) {
        SBTPowerUtil.powerOn();
    }

    @JSMethod(uiThread = false)
    public void ylPowerOff(JSONObject options) {
        SBTPowerUtil.powerOff();
    }

    /**
     * This helper takes the state as the string "1" or "0" rather than a number.
     */
    @JSMethod(uiThread = false)
    public void lcPowerOn(JSONObject options) {
        LcPowerUtil.power("1");
    }

    @JSMethod(uiThread = false)
    public void lcPowerOff(JSONObject options) {
        LcPowerUtil.power("0");
    }

    /**
     * Switches power through XDLPower with a boolean state.
     */
    @JSMethod(uiThread = false)
    public void G3PowerOn(JSONObject options) {
        XDLPower.uhfPower(true);
    }

    @JSMethod(uiThread = false)
    public void G3PowerOff(JSONObject options) {
        XDLPower.uhfPower(false);
    }

    /**
     * Closes the link and empties the tag buffer whether or not the close succeeded; the event
     * maps keep their last payloads. JS gets 0/"Success" or -1/"Fail" from the close result.
     */
    @JSMethod(uiThread = false)
    public void closeClient(JSCallback callBackResult) {
        boolean flag = client.close();
        tagList.clear();
        callBackResult.invoke(new Result(flag ? 0 : -1, flag ? "Success" : "Fail"));
    }

    /**
     * Called before every inventory start so that polling returns only tags from the new run and
     * stale log/over payloads are dropped; the other event maps are not touched.
     */
    private void cleans() {
        logMap.clear();
        overMap.clear();
        tagList.clear();
    }

    /**
     * The JSONObject is serialised and parsed back as the message class, so JS keys must match the
     * message's property names to take effect. The code reads rtCode and rtMsg from the same
     * object after sendSynMsg, so the send fills them in before the callback fires; tags then
     * arrive through the handlers installed by subscriber.
     */
    @JSMethod(uiThread = false)
    public void startInventoryEpc(JSONObject msg, JSCallback callBackResult) {
        cleans();
        MsgBaseInventoryEpc msgBaseInventoryEpc = JSONObject.parseObject(msg.toJSONString(), MsgBaseInventoryEpc.class);
        client.sendSynMsg(msgBaseInventoryEpc);
        callBackResult.invoke(new Result(msgBaseInventoryEpc.getRtCode(), msgBaseInventoryEpc.getRtMsg()));
    }

    /**
     * Same inventory flow for 6B tags; the buffer is cleared first.
     */
    @JSMethod(uiThread = false)
    public void startInventory6b(JSONObject msg, JSCallback callBackResult) {
        cleans();
        MsgBaseInventory6b msgBaseInventory6b = JSONObject.parseObject(msg.toJSONString(), MsgBaseInventory6b.class);
        client.sendSynMsg(msgBaseInventory6b);
        callBackResult.invoke(new Result(msgBaseInventory6b.getRtCode(), msgBaseInventory6b.getRtMsg()));
    }

    /**
     * Same inventory flow for GB tags; the buffer is cleared first.
     */
    @JSMethod(uiThread = false)
    public void startInventoryGb(JSONObject msg, JSCallback callBackResult) {
        cleans();
        MsgBaseInventoryGb msgBaseInventoryGb = JSONObject.parseObject(msg.toJSONString(), MsgBaseInventoryGb.class);
        client.sendSynMsg(msgBaseInventoryGb);
        callBackResult.invoke(new Result(msgBaseInventoryGb.getRtCode(), msgBaseInventoryGb.getRtMsg()));
    }

    /**
     * Same inventory flow for GJb tags; the buffer is cleared first.
     */
    @JSMethod(uiThread = false)
    public void startInventoryGJb(JSONObject msg, JSCallback callBackResult) {
        cleans();
        MsgBaseInventoryGJb msgBaseInventoryGJb = JSONObject.parseObject(msg.toJSONString(), MsgBaseInventoryGJb.class);
        client.sendSynMsg(msgBaseInventoryGJb);
        callBackResult.invoke(new Result(msgBaseInventoryGJb.getRtCode(), msgBaseInventoryGJb.getRtMsg()));
    }

    /**
     * Stops the running inventory without clearing tagList, so tags read before the stop can still
     * be fetched with getListData.
     */
    @JSMethod(uiThread = false)
    public void stopInventory(JSCallback callBackResult) {
        MsgBaseStop msgBaseStop = new MsgBaseStop();
        client.sendSynMsg(msgBaseStop);
        callBackResult.invoke(new Result(msgBaseStop.getRtCode(), msgBaseStop.getRtMsg()));
    }

    /**
     * The write, lock, destroy and set methods below share this pattern: JSON turned into a
     * message, a synchronous send, and rtCode with rtMsg returned. None of them touches tagList or
     * globalMode.
     */
    @JSMethod(uiThread = false)
    public void write6c(JSONObject msg, JSCallback callBackResult) {
        MsgBaseWriteEpc msgBaseWriteEpc = JSONObject.parseObject(msg.toJSONString(), MsgBaseWriteEpc.class);
        client.sendSynMsg(msgBaseWriteEpc);
        callBackResult.invoke(new Result(msgBaseWriteEpc.getRtCode(), msgBaseWriteEpc.getRtMsg()));
    }

    @JSMethod(uiThread = false)
    public void write6b(JSONObject msg, JSCallback callBackResult) {
        MsgBaseWrite6b msgBaseWrite6b = JSONObject.parseObject(msg.toJSONString(), MsgBaseWrite6b.class);
        client.sendSynMsg(msgBaseWrite6b);
        callBackResult.invoke(new Result(msgBaseWrite6b.getRtCode(), msgBaseWrite6b.getRtMsg()));
    }

    @JSMethod(uiThread = false)
    public void writeGb(JSONObject msg, JSCallback callBackResult) {
        MsgBaseWriteGb msgBaseWriteGb = JSONObject.parseObject(msg.toJSONString(), MsgBaseWriteGb.class);
        client.sendSynMsg(msgBaseWriteGb);
        callBackResult.invoke(new Result(msgBaseWriteGb.getRtCode(), msgBaseWriteGb.getRtMsg()));
    }

    @JSMethod(uiThread = false)
    public void writeGJb(JSONObject msg, JSCallback callBackResult) {
        MsgBaseWriteGJb msgBaseWriteGJb = JSONObject.parseObject(msg.toJSONString(), MsgBaseWriteGJb.class);
        client.sendSynMsg(msgBaseWriteGJb);
        callBackResult.invoke(new Result(msgBaseWriteGJb.getRtCode(), msgBaseWriteGJb.getRtMsg()));
    }

    @JSMethod(uiThread = false)
    public void Lock6c(JSONObject msg, JSCallback callBackResult) {
        MsgBaseLockEpc msgBaseLockEpc = JSONObject.parseObject(msg.toJSONString(), MsgBaseLockEpc.class);
        client.sendSynMsg(msgBaseLockEpc);
        callBackResult.invoke(new Result(msgBaseLockEpc.getRtCode(), msgBaseLockEpc.getRtMsg()));
    }

    @JSMethod(uiThread = false)
    public void Lock6b(JSONObject msg, JSCallback callBackResult) {
        MsgBaseLock6b msgBaseLock6b = JSONObject.parseObject(msg.toJSONString(), MsgBaseLock6b.class);
        client.sendSynMsg(msgBaseLock6b);
        callBackResult.invoke(new Result(msgBaseLock6b.getRtCode(), msgBaseLock6b.getRtMsg()));
    }

    /**
     * The lock state is attached as extra only when rtCode is 0; on failure JS receives just the
     * code and the message.
     */
    @JSMethod(uiThread = false)
    public void Lock6bQuery(JSONObject msg, JSCallback callBackResult) {
        MsgBaseLock6bGet msgBaseLock6bQuery = JSONObject.parseObject(msg.toJSONString(), MsgBaseLock6bGet.class);
        client.sendSynMsg(msgBaseLock6bQuery);
        Result result = new Result(msgBaseLock6bQuery.getRtCode(), msgBaseLock6bQuery.getRtMsg());
        if (msgBaseLock6bQuery.getRtCode() == 0) {
            result.setExtra(msgBaseLock6bQuery.getLockState());
        }
        callBackResult.invoke(result);
    }

    @JSMethod(uiThread = false)
    public void LockGb(JSONObject msg, JSCallback callBackResult) {
        MsgBaseLockGb msgBaseLockGb = JSONObject.parseObject(msg.toJSONString(), MsgBaseLockGb.class);
        client.sendSynMsg(msgBaseLockGb);
        callBackResult.invoke(new Result(msgBaseLockGb.getRtCode(), msgBaseLockGb.getRtMsg()));
    }

    @JSMethod(uiThread = false)
    public void LockGJb(JSONObject msg, JSCallback callBackResult) {
        MsgBaseLockGJb msgBaseLockGJb = JSONObject.parseObject(msg.toJSONString(), MsgBaseLockGJb.class);
        client.sendSynMsg(msgBaseLockGJb);
        callBackResult.invoke(new Result(msgBaseLockGJb.getRtCode(), msgBaseLockGJb.getRtMsg()));
    }

    @JSMethod(uiThread = false)
    public void destroy6c(JSONObject msg, JSCallback callBackResult) {
        MsgBaseDestroyEpc msgBaseDestroyEpc = JSONObject.parseObject(msg.toJSONString(), MsgBaseDestroyEpc.class);
        client.sendSynMsg(msgBaseDestroyEpc);
        callBackResult.invoke(new Result(msgBaseDestroyEpc.getRtCode(), msgBaseDestroyEpc.getRtMsg()));
    }

    @JSMethod(uiThread = false)
    public void destroyGb(JSONObject msg, JSCallback callBackResult) {
        MsgBaseDestroyGb msgBaseDestroyGb = JSONObject.parseObject(msg.toJSONString(), MsgBaseDestroyGb.class);
        client.sendSynMsg(msgBaseDestroyGb);
        callBackResult.invoke(new Result(msgBaseDestroyGb.getRtCode(), msgBaseDestroyGb.getRtMsg()));
    }

    @JSMethod(uiThread = false)
    public void destroyGJb(JSONObject msg, JSCallback callBackResult) {
        MsgBaseDestroyGJb msgBaseDestroyGJb = JSONObject.parseObject(msg.toJSONString(), MsgBaseDestroyGJb.class);
        client.sendSynMsg(msgBaseDestroyGJb);
        callBackResult.invoke(new Result(msgBaseDestroyGJb.getRtCode(), msgBaseDestroyGJb.getRtMsg()));
    }

    /**
     * From here to setGpiTrigger the methods apply a single reader setting each, and the reply
     * carries only the status code and message, never the value written.
     */
    @JSMethod(uiThread = false)
    public void setAutoDormancy(JSONObject msg, JSCallback callBackResult) {
        MsgBaseSetAutoDormancy msgBaseSetAutoDormancy = JSONObject.parseObject(msg.toJSONString(), MsgBaseSetAutoDormancy.class);
        client.sendSynMsg(msgBaseSetAutoDormancy);
        callBackResult.invoke(new Result(msgBaseSetAutoDormancy.getRtCode(), msgBaseSetAutoDormancy.getRtMsg()));
    }

    @JSMethod(uiThread = false)
    public void setBaseBand(JSONObject msg, JSCallback callBackResult) {
        MsgBaseSetBaseband msgBaseSetBaseband = JSONObject.parseObject(msg.toJSONString(), MsgBaseSetBaseband.class);
        client.sendSynMsg(msgBaseSetBaseband);
        callBackResult.invoke(new Result(msgBaseSetBaseband.getRtCode(), msgBaseSetBaseband.getRtMsg()));
    }

    @JSMethod(uiThread = false)
    public void setFreqRange(JSONObject msg, JSCallback callBackResult) {
        MsgBaseSetFreqRange msgBaseSetFreqRange = JSONObject.parseObject(msg.toJSONString(), MsgBaseSetFreqRange.class);
        client.sendSynMsg(msgBaseSetFreqRange);
        callBackResult.invoke(new Result(msgBaseSetFreqRange.getRtCode(), msgBaseSetFreqRange.getRtMsg()));
    }

    @JSMethod(uiThread = false)
    public void setFrequency(JSONObject msg, JSCallback callBackResult) {
        MsgBaseSetFrequency msgBaseSetFrequency = JSONObject.parseObject(msg.toJSONString(), MsgBaseSetFrequency.class);
        client.sendSynMsg(msgBaseSetFrequency);
        callBackResult.invoke(new Result(msgBaseSetFrequency.getRtCode(), msgBaseSetFrequency.getRtMsg()));
    }

    @JSMethod(uiThread = false)
    public void setGbBaseBand(JSONObject msg, JSCallback callBackResult) {
        MsgBaseSetGbBaseband msgBaseSetGbBaseband = JSONObject.parseObject(msg.toJSONString(), MsgBaseSetGbBaseband.class);
        client.sendSynMsg(msgBaseSetGbBaseband);
        callBackResult.invoke(new Result(msgBaseSetGbBaseband.getRtCode(), msgBaseSetGbBaseband.getRtMsg()));
    }

    @JSMethod(uiThread = false)
    public void setGJbBaseBand(JSONObject msg, JSCallback callBackResult) {
        MsgBaseSetGJbBaseband msgBaseSetGJbBaseband = JSONObject.parseObject(msg.toJSONString(), MsgBaseSetGJbBaseband.class);
        client.sendSynMsg(msgBaseSetGJbBaseband);
        callBackResult.invoke(new Result(msgBaseSetGJbBaseband.getRtCode(), msgBaseSetGJbBaseband.getRtMsg()));
    }

    @JSMethod(uiThread = false)
    public void setPower(JSONObject msg, JSCallback callBackResult) {
        MsgBaseSetPower msgBaseSetPower = JSONObject.parseObject(msg.toJSONString(), MsgBaseSetPower.class);
        client.sendSynMsg(msgBaseSetPower);
        callBackResult.invoke(new Result(msgBaseSetPower.getRtCode(), msgBaseSetPower.getRtMsg()));
    }

    @JSMethod(uiThread = false)
    public void setResidenceTime(JSONObject msg, JSCallback callBackResult) {
        MsgBaseSetResidenceTime msgBaseSetResidenceTime = JSONObject.parseObject(msg.toJSONString(), MsgBaseSetResidenceTime.class);
        client.sendSynMsg(msgBaseSetResidenceTime);
        callBackResult.invoke(new Result(msgBaseSetResidenceTime.getRtCode(), msgBaseSetResidenceTime.getRtMsg()));
    }

    @JSMethod(uiThread = false)
    public void setTagLog(JSONObject msg, JSCallback callBackResult) {
        MsgBaseSetTagLog msgBaseSetTagLog = JSONObject.parseObject(msg.toJSONString(), MsgBaseSetTagLog.class);
        client.sendSynMsg(msgBaseSetTagLog);
        callBackResult.invoke(new Result(msgBaseSetTagLog.getRtCode(), msgBaseSetTagLog.getRtMsg()));
    }

    @JSMethod(uiThread = false)
    public void setGpo(JSONObject msg, JSCallback callBackResult) {
        MsgAppSetGpo msgAppSetGpo = JSONObject.parseObject(msg.toJSONString(), MsgAppSetGpo.class);
        client.sendSynMsg(msgAppSetGpo);
        callBackResult.invoke(new Result(msgAppSetGpo.getRtCode(), msgAppSetGpo.getRtMsg()));
    }

    /**
     * Sets how GPI inputs trigger the reader; the resulting GPI start and over events reach JS
     * through the handlers in subscriber.
     */
    @JSMethod(uiThread = false)
    public void setGpiTrigger(JSONObject msg, JSCallback callBackResult) {
        MsgAppSetGpiTrigger msgAppSetGpiTrigger = JSONObject.parseObject(msg.toJSONString(), MsgAppSetGpiTrigger.class);
        client.sendSynMsg(msgAppSetGpiTrigger);
        callBackResult.invoke(new Result(msgAppSetGpiTrigger.getRtCode(), msgAppSetGpiTrigger.getRtMsg()));
    }

    /**
     * Pattern shared by the getters below: the code is always set; on rtCode 0 the reply message's
     * properties are copied into a plain entity for JS, otherwise data is an empty string, so JS
     * must check code before reading data.
     */
    @JSMethod(uiThread = false)
    public void getAutoDormancy(JSCallback callBackResult) {
        MsgBaseGetAutoDormancy msg = new MsgBaseGetAutoDormancy();
        client.sendSynMsg(msg);
        Result result = new Result();
        result.setCode(msg.getRtCode());
        if (msg.getRtCode() == 0) {
            BaseGetAutoDormancy baseGetAutoDormancy = new BaseGetAutoDormancy();
            BeanPropertiesUtil.copyProperties(msg, baseGetAutoDormancy);
            result.setData(baseGetAutoDormancy);
        } else {
            result.setData("");
        }
        callBackResult.invoke(result);
    }

    @JSMethod(uiThread = false)
    public void getBaseBand(JSCallback callBackResult) {
        MsgBaseGetBaseband msg = new MsgBaseGetBaseband();
        client.sendSynMsg(msg);
        Result result = new Result();
        result.setCode(msg.getRtCode());
        if (msg.getRtCode() == 0) {
            BaseGetParam baseGetParam = new BaseGetParam();
            BeanPropertiesUtil.copyProperties(msg, baseGetParam);
            result.setData(baseGetParam);
        } else {
            result.setData("");
        }
        callBackResult.invoke(result);

        // Sent only after JS already has its answer, so the beep setting's outcome is neither
        // reported nor able to delay the callback.
        MsgAppSetBeepOnOff msgAppSetBeepOnOff = new MsgAppSetBeepOnOff();
        msgAppSetBeepOnOff.setBeepSwitch(1);
        client.sendSynMsg(msgAppSetBeepOnOff);
    }

    @JSMethod(uiThread = false)
    public void getCapabilities(JSCallback callBackResult) {
        MsgBaseGetCapabilities msg = new MsgBaseGetCapabilities();
        client.sendSynMsg(msg);
        Result result = new Result();
        result.setCode(msg.getRtCode());
        if (msg.getRtCode() == 0) {
            BaseGetCapabilities baseGetCapabilities = new BaseGetCapabilities();
            BeanPropertiesUtil.copyProperties(msg, baseGetCapabilities);
            result.setData(baseGetCapabilities);
        } else {
            result.setData("");
        }
        callBackResult.invoke(result);
    }

    /**
     * The reply is copied into a BaseSetFreqRange entity, the same shape used when setting the
     * range.
     */
    @JSMethod(uiThread = false)
    public void getFreqRange(JSCallback callBackResult) {
        MsgBaseGetFreqRange msg = new MsgBaseGetFreqRange();
        client.sendSynMsg(msg);
        Result result = new Result();
        result.setCode(msg.getRtCode());
        if (msg.getRtCode() == 0) {
            BaseSetFreqRange baseSetFreqRange = new BaseSetFreqRange();
            BeanPropertiesUtil.copyProperties(msg, baseSetFreqRange);
            result.setData(baseSetFreqRange);
        } else {
            result.setData("");
        }
        callBackResult.invoke(result);
    }

    @JSMethod(uiThread = false)
    public void getFrequency(JSCallback callBackResult) {
        MsgBaseGetFrequency msg = new MsgBaseGetFrequency();
        client.sendSynMsg(msg);
        Result result = new Result();
        result.setCode(msg.getRtCode());
        if (msg.getRtCode() == 0) {
            BaseGetFrequency baseGetFrequency = new BaseGetFrequency();
            BeanPropertiesUtil.copyProperties(msg, baseGetFrequency);
            result.setData(baseGetFrequency);
        } else {
            result.setData("");
        }
        callBackResult.invoke(result);
    }

    @JSMethod(uiThread = false)
    public void getGbBaseBand(JSCallback callBackResult) {
        MsgBaseGetGbBaseband msg = new MsgBaseGetGbBaseband();
        client.sendSynMsg(msg);
        Result result = new Result();
        result.setCode(msg.getRtCode());
        if (msg.getRtCode() == 0) {
            BaseGetGbBaseband baseGetGbBaseband = new BaseGetGbBaseband();
            BeanPropertiesUtil.copyProperties(msg, baseGetGbBaseband);
            result.setData(baseGetGbBaseband);
        } else {
            result.setData("");
        }
        callBackResult.invoke(result);
    }

    @JSMethod(uiThread = false)
    public void getGJbBaseBand(JSCallback callBackResult) {
        MsgBaseGetGJbBaseband msg = new MsgBaseGetGJbBaseband();
        client.sendSynMsg(msg);
        Result result = new Result();
        result.setCode(msg.getRtCode());
        if (msg.getRtCode() == 0) {
            BaseGetGbBaseband baseGetGbBaseband = new BaseGetGbBaseband();
            BeanPropertiesUtil.copyProperties(msg, baseGetGbBaseband);
            result.setData(baseGetGbBaseband);
        } else {
            result.setData("");
        }
        callBackResult.invoke(result);
    }

    /**
     * Unlike the other getters, data is always the dicPower value, whatever the rtCode, rather
     * than an entity or an empty string.
     */
    @JSMethod(uiThread = false)
    public void getPower(JSCallback callBackResult) {
        MsgBaseGetPower msg = new MsgBaseGetPower();
        client.sendSynMsg(msg);
        callBackResult.invoke(new Result(msg.getRtCode(), msg.getDicPower()));
    }

    @JSMethod(uiThread = false)
    public void getResidenceTime(JSCallback callBackResult) {
        MsgBaseGetResidenceTime msg = new MsgBaseGetResidenceTime();
        client.sendSynMsg(msg);
        Result result = new Result();
        result.setCode(msg.getRtCode());
        if (msg.getRtCode() == 0) {
            BaseGetResidenceTime baseGetResidenceTime = new BaseGetResidenceTime();
            BeanPropertiesUtil.copyProperties(msg, baseGetResidenceTime);
            result.setData(baseGetResidenceTime);
        } else {
            result.setData("");
        }
        callBackResult.invoke(result);
    }

    @JSMethod(uiThread = false)
    public void getTagLog(JSCallback callBackResult) {
        MsgBaseGetTagLog msg = new MsgBaseGetTagLog();
        client.sendSynMsg(msg);
        Result result = new Result();
        result.setCode(msg.getRtCode());
        if (msg.getRtCode() == 0) {
            BaseGetTagLog baseGetTagLog = new BaseGetTagLog();
            BeanPropertiesUtil.copyProperties(msg, baseGetTagLog);
            result.setData(baseGetTagLog);
        } else {
            result.setData("");
        }
        callBackResult.invoke(result);
    }

    @JSMethod(uiThread = false)
    public void getBaseVersion(JSCallback callBackResult) {
        MsgAppGetBaseVersion msg = new MsgAppGetBaseVersion();
        client.sendSynMsg(msg);
        Result result = new Result();
        result.setCode(msg.getRtCode());
        if (msg.getRtCode() == 0) {
            AppGetBaseVersion appGetBaseVersion = new AppGetBaseVersion();
            BeanPropertiesUtil.copyProperties(msg, appGetBaseVersion);
            result.setData(appGetBaseVersion);
        } else {
            result.setData("");
        }
        callBackResult.invoke(result);
    }

    @JSMethod(uiThread = false)
    public void getReaderInfo(JSCallback callBackResult) {
        MsgAppGetReaderInfo msg = new MsgAppGetReaderInfo();
        client.sendSynMsg(msg);
        Result result = new Result();
        result.setCode(msg.getRtCode());
        if (msg.getRtCode() == 0) {
            AppGetReaderInfo appGetReaderInfo = new AppGetReaderInfo();
            BeanPropertiesUtil.copyProperties(msg, appGetReaderInfo);
            result.setData(appGetReaderInfo);
        } else {
            result.setData("");
        }
        callBackResult.invoke(result);
    }

    @JSMethod(uiThread = false)
    public void getSerialParam(JSCallback callBackResult) {
        MsgAppGetSerialParam msg = new MsgAppGetSerialParam();
        client.sendSynMsg(msg);
        Result result = new Result();
        result.setCode(msg.getRtCode());
        if (msg.getRtCode() == 0) {
            AppGetSerialParam appGetSerialParam = new AppGetSerialParam();
            BeanPropertiesUtil.copyProperties(msg, appGetSerialParam);
            result.setData(appGetSerialParam);
        } else {
            result.setData("");
        }
        callBackResult.invoke(result);
    }

    @JSMethod(uiThread = false)
    public void getRs485(JSCallback callBackResult) {
        MsgAppGetRs485 msg = new MsgAppGetRs485();
        client.sendSynMsg(msg);
        Result result = new Result();
        result.setCode(msg.getRtCode());
        if (msg.getRtCode() == 0) {
            AppGetRs485 appGetRs485 = new AppGetRs485();
            BeanPropertiesUtil.copyProperties(msg, appGetRs485);
            result.setData(appGetRs485);
        } else {
            result.setData("");
        }
        callBackResult.invoke(result);
    }

    /**
     * Teardown of everything started on demand; each close or unregister call checks its own field
     * for null first, so the calls have no effect for parts JS never started.
     */
    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        Log.e("onActivityDestroy","onActivityDestroy");
        closeScanCode();
        closeHdScanCode();
        unregisterUsbReceiver();
        unregisterKeyReceiver();
    }

    /**
     * Non-null exactly while the barcode receiver is registered; initScanCode and closeScanCode
     * use it as their guard so that registration and unregistration stay paired.
     */
    ScanReader scanReader;

    // 扫码结果通过广播返回
    @JSMethod(uiThread = false)
    public void initScanCode() {
        // The receiver is registered before the scanner is initialised, so results broadcast as
        // soon as the scanner starts are caught; a second init call has no effect.
        if (scanReader == null) {
            Context mContext = mWXSDKInstance.getContext();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.action.SCAN_RESULT");
            mContext.registerReceiver(receiver, intentFilter);
            scanReader = new ScanReader(mContext);
            scanReader.init();
        }
    }

    @JSMethod(uiThread = false)
    public void closeScanCode() {
        if (scanReader != null) {
            Context mContext = mWXSDKInstance.getContext();
            // The scanner is closed before the receiver is unregistered, and the field is cleared
            // last so a repeat call has no effect.
            scanReader.closeScan();
            mContext.unregisterReceiver(receiver);
            scanReader = null;
        }
    }

    @JSMethod(uiThread = false)
    public void startScanCode() {
        // Has no effect until initScanCode has run.
        if (scanReader != null) {
            scanReader.startScan();
        }
    }

    /**
     * The barcode arrives as bytes in the "scanContext" extra and is decoded with the platform
     * default charset; broadcasts without that extra are ignored. The text goes to JS as "code" in
     * callCode, the same event the hardware scan thread uses.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            byte[] barcode = intent.getByteArrayExtra("scanContext");
            if (barcode != null) {
                String barcodeStr = new String(barcode);
                Log.e("扫描结果--》", barcodeStr);
                codeMap.put("code", barcodeStr);
                mWXSDKInstance.fireGlobalEventCallback("callCode", codeMap);
            }
        }
    };

    //硬件触发扫描
    private ScanThread scanThread;

    /**
     * Built with no Looper argument, so it binds to the looper of the thread that constructs the
     * module; ScanThread posts to it, and only messages whose what equals ScanThread.SCAN are
     * forwarded, with the text taken from "data".
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ScanThread.SCAN) {
                String scanContext = msg.getData().getString("data");
                codeMap.put("code", scanContext);
                mWXSDKInstance.fireGlobalEventCallback("callCode", codeMap);
            }
        }
    };

    /**
     * Created at most once; if the ScanThread constructor throws IOException the field stays null,
     * so start, stop and close have no effect and a later init call can retry.
     */
    @JSMethod(uiThread = false)
    public void initHdScanCode() {
        if (scanThread == null) {
            try {
                scanThread = new ScanThread(mHandler);
                scanThread.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Has no effect until initHdScanCode has succeeded.
     */
    @JSMethod(uiThread = false)
    public void startHdScanCode() {
        if (scanThread != null) {
            scanThread.scan();
        }
    }

    /**
     * Has no effect when no scan thread exists.
     */
    @JSMethod(uiThread = false)
    public void stopHdScanCode() {
        if (scanThread != null) {
            scanThread.stopScan();
        }
    }

    /**
     * Closes and forgets the thread, so a later initHdScanCode creates a fresh one.
     */
    @JSMethod(uiThread = false)
    public void closeHdScanCode() {
        if (scanThread != null) {
            scanThread.close();
            scanThread = null;
        }
    }

    /**
     * Non-null exactly while the USB receiver is registered; the register and unregister methods
     * use it as their guard.
     */
    private UsbStateReceiver usbStateReceiver;

    // 注册USB(otg)广播
    @JSMethod(uiThread = false)
    public void registerUsbReceiver() {
        // Registered at most once; attach and detach broadcasts both go to the same receiver,
        // which sorts them by action.
        if (usbStateReceiver == null) {
            usbStateReceiver = new UsbStateReceiver();
            IntentFilter iFilter = new IntentFilter();
            iFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);// 接入USB设备
            iFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);// 拔出USB设备
            mWXSDKInstance.getContext().registerReceiver(usbStateReceiver, iFilter);
        }
    }

    // 注销USB(otg)广播
    @JSMethod(uiThread = false)
    public void unregisterUsbReceiver() {
        // Clearing the field after unregistering lets registerUsbReceiver register a new receiver
        // later, and a second unregister call has no effect.
        if (usbStateReceiver != null) {
            mWXSDKInstance.getContext().unregisterReceiver(usbStateReceiver);
            usbStateReceiver = null;
        }
    }

    /**
     * Non-null exactly while the key receiver is registered; the register and unregister methods
     * use it as their guard.
     */
    private KeyReceiver keyReceiver;

    @JSMethod(uiThread = false)
    public void registerKeyReceiver() {
        // Listens for two action names, both handled the same way by KeyReceiver; a second
        // register call has no effect.
        if (keyReceiver == null) {
            keyReceiver = new KeyReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.rfid.FUN_KEY");
            intentFilter.addAction("android.intent.action.FUN_KEY");
            mWXSDKInstance.getContext().registerReceiver(keyReceiver, intentFilter);
        }
    }

    @JSMethod(uiThread = false)
    public void unregisterKeyReceiver() {
        if (keyReceiver != null) {
            mWXSDKInstance.getContext().unregisterReceiver(keyReceiver);
            keyReceiver = null;
        }
    }

    /**
     * Only a device that reports vendor id 1003 and product id 9249 produces an event; JS gets
     * "state" set to "attached" or "detached" in usbEvent, and every other device is ignored.
     */
    private class UsbStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // The device extra is read before the action is checked, because both branches need
            // it.
            UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                if (usbDevice.getVendorId() == 1003 && usbDevice.getProductId() == 9249) {
                    usbMap.put("state", "attached");
                    mWXSDKInstance.fireGlobalEventCallback("usbEvent", usbMap);
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                if (usbDevice.getVendorId() == 1003 && usbDevice.getProductId() == 9249) {
                    usbMap.put("state", "detached");
                    mWXSDKInstance.fireGlobalEventCallback("usbEvent", usbMap);
                }
            }
        }
    }

    /**
     * Turns key broadcasts into onKeyDown or onKeyUp global events carrying the key code in
     * keyEventMap.
     */
    public class KeyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int keyCode = intent.getIntExtra("keyCode", 0);

            // The key code is read from "keyCode" and falls back to "keycode" when the first is
            // absent or 0, so either spelling works. Example: a broadcast with only keycode=5
            // sends 5; with neither extra, 0 is sent.
            if (keyCode == 0) {
                keyCode = intent.getIntExtra("keycode", 0);
            }
            // keydown defaults to false, so a broadcast without it is reported as onKeyUp.
            boolean keyDown = intent.getBooleanExtra("keydown", false);
            keyEventMap.put("keyCode", keyCode);
            if (keyDown) {
                mWXSDKInstance.fireGlobalEventCallback("onKeyDown", keyEventMap);
            } else {
                mWXSDKInstance.fireGlobalEventCallback("onKeyUp", keyEventMap);
            }
        }
    }
}
