/*
 * Stand-in for Weex's JSCallback (com.taobao.weex): the host hands one in with each call and turns
 * what invoke gets into JSON for JavaScript.
 */
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);
}
