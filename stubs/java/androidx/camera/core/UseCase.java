// Stand-in for androidx.camera (CameraX), which is not served by any registry reachable here: a use case bound to a camera.
package androidx.camera.core;

public abstract class UseCase {
}
