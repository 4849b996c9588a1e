/*
 * Starts OcrScannerActivity on the UI thread, either to scan a VIN or to photograph a given VIN.
 * Before each start it stores the caller's callback in VinOCRCallback, so that a later onScanVin
 * or onTakeVinPhoto call reaches it. It also deletes .jpg files from the app's offline_package
 * external directory.
 */
package uts.sdk.modules.lhkkNative

import android.content.Intent
import io.dcloud.uts.UTSAndroid

object LhkkNativePlugin {

    fun asyncScanVin(callback: (String) -> Unit) {
        // With no uni activity nothing runs and the callback is never invoked; a stored callback
        // replaces any earlier one.
        UTSAndroid.getUniActivity()?.runOnUiThread {
            try {
                VinOCRCallback.scanVinCallback = {
                    callback(it)
                }
                val intent = Intent(UTSAndroid.getUniActivity(), OcrScannerActivity::class.java).apply {
                    // TYPE 1 selects scanning, while the photo request below sends TYPE 0 with the
                    // VIN and password extras.
                    putExtra(OcrScannerActivity.TYPE, 1)
                }
                UTSAndroid.getUniActivity()?.startActivity(intent)
            } catch (e: Exception) {
                LhkkLog.e("扫描车架号异常:", e)
            }
        }
    }


    fun asyncTakeVinPhoto(vin: String, password: String?, callback: (String) -> Unit) {
        UTSAndroid.getUniActivity()?.runOnUiThread {
            try {
                VinOCRCallback.takeVinPhotoCallback = {
                    callback.invoke(it)
                }
                val intent = Intent(UTSAndroid.getUniActivity(), OcrScannerActivity::class.java).apply {
                    putExtra(OcrScannerActivity.TYPE, 0)
                    putExtra(OcrScannerActivity.VIN_CODE, vin)
                    putExtra(OcrScannerActivity.COMMAND, password)
                }
                UTSAndroid.getUniActivity()?.startActivity(intent)
            } catch (e: Exception) {
                LhkkLog.e("拍摄指定车架号图片异常:", e)
            }
        }
    }

    /**
     * Returns true when the directory is missing or holds no .jpg files. One failed delete makes
     * the result false, but the loop still tries the remaining files.
     */
    fun deleteAllJpgInOfflinePackageDir(): Boolean {
        var isSuccess = true
        val externalDir = UTSAndroid.getUniActivity()?.getExternalFilesDir("offline_package")
        if (externalDir != null && externalDir.exists() && externalDir.isDirectory) {
            // 获取目录下的所有.jpg文件
            externalDir.listFiles { file ->
                file.isFile && file.name.endsWith(".jpg", ignoreCase = true)
            }?.forEach { file ->
                val delete = file.delete()
                if (!delete) {
                    isSuccess = false
                } else {
                    LhkkLog.i("删除 ${file.name}")
                }
            }
        }
        return isSuccess
    }


}
