// Stand-in for androidx.camera (CameraX), which is not served by any registry reachable here: the zoom of a camera.
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();

    float getLinearZoom();
}
