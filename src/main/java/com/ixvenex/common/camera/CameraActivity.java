/*
 * onCreate names a new target file and starts the camera app once, onSaveInstanceState keeps that
 * File across recreation, and onActivityResult reads the same file when the camera app returns.
 * The caller's request id travels unchanged from the launch intent to the posted event, so
 * listeners can match results to their requests.
 */
package com.ixvenex.common.camera;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvenex.common.base.BaseFragmentActivity;
import com.ixvenex.common.events.CameraResultEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Camera screen: takes one photo with the device's camera app into the app's pictures folder, posts
 * its path as a CameraResultEvent tagged with the request's event id and closes; a cancelled shot
 * posts nothing.
 */
@Route(path = "/global/camera")
public class CameraActivity extends BaseFragmentActivity {
    private static final int TAKE_PICTURE_REQUEST_CODE = 1;

    private long mRequestEventId;
    private File mPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra the id is -1, and any event posted later carries -1.
        mRequestEventId = getIntent().getLongExtra("request_event_id", -1);
        // A recreated activity must not start a second capture; it only restores the target file
        // and waits for the result already pending.
        if (savedInstanceState != null) {
            mPhoto = (File) savedInstanceState.getSerializable("photo");
            return;
        }
        File dir = new File(getFilesDir(), "pictures");
        dir.mkdirs();
        // The millisecond time stamp keeps file names apart between shots, e.g.
        // camera_<millis>.jpg.
        mPhoto = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        // The camera app writes through a content URI from the FileProvider registered as
        // <package>.fileprovider, with the write grant added below, instead of a path into this
        // app's private files.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mPhoto);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, TAKE_PICTURE_REQUEST_CODE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photo", mPhoto);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAKE_PICTURE_REQUEST_CODE) {
            // RESULT_OK alone is not taken as proof; a length of 0, which is also what a missing
            // file reports, means no picture was written.
            if (resultCode == RESULT_OK && mPhoto.length() > 0) {
                EventBus.getDefault().post(new CameraResultEvent(mRequestEventId, mPhoto.getPath()));
            }
            // Finishes on cancel too, so a caller only ever hears of a written photo.
            finish();
        }
    }
}
