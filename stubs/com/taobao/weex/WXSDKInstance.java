/*
 * Stand-in for Weex's page instance (com.taobao.weex): gives the page's context, and hands global
 * events on to the page's JavaScript, which the host plays by overriding fireGlobalEventCallback.
 */
package com.taobao.weex;

import android.content.Context;

import java.util.Map;

public class WXSDKInstance {
    private final Context context;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
    }
}
