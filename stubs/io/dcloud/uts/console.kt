/*
 * Stand-in for the UTS runtime's console (io.dcloud.uts): writes to the Android log, as the host's
 * console does.
 */
package io.dcloud.uts

import android.util.Log

@Suppress("ClassName")
object console {
    fun log(vararg args: Any?) {
        Log.i("console", args.joinToString(" ") { if (it is Throwable) Log.getStackTraceString(it) else it.toString() })
    }
}
