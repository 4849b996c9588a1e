/*
 * Holds the pending scan and photo callbacks and forwards a result to the matching one, doing
 * nothing when it is unset.
 */
package uts.sdk.modules.lhkkNative

object VinOCRCallback {
    /**
     * 给 uni-app 原生调用
     */
    var scanVinCallback: ((String) -> Unit)? = null
    var takeVinPhotoCallback: ((String) -> Unit)? = null
    fun onScanVin(vin: String) {
        scanVinCallback?.let { it(vin) }
    }

    fun onTakeVinPhoto(path: String) {
        takeVinPhotoCallback?.let { it(path) }
    }

}
