/*
 * Tests that open the W_FILES function inside the running app and drive its file controls end to
 * end: an image fetched from the server, a download act writing a local file, a camera capture
 * answered by a registered camera activity and sent by an upload act, a file IO button uploading
 * twice, a picture viewer set and cleared, a handwriting pad drawn and saved, and an FTP view that
 * pans its drawing. The setup defines W_FILES on the shared server before each test so that
 * ObaHost.inApp can open it. Results are checked by reading back bytes through run.server.db() or
 * pixels from the shown bitmaps.
 */
package com.ixvenex.obacon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvenex.obacon.control.OBACamera;
import com.ixvenex.obacon.control.OBAFileIOButton;
import com.ixvenex.obacon.control.OBAItem;

import com.ixvenex.workbench.AppRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;

/** A function's image from the server's materials, a file downloaded by its download control, a photo uploaded and viewed, a signature drawn and uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FunctionFilesTest extends AppRun.Case {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test's ObaHost.inApp(run, "W_FILES") finds the
        // definition on the server.
        ObaHost.define(run.server, "W_FILES");
    }

    @Test
    public void imageDownloadUploadAndViewer() throws Exception {
        ObaFunction f = ObaHost.inApp(run, "W_FILES");
        ImageView iv = (ImageView) f.getItems().get("iv");
        assertEquals("the seeded 32x32 logo", 32, ((BitmapDrawable) iv.getDrawable()).getBitmap().getWidth());

        // The wDown act writes to this path under external storage, and the file is read back as
        // UTF-8 to compare its text.
        File file = new File(Environment.getExternalStorageDirectory(), "Download/item.txt");
        ObaHost.act(run.driver, f, "wDown");
        assertEquals("螺栓 M8", new String(Files.readAllBytes(file.toPath()), "UTF-8"));

        // A photo from the camera control (the phone's camera app answers) goes up through the upload control.
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        // These steps make an IMAGE_CAPTURE intent resolve: a camera activity is registered with a
        // matching default-category filter, and the CAMERA permission is granted so the control's
        // click starts that activity instead of stopping.
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(camera, capture);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((View) f.getItems().get("cam")).performClick();
        ShadowActivity main = Shadows.shadowOf(f.getMesActivity());
        // Answers the started capture with RESULT_OK and an 8x8 bitmap under "data"; the viewer
        // check further down expects a width of 8 from this same photo.
        main.receiveResult(main.getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        ObaHost.act(run.driver, f, "wUp");
        File photo = new File(((OBACamera) f.getItems().get("cam")).getImageUri());
        // The stored CONTENT must equal, byte for byte, the file the camera control saved at its
        // image URI.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), run.server.db().bytes("SELECT CONTENT FROM DEMO_FILE WHERE FILE_NO = 'DOC1'"));
        // The file IO button's upload checks for the file by its name: the first inserts it, the second updates it.
        File note = new File(photo.getParentFile(), "note.txt");
        // The same file name is uploaded with "v1" and then "v2"; a single stored "v2" for
        // note.txt shows that the second upload updated the existing row.
        for (String content : new String[]{"v1", "v2"}) {
            Files.write(note.toPath(), content.getBytes("UTF-8"));
            ((OBAFileIOButton) f.getItems().get("io")).exeUpload(false, note);
            run.driver.idle(1000);
        }
        assertEquals("v2", new String(run.server.db().bytes("SELECT CONTENT FROM DEMO_FILE WHERE FILE_NAME = 'note.txt'"), "UTF-8"));

        // The picture viewer shows the photo; cleared, it shows nothing.
        OBAItem viewer = f.getItems().get("pv");
        viewer.setDefaultPropertyValue(photo.getPath());
        ImageView picture = ((View) viewer).findViewById(com.ixvenex.obacon.R.id.iv_picture_viewer);
        assertEquals(8, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        viewer.clear();
        assertNull(picture.getDrawable());
    }

    @Test
    public void handwritingIsDrawnAndUploaded() throws Exception {
        ObaFunction f = ObaHost.inApp(run, "W_FILES");
        ((View) f.getItems().get("hb")).findViewById(com.ixvenex.obacon.R.id.btn_handwriting).performClick();
        run.driver.idle(300);
        ViewGroup content = f.getMesActivity().findViewById(android.R.id.content);
        // The pad is taken as the last child added to the content view.
        View pad = content.getChildAt(content.getChildCount() - 1); // the drawing pad's full-screen popup
        // Measuring and laying out at 720x1280 gives the pad a real size; before that its views
        // have no dimensions for the touches to land on.
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 720, 1280);
        View iv = pad.findViewById(com.ixvenex.obacon.R.id.iv);
        long t = SystemClock.uptimeMillis();
        // One stroke from (40,40) to (200,120); its midpoint, (120,80), is the pixel checked as
        // black once the picture is uploaded.
        iv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        iv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 120, 0));
        iv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 120, 0));
        pad.findViewById(com.ixvenex.obacon.R.id.btn_writing_save).performClick();
        run.driver.idle(300);
        assertEquals("True", f.getItems().get("hb").getPropertyValue("Success"));
        // The LIKE pattern matches any generated name that begins with handwriting_ and ends in
        // .png.
        byte[] png = run.server.db().bytes("SELECT CONTENT FROM FILE_STORE WHERE FILE_NAME LIKE 'handwriting_%.png'");
        assertEquals("the stroke is in the uploaded picture", Color.BLACK, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(120, 80));
    }

    /** The FTP view shows the drawing server's image of the file (the stand-in on this machine) and pans it. */
    @Test
    public void ftpViewShowsAndPansTheDrawing() throws Exception {
        ObaFunction f = ObaHost.inApp(run, "W_FILES");
        ((View) f.getItems().get("ftp")).performClick();
        FtpViewActivity ftp = (FtpViewActivity) run.driver.awaitNext(3000);
        run.driver.idle(1000);
        ImageView image = (ImageView) ((ViewGroup) ftp.findViewById(android.R.id.content)).getChildAt(0);
        Bitmap sheet = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // For example, a sheet 800 px wide gives x = 201, just inside its left edge, where the red
        // channel reads 40.
        int x = sheet.getWidth() / 4 + 1, y = sheet.getHeight() / 2; // on the sheet's left edge
        assertEquals(40, Color.red(sheet.getPixel(x, y)));
        long t = SystemClock.uptimeMillis();
        // The drag goes from x 100 to x 160, a 60 px pan to the right, so the edge should now be
        // found at x + 60.
        ftp.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        ftp.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 160, 100, 0));
        run.driver.idle(1000);
        Bitmap moved = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals("the edge moved 60 px right", 40, Color.red(moved.getPixel(x + 60, y)));
        // After the pan the old edge column shows the lighter area beside the sheet, with a red
        // value of 200.
        assertEquals(200, Color.red(moved.getPixel(x, y)));
    }

    /** Back in the FTP view after another app: its session is begun again, and a pan still moves the drawing. */
    @Test
    public void ftpViewPansAfterComingBack() throws Exception {
        ObaFunction f = ObaHost.inApp(run, "W_FILES");
        ((View) f.getItems().get("ftp")).performClick();
        FtpViewActivity ftp = (FtpViewActivity) run.driver.awaitNext(3000);
        run.driver.idle(1000);
        // Stopping and then restarting the activity mimics leaving for another app and coming
        // back, which begins the view's session again.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnStop(ftp);
        run.driver.idle(1000);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(ftp);
        run.driver.idle(1000);
        ImageView image = (ImageView) ((ViewGroup) ftp.findViewById(android.R.id.content)).getChildAt(0);
        Bitmap sheet = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int x = sheet.getWidth() / 4 + 1, y = sheet.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        ftp.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        ftp.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 160, 100, 0));
        run.driver.idle(1000);
        Bitmap moved = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The same 60 px check as in the plain pan shows that panning still works after the
        // restart.
        assertEquals("the edge moved 60 px right", 40, Color.red(moved.getPixel(x + 60, y)));
    }
}
