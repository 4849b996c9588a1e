package uts.sdk.modules.lhkkNative

import android.graphics.BitmapFactory
import android.os.BatteryManager
import io.dcloud.uts.UTSCallback
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The VIN plug-in's example: the host calls the ...ByJs functions as the app's JavaScript does and
 * prints what each callback got. Input, as -D settings: mode (scan or photo), camera.scene (the
 * image the camera films), vin and password (photo mode), battery (the level in percent), cache
 * (names of files, split by commas, already in offline_package).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VinExample {
    @Test
    fun run() {
        val host = VinHost(System.getProperty("camera.scene"))
        val battery = host.app.getSystemService(BatteryManager::class.java)
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, Integer.getInteger("battery", 80))
        var got: List<Any?>? = null
        val callback = object : UTSCallback() {
            override fun invoke(vararg args: Any?) {
                got = args.toList()
            }
        }
        if (System.getProperty("mode", "scan") == "photo") {
            takeVinPhotoByJs(System.getProperty("vin", ""), System.getProperty("password"), callback)
        } else {
            scanVinByJs(callback)
        }
        host.launchRequested()
        host.waitFor(30_000) { got != null }
        host.closeScanner()
        println("callback: " + (got?.joinToString() ?: "none within 30 s"))
        val answered = File(got?.firstOrNull().toString())
        if (answered.isFile) {
            val photo = BitmapFactory.decodeFile(answered.path)
            println("photo: ${photo.width}x${photo.height}")
        }
        println("getBatteryCapacityByJs: " + getBatteryCapacityByJs())
        val cache = host.uniActivity.getExternalFilesDir("offline_package")!!
        System.getProperty("cache", "").split(",").filter { it.isNotBlank() }.forEach { File(cache, it.trim()).writeText("") }
        println("offline_package before deleteCacheByJs: " + cache.list()!!.sorted())
        deleteCacheByJs()
        println("offline_package after deleteCacheByJs: " + cache.list()!!.sorted())
    }
}
