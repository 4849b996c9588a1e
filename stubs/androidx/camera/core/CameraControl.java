/*
 * Stand-in for CameraX (androidx.camera.core), a device: keeps the state of the camera's torch.
 */
package androidx.camera.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class CameraControl {
    /** Whether the torch is lit, as the device shows it. */
    public volatile boolean torchOn;

    CameraControl() {
    }

    public ListenableFuture<Void> enableTorch(boolean torch) {
        torchOn = torch;
        return Futures.immediateVoidFuture();
    }
}
