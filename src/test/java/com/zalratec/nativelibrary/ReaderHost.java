package com.zalratec.nativelibrary;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the uni-app bridge's part for the RFID module under Robolectric: it runs the start-up hook,
 * creates ReaderModule with its page instance, calls each @JSMethod by name with its JSON options
 * and a callback, and keeps the global events the page gets.
 */
public class ReaderHost {
    private static final long CALLBACK_WAIT_MILLIS = 10_000;
    private static final long SETTLE_MILLIS = 300;

    public final Application app = RuntimeEnvironment.getApplication();
    public final List<String> events = new CopyOnWriteArrayList<>();
    public final ReaderModule module;

    public ReaderHost() {
        new TestModule_AppProxy().onCreate(app);
        module = new ReaderModule();
        module.mWXSDKInstance = new WXSDKInstance(app) {
            @Override
            public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
                events.add(eventName + " " + JSON.toJSONString(params));
            }
        };
    }

    /** Calls the @JSMethod as the bridge does; answers the JSON its callback got, or null without one. */
    public String call(String methodName, String options) throws Exception {
        for (Method method : ReaderModule.class.getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(JSMethod.class)) {
                AtomicReference<String> answer = new AtomicReference<>();
                Class<?>[] types = method.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    args[i] = types[i] == JSCallback.class
                            ? (JSCallback) data -> answer.set(JSON.toJSONString(data))
                            : JSON.parseObject(options == null || options.isEmpty() ? "{}" : options);
                }
                method.invoke(module, args);
                boolean withCallback = types.length > 0 && types[types.length - 1] == JSCallback.class;
                long deadline = System.currentTimeMillis() + (withCallback ? CALLBACK_WAIT_MILLIS : SETTLE_MILLIS);
                while (System.currentTimeMillis() < deadline && answer.get() == null) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(10);
                }
                return answer.get();
            }
        }
        throw new NoSuchMethodException(methodName);
    }
}
