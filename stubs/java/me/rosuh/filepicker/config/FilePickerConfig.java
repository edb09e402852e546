// Stand-in for AndroidFilePicker (me.rosuh:AndroidFilePicker), which is not served by any registry: the picker's settings; forResult opens the picker screen.
package me.rosuh.filepicker.config;

import android.app.Activity;
import android.content.Intent;

import me.rosuh.filepicker.FilePickerActivity;

public final class FilePickerConfig {
    private final Activity activity;
    private String rootPath;
    private boolean singleChoice;

    FilePickerConfig(Activity activity) {
        this.activity = activity;
    }

    /**
     * The theme is ignored in this stub, whereas AndroidFilePicker applies it to its picker
     * screen.
     */
    public FilePickerConfig setTheme(int theme) {
        return this;
    }

    public FilePickerConfig setCustomRootPath(String path) {
        this.rootPath = path;
        return this;
    }

    public FilePickerConfig enableSingleChoice() {
        this.singleChoice = true;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, FilePickerActivity.class)
                .putExtra(FilePickerActivity.EXTRA_ROOT, rootPath)
                .putExtra(FilePickerActivity.EXTRA_SINGLE, singleChoice);
        activity.startActivityForResult(intent, requestCode);
    }
}
