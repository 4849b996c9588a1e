/*
 * Stand-in for CameraX (androidx.camera.core), a device: the base of the use cases that are bound
 * to the camera.
 */
package androidx.camera.core;

public abstract class UseCase {
}
