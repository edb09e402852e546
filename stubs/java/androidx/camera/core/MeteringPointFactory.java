// Stand-in for androidx.camera (CameraX), which is not served by any registry reachable here: makes focus points from view coordinates.
package androidx.camera.core;

public abstract class MeteringPointFactory {
    public MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint();
    }
}
