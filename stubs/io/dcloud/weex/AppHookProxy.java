/*
 * Stand-in for the uni-app host's start-up hook (io.dcloud.weex): the host creates each proxy and
 * calls onCreate with its Application.
 */
package io.dcloud.weex;

import android.app.Application;

public interface AppHookProxy {
    void onCreate(Application application);
}
