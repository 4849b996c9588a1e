/*
 * Stand-in for CameraX (androidx.camera.core), a device: one frame handed to the analyzer; the
 * camera sends the next one only after this one is closed.
 */
package androidx.camera.core;

import android.graphics.Bitmap;

public final class ImageProxy implements AutoCloseable {
    private final Bitmap frame;
    private final ImageInfo imageInfo;
    private boolean closed;

    ImageProxy(Bitmap frame, int rotationDegrees) {
        this.frame = frame;
        this.imageInfo = () -> rotationDegrees;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public Bitmap toBitmap() {
        return frame.copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    public synchronized void close() {
        closed = true;
        notifyAll();
    }

    synchronized void awaitClose() throws InterruptedException {
        while (!closed) {
            wait();
        }
    }
}
