/*
 * Stand-in for CameraX (androidx.camera.core), a device: what the camera tells of a frame.
 */
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
