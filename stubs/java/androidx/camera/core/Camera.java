// Stand-in for androidx.camera (CameraX), which is not served by any registry reachable here: a bound camera.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
