/*
 * Exposes VIN scanning, VIN photo capture, cache clean-up and battery level as top-level functions
 * that delegate to LhkkNativePlugin or the system battery service. The ByJs variants turn a
 * UTSCallback into the plain Kotlin callback the other functions take, and each result arrives
 * later through that callback.
 */
package uts.sdk.modules.lhkkNative

import android.content.Context
import android.os.BatteryManager
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback

//给原生调用的方法，使用回调
fun scanVin(callback: (String) -> Unit) {
    LhkkNativePlugin.asyncScanVin { vin ->
        callback.invoke(vin)
    }
}

//给原生调用的方法，使用回调
fun takeVinPhoto(vin: String, password: String?, callback: (String) -> Unit) {
    LhkkNativePlugin.asyncTakeVinPhoto(vin, password) { imgPath ->
        callback.invoke(imgPath)
    }
}

fun deleteCache() {
    LhkkNativePlugin.deleteAllJpgInOfflinePackageDir()
}

fun getBatteryCapacity(): String {
    //设备当前电量
    val context = UTSAndroid.getAppContext() ?: return "0%"
    val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    val intValue: Int = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    // Without an app context this returns "0%" early; a reading of 57 gives the prefixed text
    // ending in "57%".
    return """目前电量 $intValue%"""
}


//给uts和js调用的方法，不能使用回调，要注意这里和上面的区别
fun scanVinByJs(callback: UTSCallback) {
    // 首次调用时包装并缓存回调函数
    if (callback.fnJS == null) {
        // The wrapper is stored on the UTSCallback, so later calls with the same callback reuse
        // one function.
        callback.fnJS = fun(vin: String) {
            callback.invoke(vin)
        }
    }
    scanVin(callback.fnJS as (vin: String) -> Unit)
}

//给uts和js调用的方法，不能使用回调，要注意这里和上面的区别
fun takeVinPhotoByJs(vin: String, password: String?, callback: UTSCallback) {
    // 首次调用时包装并缓存回调函数
    if (callback.fnJS == null) {
        callback.fnJS = fun(path: String) {
            callback.invoke(path)
        }
    }
    takeVinPhoto(vin, password, callback.fnJS as (path: String) -> Unit)
}

fun deleteCacheByJs() {
    deleteCache()
}

fun getBatteryCapacityByJs(): String {
    return getBatteryCapacity()
}
