// Stand-in for androidx.camera (CameraX), which is not served by any registry reachable here: which camera to use (the stand-in has one).
package androidx.camera.core;

public final class CameraSelector {
    public static final class Builder {
        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
