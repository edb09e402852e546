/*
 * Drives the picker page at "/global/file-picker" under Robolectric for both picker types. For
 * Picture the page must start an ACTION_PICK request, and the path of the Uri returned in the
 * result data becomes the one file in a FilePickerResultEvent. For File the page starts the
 * me.rosuh file-picker activity, which the test runs itself and in which it clicks a file in the
 * external storage root. The test then hands the page an OK result with no data. Each result event
 * must carry the request id given when the page was opened.
 */
package com.ixvenex.common.filepicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.common.events.FilePickerResultEvent;

import java.io.File;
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

/** "/global/file-picker" hands the chosen pictures or files back by event. */
@RunWith(RobolectricTestRunner.class)
public class FilePickerActivityTest {
    /**
     * Result events are collected here, in a copy-on-write list so that appends and the
     * assertions' reads don't conflict.
     */
    private final List<FilePickerResultEvent> results = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onResult(FilePickerResultEvent event) {
        results.add(event);
    }

    @Before
    public void register() {
        // EventBus.getDefault is shared by the process, so the subscriber is registered for each
        // test and removed after it.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void returnsThePickedPicture() {
        Activity picker = open(11L, FilePickerType.Picture);
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());

        // The file Uri in the result's data is turned into its plain path.
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/sdcard/DCIM/a.jpg"))));
        assertEquals(1, results.size());
        assertEquals(11L, results.get(0).getEventId());
        assertArrayEquals(new String[]{"/sdcard/DCIM/a.jpg"}, results.get(0).getFiles());
    }

    @Test
    public void returnsAFileChosenUnderExternalStorage() throws Exception {
        File root = android.os.Environment.getExternalStorageDirectory();
        File doc = new File(root, "入库单.xlsx");
        root.mkdirs();
        // The check also passes when the file is already there, since createNewFile then returns
        // false.
        assertTrue(doc.createNewFile() || doc.exists());

        Activity picker = open(12L, FilePickerType.File);
        ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
        // The request Intent is run as the library's own activity, so the file is chosen through
        // its real list.
        Activity files = Robolectric.buildActivity(me.rosuh.filepicker.FilePickerActivity.class, request.intent).setup().get();
        clickItem(files, doc.getName());
        // Choosing a file must close the library's page.
        assertTrue(files.isFinishing());

        // The result carries no data, so the chosen path in the event can only come from the
        // library's own selection.
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(1, results.size());
        assertEquals(12L, results.get(0).getEventId());
        assertArrayEquals(new String[]{doc.getPath()}, results.get(0).getFiles());
    }

    private static void clickItem(Activity files, String name) {
        // The list is taken as the first child of the content view, and the cast fails if the
        // library's page is laid out differently.
        ListView list = (ListView) ((android.view.ViewGroup) files.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            // Items are compared with the file name, so each list item is expected to be the name
            // as a String.
            if (name.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name + " is not listed under the root folder");
    }

    private static Activity open(long requestEventId, FilePickerType type) {
        ARouter.getInstance().build("/global/file-picker")
                .withLong("request_event_id", requestEventId)
                .withSerializable("options", FilePickerOptions.builder().pickerType(type).build())
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(FilePickerActivity.class, intent).setup().get();
    }
}
