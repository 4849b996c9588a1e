/*
 * End-to-end tests of the plug-in's JavaScript entry points. VinHost points the stub camera at a
 * PNG from the examples folder. waitFor then pumps the main looper until the callback fills got,
 * the scanner finishes or the timeout passes. host is nullable so the @After can close whichever
 * host a test made, including tests that never launch a scanner.
 */
package uts.sdk.modules.lhkkNative

import android.graphics.BitmapFactory
import android.os.BatteryManager
import io.dcloud.uts.UTSCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The VIN plug-in's jobs as the app's JavaScript calls them, with the camera filming a scene and Tesseract reading it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VinPluginTest {
    private val vin = "LFV2A21K5A4000001"
    private var host: VinHost? = null
    private var got: String? = null
    private val callback = object : UTSCallback() {
        override fun invoke(vararg args: Any?) {
            got = args[0] as String
        }
    }

    /**
     * The path is resolved against the working directory, so the tests must run from the folder
     * that holds examples.
     */
    private fun scene(name: String) = File("examples/$name").absolutePath

    @After
    fun closeScanner() {
        host?.closeScanner()
    }

    @Test
    fun scanVinByJsAnswersTheVinThatTheCameraSees() {
        val host = VinHost(scene("vin-$vin.png")).also { host = it }
        scanVinByJs(callback)
        val scanner = host.launchRequested()
        host.waitFor(30_000) { got != null }
        assertEquals(vin, got)
        assertTrue(scanner.isFinishing)
    }

    @Test
    fun scanVinByJsIgnoresAVinWithAWrongCheckDigit() {
        val host = VinHost(scene("vin-wrong-check-digit.png")).also { host = it }
        scanVinByJs(callback)
        host.launchRequested()
        // A negative result takes the full 8 seconds, because nothing ends the wait except an
        // answer or a finishing scanner.
        host.waitFor(8_000) { got != null }
        assertNull(got)
    }

    @Test
    fun takeVinPhotoByJsSavesTheFrameUprightInOfflinePackage() {
        val host = VinHost(scene("vin-$vin.png")).also { host = it }
        takeVinPhotoByJs(vin, "8848", callback)
        val scanner = host.launchRequested()
        host.waitFor(30_000) { got != null }
        val photo = File(got!!)
        assertEquals(host.uniActivity.getExternalFilesDir("offline_package"), photo.parentFile)
        assertTrue(photo.name, photo.name.matches(Regex("IMG_\\d+_$vin\\.jpg")))
        val saved = BitmapFactory.decodeFile(photo.path)
        // The stub camera turns the scene a quarter to the left and reports 90 degrees, so turning
        // the frame back upright gives the scene's own width and height again.
        assertEquals(720 to 1280, saved.width to saved.height)
        assertTrue(scanner.isFinishing)
    }

    @Test
    fun deleteCacheByJsDeletesTheJpgFilesOnly() {
        val host = VinHost(null).also { host = it }
        val cache = host.uniActivity.getExternalFilesDir("offline_package")!!
        // The upper-case .JPG is expected to be deleted as well; only the non-jpg file may remain.
        for (name in listOf("IMG_1_A.jpg", "IMG_2_B.JPG", "notes.txt")) {
            File(cache, name).writeText("x")
        }
        deleteCacheByJs()
        assertEquals(listOf("notes.txt"), cache.list()!!.toList())
    }

    @Test
    fun getBatteryCapacityByJsTellsTheBatteryLevel() {
        val host = VinHost(null).also { host = it }
        val battery = host.app.getSystemService(BatteryManager::class.java)
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 73)
        assertEquals("目前电量 73%", getBatteryCapacityByJs())
    }
}
