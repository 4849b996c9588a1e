/*
 * Stand-in for the uni-app host's UTS runtime (io.dcloud.uts): the host sets the app context and
 * the uni activity that the plug-in asks for.
 */
package io.dcloud.uts

import android.app.Activity
import android.content.Context

object UTSAndroid {
    private var appContext: Context? = null
    private var uniActivity: Activity? = null

    fun getAppContext(): Context? = appContext

    fun getUniActivity(): Activity? = uniActivity

    /** Called by the host when the app starts. */
    fun setAppContext(context: Context?) {
        appContext = context
    }

    /** Called by the host when the uni activity comes to the front. */
    fun setUniActivity(activity: Activity?) {
        uniActivity = activity
    }
}
