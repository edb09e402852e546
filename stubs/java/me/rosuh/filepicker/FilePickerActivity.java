// Stand-in for AndroidFilePicker (me.rosuh:AndroidFilePicker), which is not served by any registry: a plain list of the files under the root folder (folders open on tap); a file tap
// chooses it (single choice) or ticks it, and back confirms the ticked files.
package me.rosuh.filepicker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.rosuh.filepicker.config.FilePickerManager;

public class FilePickerActivity extends Activity {
    public static final String EXTRA_ROOT = "root";
    public static final String EXTRA_SINGLE = "single";

    private final List<String> chosen = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private boolean single;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        single = getIntent().getBooleanExtra(EXTRA_SINGLE, false);
        String root = getIntent().getStringExtra(EXTRA_ROOT);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> choose(files.get(position)));
        setContentView(list);
        open(new File(root == null ? android.os.Environment.getExternalStorageDirectory().getPath() : root));
    }

    private void open(File dir) {
        files.clear();
        File[] children = dir.listFiles();
        if (children != null) {
            files.addAll(Arrays.asList(children));
            Collections.sort(files);
        }
        adapter.clear();
        for (File f : files) {
            adapter.add((f.isDirectory() ? "[" + f.getName() + "]" : f.getName()));
        }
        setTitle(dir.getPath());
    }

    private void choose(File file) {
        if (file.isDirectory()) {
            open(file);
            return;
        }
        if (!chosen.remove(file.getPath())) {
            chosen.add(file.getPath());
        }
        if (single) {
            confirm();
        } else {
            setTitle(chosen.size() + " ✓");
        }
    }

    private void confirm() {
        FilePickerManager.INSTANCE.saveData(chosen);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * With files ticked in multi-select mode, back saves them and closes with RESULT_OK, which
     * stands in for the library's confirm button that this stub does not draw. With none ticked,
     * or in single mode, back cancels.
     */
    @Override
    public void onBackPressed() {
        if (!single && !chosen.isEmpty()) {
            confirm();
        } else {
            super.onBackPressed();
        }
    }
}
