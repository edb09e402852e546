// Stand-in for androidx.camera (CameraX), which is not served by any registry reachable here. It is also
// the device: the one back camera "sees" the picture in the image file named by the system property
// "ixvenex.camera.scene" (none: it sees nothing) and, while bound to a started owner, hands it to the
// bound ImageAnalysis every 100 ms as a grey (Y plane, YUV_420_888) frame in sensor orientation (a
// portrait screen gets the picture turned a quarter left, as from a sensor mounted sideways).
package androidx.camera.lifecycle;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Acts as both camera provider and device: binding an ImageAnalysis starts a daemon task that,
 * every 100 ms while the owner is started, decodes the scene file anew into a grey frame and
 * delivers it; the returned camera only records torch and zoom.
 */
public final class ProcessCameraProvider {
    public static final String SCENE_PROPERTY = "ixvenex.camera.scene";
    private static final int YUV_420_888 = 35;
    private static final ScheduledExecutorService sensor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "camera-standin");
        t.setDaemon(true);
        return t;
    });

    private final Context context;
    private ScheduledFuture<?> streaming;

    private ProcessCameraProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(new ProcessCameraProvider(context));
    }

    public synchronized Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        // Drops every earlier binding first, unlike CameraX, which keeps use cases bound by
        // earlier calls; the selector is ignored.
        unbindAll();
        final boolean portrait = context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                final ImageAnalysis analysis = (ImageAnalysis) useCase;
                streaming = sensor.scheduleWithFixedDelay(() -> {
                    if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        ImageProxy frame = capture(portrait);
                        if (frame != null) {
                            analysis.deliver(frame);
                        }
                    }
                }, 100, 100, TimeUnit.MILLISECONDS);
            }
        }
        return new StandInCamera();
    }

    public synchronized void unbindAll() {
        if (streaming != null) {
            streaming.cancel(false);
            streaming = null;
        }
    }

    private static ImageProxy capture(boolean portrait) {
        String scene = System.getProperty(SCENE_PROPERTY);
        Bitmap bitmap = null;
        if (scene != null) {
            try (InputStream in = new FileInputStream(scene)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null; // nothing in view
            }
        }
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        final int fw = portrait ? h : w, fh = portrait ? w : h;
        final byte[] y = new byte[w * h];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int p = pixels[row * w + col];
                int lum = (299 * ((p >> 16) & 0xff) + 587 * ((p >> 8) & 0xff) + 114 * (p & 0xff)) / 1000;
                // turned a quarter left: picture (col,row) goes to frame (row, w-1-col)
                int index = portrait ? (w - 1 - col) * fw + row : row * w + col;
                y[index] = (byte) lum;
            }
        }
        return new ImageProxy() {
            @Override public void close() { }
            @Override public int getFormat() { return YUV_420_888; }
            @Override public int getWidth() { return fw; }
            @Override public int getHeight() { return fh; }
            // A single Y plane, whereas a CameraX YUV_420_888 image has three; close does nothing,
            // so frames keep coming whether or not the analyzer closes them.
            @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[]{() -> ByteBuffer.wrap(y)}; }
        };
    }

    private static final class StandInCamera implements Camera, CameraControl, CameraInfo, ZoomState {
        private final MutableLiveData<Integer> torch = new MutableLiveData<>(0);
        private final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(this);
        private float ratio = 1f;

        @Override public CameraControl getCameraControl() { return this; }
        @Override public CameraInfo getCameraInfo() { return this; }
        @Override public LiveData<Integer> getTorchState() { return torch; }
        @Override public LiveData<ZoomState> getZoomState() { return zoom; }
        @Override public boolean hasFlashUnit() { return true; }

        @Override public ListenableFuture<Void> enableTorch(boolean on) {
            torch.postValue(on ? 1 : 0);
            return Futures.immediateFuture(null);
        }

        @Override public ListenableFuture<Void> setLinearZoom(float linearZoom) {
            return setZoomRatio(1f + 3f * Math.max(0f, Math.min(1f, linearZoom)));
        }

        @Override public ListenableFuture<Void> setZoomRatio(float r) {
            // Out-of-range ratios are clamped to 1–4 here, whereas CameraX fails the returned
            // future.
            ratio = Math.max(1f, Math.min(4f, r));
            zoom.postValue(this);
            return Futures.immediateFuture(null);
        }

        @Override public ListenableFuture<Void> startFocusAndMetering(FocusMeteringAction action) {
            return Futures.immediateFuture(null);
        }

        @Override public float getZoomRatio() { return ratio; }
        @Override public float getMaxZoomRatio() { return 4f; }
        @Override public float getMinZoomRatio() { return 1f; }
        @Override public float getLinearZoom() { return (ratio - 1f) / 3f; }
    }
}
