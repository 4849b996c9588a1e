/*
 * Hooks into application startup through AppHookProxy; onCreate receives the Application and does
 * nothing with it.
 */
package com.zalratec.nativelibrary;

import android.app.Application;

import io.dcloud.weex.AppHookProxy;

public class TestModule_AppProxy implements AppHookProxy {
    @Override
    public void onCreate(Application application) {
        //do nothing
    }
}
