/*
 * Stand-in for CameraX (androidx.camera.core), a device: a back camera in a phone held upright.
 * While its lifecycle is STARTED it films the scene image named by the setting camera.scene, one
 * frame after another as each is closed, each with rotation 90: the frame is the scene turned a
 * quarter to the left, as the sensor sees it. Delivery stops when unbound or destroyed.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public final class Camera {
    public static final String SCENE_SETTING = "camera.scene";
    private static final int ROTATION_DEGREES = 90;
    private static final long FRAME_MILLIS = 33;

    private final CameraControl cameraControl = new CameraControl();
    private final List<ImageAnalysis> analyses = new ArrayList<>();
    private Thread stream;
    private boolean bound = true;

    public Camera(LifecycleOwner owner, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                analyses.add((ImageAnalysis) useCase);
            }
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                start();
            } else if (event == Lifecycle.Event.ON_STOP) {
                stop();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                unbind();
            }
        });
    }

    public CameraControl getCameraControl() {
        return cameraControl;
    }

    /** Called by the camera provider when the use cases are unbound. */
    public synchronized void unbind() {
        bound = false;
        stop();
    }

    private synchronized void start() {
        String scene = System.getProperty(SCENE_SETTING);
        if (!bound || stream != null || scene == null) {
            return;
        }
        stream = new Thread(() -> film(scene), "camera");
        stream.setDaemon(true);
        stream.start();
    }

    private synchronized void stop() {
        if (stream != null) {
            stream.interrupt();
            stream = null;
        }
    }

    private void film(String scene) {
        Bitmap upright = BitmapFactory.decodeFile(scene);
        if (upright == null) {
            return;
        }
        Matrix toSensor = new Matrix();
        toSensor.postRotate(-ROTATION_DEGREES);
        Bitmap frame = Bitmap.createBitmap(upright, 0, 0, upright.getWidth(), upright.getHeight(), toSensor, true);
        try {
            while (!Thread.currentThread().isInterrupted()) {
                for (ImageAnalysis analysis : analyses) {
                    ImageProxy proxy = new ImageProxy(frame, ROTATION_DEGREES);
                    analysis.deliver(proxy);
                    proxy.awaitClose();
                }
                Thread.sleep(FRAME_MILLIS);
            }
        } catch (InterruptedException e) {
            // unbound or stopped
        }
    }
}
