/*
 * Sends error and info messages to the UTS console log.
 */
package uts.sdk.modules.lhkkNative

import io.dcloud.uts.console

object LhkkLog {
    fun e(msg: String, tr: Throwable) {
        console.log(msg, tr)
    }

    fun i(msg: String) {
        console.log(msg)
    }
}
