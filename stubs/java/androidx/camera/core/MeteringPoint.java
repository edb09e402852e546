// Stand-in for androidx.camera (CameraX), which is not served by any registry reachable here: a point to focus on.
package androidx.camera.core;

public class MeteringPoint {
}
