/*
 * Drives the camera page reached through the ARouter path "/global/camera" under Robolectric. open
 * builds the route with a request id and CameraOptions, takes the Intent that ARouter started on
 * the application, and runs the activity through setup. The page must ask for an image capture
 * with an output Uri. The test writes bytes where that Uri points and delivers the result. An OK
 * result must post exactly one CameraResultEvent carrying the request id and the written file, a
 * cancelled shot must post none, and the page finishes in both cases.
 */
package com.ixvenex.common.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.common.events.CameraResultEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** "/global/camera" hands the photo taken back by event; a cancelled shot hands back nothing. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    /**
     * Events posted on the EventBus are collected here, in a copy-on-write list so that appends
     * and the assertions' reads don't conflict.
     */
    private final List<CameraResultEvent> results = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onResult(CameraResultEvent event) {
        results.add(event);
    }

    @Before
    public void register() {
        // The subscriber is registered for each test and unregistered after it, since
        // EventBus.getDefault is shared by the whole process and a leftover subscriber would go on
        // collecting other tests' events.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void returnsThePhotoTakenAndNothingWhenCancelled() throws Exception {
        Activity camera = open(21L);
        ShadowActivity.IntentForResult shot = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The page is expected to read the photo from files/pictures, named by the Uri's last path
        // segment, so the test writes the capture there itself.
        File photo = new File(new File(camera.getFilesDir(), "pictures"), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3});
        }
        shadowOf(camera).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals(1, results.size());
        assertEquals(21L, results.get(0).getEventId());
        // Six bytes were written, so a length of 6 shows the event points at that same file.
        assertEquals(6, new File(results.get(0).getPhotoPath()).length());
        assertTrue(camera.isFinishing());

        Activity cancelled = open(22L);
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // The count stays at 1 because the cancelled shot posted nothing.
        assertEquals(1, results.size());
        assertTrue(cancelled.isFinishing());
    }

    private static Activity open(long requestEventId) {
        ARouter.getInstance().build("/global/camera")
                .withLong("request_event_id", requestEventId)
                .withSerializable("options", new CameraOptions())
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    }
}
