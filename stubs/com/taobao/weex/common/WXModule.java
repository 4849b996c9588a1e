/*
 * Stand-in for Weex's module base class (com.taobao.weex): the host sets mWXSDKInstance and calls
 * onActivityDestroy when the page's activity goes.
 */
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public class WXModule {
    public WXSDKInstance mWXSDKInstance;

    public void onActivityDestroy() {
    }
}
