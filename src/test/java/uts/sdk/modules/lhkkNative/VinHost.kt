package uts.sdk.modules.lhkkNative

import android.Manifest
import android.app.Activity
import android.os.Looper
import androidx.camera.core.Camera
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import io.dcloud.uts.UTSAndroid
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Does the uni-app host's part for the VIN plug-in under Robolectric: it starts the app, is the uni activity,
 * answers the camera permission, points the camera at a scene image and runs the scanner that the
 * plug-in asks for.
 */
class VinHost(scene: String?, grantCamera: Boolean = true) {
    val app = RuntimeEnvironment.getApplication()!!
    val uniActivity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    var scanner: ActivityController<OcrScannerActivity>? = null

    init {
        // Android starts the app's content providers once a process; ML Kit's sets up MlKitContext.
        if (runCatching { MlKitContext.getInstance() }.isFailure) {
            Robolectric.setupContentProvider(MlKitInitProvider::class.java)
        }
        UTSAndroid.setAppContext(app)
        UTSAndroid.setUniActivity(uniActivity)
        if (grantCamera) {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        }
        if (scene == null) System.clearProperty(Camera.SCENE_SETTING) else System.setProperty(Camera.SCENE_SETTING, scene)
    }

    /** Starts the activity that the plug-in asked the uni activity to start. */
    fun launchRequested(): OcrScannerActivity {
        val intent = shadowOf(uniActivity).nextStartedActivity
        scanner = Robolectric.buildActivity(OcrScannerActivity::class.java, intent).setup()
        return scanner!!.get()
    }

    /** Runs the main looper until done() holds, the scanner finishes or the time is up. */
    fun waitFor(timeoutMillis: Long, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (!done() && scanner?.get()?.isFinishing != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** Ends the scanner as the system does once it has finished or is left. */
    fun closeScanner() {
        scanner?.pause()?.stop()?.destroy()
        scanner = null
    }
}
