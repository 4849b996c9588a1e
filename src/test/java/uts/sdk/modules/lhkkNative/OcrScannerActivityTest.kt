/*
 * Robolectric tests of the OCR scanner screen that bypass real recognition. open() gives a fresh
 * VinHost a scan or photo-compare request, launches the activity that request started and idles
 * the main looper. reads() then feeds made-up text lines straight into the activity's analyzer
 * callback, and the plug-in's answer lands in got. Views, camera and analyzer are reached by
 * reflection on private field names, so renaming any of those fields breaks these tests.
 */
package uts.sdk.modules.lhkkNative

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.camera.core.Camera
import androidx.camera.core.ImageInfo
import androidx.lifecycle.Lifecycle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The scanner screen and the rules it applies to each line that OCR reads. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrScannerActivityTest {
    private val vin = "LFV2A21K5A4000001"
    private lateinit var host: VinHost
    private var got: String? = null

    /**
     * The request is made after VinHost is built because launchRequested takes the intent the
     * plug-in started from that host's uni activity.
     */
    private fun open(scanMode: Boolean, password: String? = "8848", grantCamera: Boolean = true): OcrScannerActivity {
        host = VinHost(null, grantCamera)
        if (scanMode) scanVin { got = it } else takeVinPhoto(vin, password) { got = it }
        return host.launchRequested().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /** Hands the scanner one line read from a 64x48 frame that the camera turned by 90 degrees. */
    @Suppress("UNCHECKED_CAST")
    private fun reads(scanner: OcrScannerActivity, vararg lines: String) {
        val analyzer = field(field(scanner, "imageAnalyzer"), "analyzer") as OcrAnalyzer
        // The callback takes the analyzer itself as its first argument, then the text read, the
        // frame and the frame's image info.
        val onText = field(analyzer, "onTextDetected") as (OcrAnalyzer, String, Bitmap, ImageInfo) -> Unit
        for (line in lines) {
            // Each line gets a new 64x48 frame reported as turned 90 degrees, so the compare test
            // expects a 48x64 upright photo.
            onText(analyzer, line, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), ImageInfo { 90 })
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @After
    fun closeScanner() {
        host.closeScanner()
    }

    @Test
    fun scanModeAnswersOnTheThirdSightingOfAValidVin() {
        val scanner = open(scanMode = true)
        // The three reads with check digit 6 fail validation, and the two of the real VIN fall one
        // sighting short.
        reads(scanner, "LFV2A21K6A4000001", "LFV2A21K6A4000001", "LFV2A21K6A4000001", vin, vin)
        assertNull(got)
        assertFalse(scanner.isFinishing)
        reads(scanner, "车架号 LFV2A2IK5A4OOOOO1")
        assertEquals(vin, got)
        assertTrue(scanner.isFinishing)
    }

    @Test
    fun compareModeSavesTheUprightFrameOnTheThirdMatchOfItsVin() {
        val scanner = open(scanMode = false)
        reads(scanner, "LFV2A21K5A4000002", "LFV2A21K5A4000002", "LFV2A21K5A4000002", vin, "lfv2a2ik5a4ooooo1")
        assertNull(got)
        // The VIN: prefix is expected to be stripped too; got then holds the saved file's path.
        reads(scanner, "VIN:$vin")
        val saved = BitmapFactory.decodeFile(got)
        assertEquals(48 to 64, saved.width to saved.height)
        assertTrue(scanner.isFinishing)
    }

    @Test
    fun compareModeShowsTheVinAndThePasswordUnlessBlank() {
        val scanner = open(scanMode = false)
        assertEquals(vin, (field(scanner, "vinCodeTv") as TextView).text.toString())
        assertEquals("口令:8848", (field(scanner, "commandTv") as TextView).text.toString())
        // open() replaces host, so the first scanner is closed here or the @After would leave it
        // running.
        host.closeScanner()
        val blank = open(scanMode = false, password = "  ")
        assertEquals(View.GONE, (field(blank, "commandTv") as TextView).visibility)
    }

    @Test
    fun cancelClosesTheScanner() {
        val scanner = open(scanMode = true)
        (field(scanner, "closeTv") as TextView).performClick()
        assertTrue(scanner.isFinishing)
    }

    @Test
    fun torchToggleSwitchesTheCameraTorch() {
        val scanner = open(scanMode = true)
        val torch = (field(scanner, "camera") as Camera).cameraControl
        val toggle = field(scanner, "lightCb") as CheckBox
        toggle.performClick()
        assertTrue(torch.torchOn)
        toggle.performClick()
        assertFalse(torch.torchOn)
    }

    @Test
    fun leavingTheScannerStopsTheCameraUntilItComesBack() {
        val scanner = open(scanMode = true)
        // With the stub camera, ON_STOP interrupts its frame thread and ON_START starts a new one.
        host.scanner!!.pause().stop()
        assertEquals(Lifecycle.State.CREATED, scanner.lifecycle.currentState)
        host.scanner!!.start().resume()
        assertEquals(Lifecycle.State.RESUMED, scanner.lifecycle.currentState)
    }

    @Test
    fun torchTapAndLeavingBeforeTheCameraIsBoundDoNotCrash() {
        host = VinHost(null)
        scanVin { got = it }
        // Built by hand instead of with launchRequested, so host.scanner stays null, the @After
        // close does nothing and the test destroys this screen itself.
        val screen = Robolectric.buildActivity(OcrScannerActivity::class.java, shadowOf(host.uniActivity).nextStartedActivity)
        (field(screen.create().start().resume().get(), "lightCb") as CheckBox).performClick()
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().isDestroyed)
    }

    @Test
    fun refusedCameraClosesTheScannerWithAToast() {
        val scanner = open(scanMode = true, grantCamera = false)
        val asked = shadowOf(scanner).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        scanner.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("权限被拒绝，无法使用相机", ShadowToast.getTextOfLatestToast())
        assertTrue(scanner.isFinishing)
    }
}
