/*
 * Drives the scanner page at "/global/scanner" with the camera drive type, using Robolectric's
 * native graphics so that real bitmaps can be drawn and decoded. In the camera test a system
 * property names a generated QR image as the camera scene, and the app is idled until a
 * ScannerResultEvent arrives. In the gallery test the page's gallery button posts a
 * FilePickerOpenEvent, and the test answers with FilePickerResultEvents itself. Only a result for
 * the open pick request's id is decoded, and an empty pick closes that request. A decoded result
 * carries the scanner's own request id and finishes the page.
 */
package com.ixvenex.common.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvenex.common.R;
import com.ixvenex.common.events.FilePickerOpenEvent;
import com.ixvenex.common.events.FilePickerResultEvent;
import com.ixvenex.common.events.ScannerResultEvent;
import com.ixvenex.common.scanner.enums.ScanDriveTypeEnum;
import com.ixvenex.host.AppDriver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** "/global/scanner" returns the text of a barcode, seen by the camera or picked as an image file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerActivityTest {
    private final List<ScannerResultEvent> results = new CopyOnWriteArrayList<>();
    /**
     * The pick requests the scanner posts are collected here, and their ids are the ones that
     * result events must match.
     */
    private final List<FilePickerOpenEvent> pickers = new CopyOnWriteArrayList<>();
    private final AppDriver app = new AppDriver();
    /**
     * This is set by open, which each test must call, because unregister tears it down.
     */
    private ActivityController<ScannerActivity> controller;

    @Subscribe
    public void onResult(ScannerResultEvent event) {
        results.add(event);
    }

    @Subscribe
    public void onPicker(FilePickerOpenEvent event) {
        pickers.add(event);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
        // The activity is paused, stopped and destroyed so that it does not outlive the test, and
        // the scene property is cleared so that it can't reach the next test.
        controller.pause().stop().destroy();
        System.clearProperty("ixvenex.camera.scene");
    }

    @Test
    public void returnsTheBarcodeTheCameraSees() throws Exception {
        // The property is set before open, so it is already in place when the page starts the
        // camera.
        System.setProperty("ixvenex.camera.scene", barcode("ABC-123").getPath());
        Activity scanner = open(42L);
        // The loop idles at most 50 times and stops as soon as a result arrives, so decoding gets
        // time without a fixed wait.
        for (int i = 0; i < 50 && results.isEmpty(); i++) {
            app.idle(100);
        }
        assertEquals(1, results.size());
        assertEquals(42L, results.get(0).getEventId());
        assertEquals("ABC-123", results.get(0).getContent());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void returnsTheBarcodeOfAPickedImageWithChineseText() throws Exception {
        File image = barcode("库位A-01");
        Activity scanner = open(7L);
        scanner.findViewById(R.id.tv_galary).performClick();
        assertEquals(1, pickers.size());

        // An event for another id is ignored, and an empty file list for the open id cancels the
        // request, so neither gives a result.
        EventBus.getDefault().post(new FilePickerResultEvent(pickers.get(0).getEventId() + 1, new String[]{image.getPath()}));
        EventBus.getDefault().post(new FilePickerResultEvent(pickers.get(0).getEventId(), new String[0]));
        assertEquals(Collections.emptyList(), results);

        EventBus.getDefault().post(new FilePickerResultEvent(pickers.get(0).getEventId(), new String[]{image.getPath()}));
        assertEquals(0, results.size()); // the cancelled pick above closed this request
        // A second click opens a new request with its own id, and the next post answers it.
        scanner.findViewById(R.id.tv_galary).performClick();
        EventBus.getDefault().post(new FilePickerResultEvent(pickers.get(1).getEventId(), new String[]{image.getPath()}));
        assertEquals(1, results.size());
        assertEquals(7L, results.get(0).getEventId());
        assertEquals("库位A-01", results.get(0).getContent());
        assertTrue(scanner.isFinishing());
    }

    private Activity open(long requestEventId) {
        ARouter.getInstance().build("/global/scanner")
                .withLong("request_event_id", requestEventId)
                .withSerializable("options", ScannerOptions.builder().scanDriveType(ScanDriveTypeEnum.CAMERA).build())
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ARouter must resolve the path to ScannerActivity itself.
        assertEquals(ScannerActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(ScannerActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Encodes the text as a 240x240 QR code with UTF-8 as its character set, so that Chinese text
     * survives decoding, then writes it as a PNG to a temp file and returns that file.
     */
    public static File barcode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Set modules are drawn opaque black and all others opaque white.
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        File file = File.createTempFile("barcode", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
