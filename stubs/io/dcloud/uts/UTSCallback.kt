/*
 * Stand-in for the UTS runtime's callback to JavaScript (io.dcloud.uts): the host implements invoke,
 * and fnJS keeps whatever wrapper the plug-in stores on it.
 */
package io.dcloud.uts

abstract class UTSCallback {
    var fnJS: Any? = null

    abstract fun invoke(vararg args: Any?)
}
