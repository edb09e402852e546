// Stand-in for AndroidFilePicker (me.rosuh:AndroidFilePicker), which is not served by any registry: the entry point (a Kotlin object, hence INSTANCE); the chosen paths are kept here for obtainData.
package me.rosuh.filepicker.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class FilePickerManager {
    public static final FilePickerManager INSTANCE = new FilePickerManager();

    private List<String> data = new ArrayList<>();

    private FilePickerManager() {
    }

    public FilePickerConfig from(Activity activity) {
        return new FilePickerConfig(activity);
    }

    public List<String> obtainData() {
        return data;
    }

    /** Set by the picker screen when it closes with a choice. */
    public void saveData(List<String> paths) {
        data = new ArrayList<>(paths);
    }
}
