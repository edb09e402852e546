package com.ixvenex.obacon;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.ixvenex.workbench.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Job 9: a function's image from the server's materials and a file downloaded by its download control. */
@RunWith(RobolectricTestRunner.class)
public class FunctionFilesTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = AppRun.start();
        ObaHost.define(run.server, "W_FILES");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void imageAndDownload() throws Exception {
        ObaFunction f = ObaHost.inApp(run, "W_FILES");
        ImageView iv = (ImageView) f.getItems().get("iv");
        assertEquals("the seeded 32x32 logo", 32, ((BitmapDrawable) iv.getDrawable()).getBitmap().getWidth());

        File file = new File(Environment.getExternalStorageDirectory(), "Download/item.txt");
        file.getParentFile().mkdirs(); // the phone's Download folder
        ObaHost.act(run.driver, f, "wDown");
        assertEquals("螺栓 M8", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }
}
