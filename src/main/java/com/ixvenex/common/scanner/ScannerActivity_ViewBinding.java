/*
 * Looks up the five views ScannerActivity uses by id and stores them in its fields;
 * findRequiredViewAsType fails on a missing or wrongly typed view. unbind clears the same fields
 * again.
 */
package com.ixvenex.common.scanner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvenex.common.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ScannerActivity_ViewBinding implements Unbinder {
    private ScannerActivity target;

    @UiThread
    public ScannerActivity_ViewBinding(ScannerActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScannerActivity_ViewBinding(ScannerActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar,
            "field 'mTopBar'", QMUITopBarLayout.class);
        target.tvFlashLayout = Utils.findRequiredViewAsType(source,
            R.id.tv_flash_layout, "field 'tvFlashLayout'", LinearLayout.class);
        target.tvFlashHint = Utils.findRequiredViewAsType(source,
            R.id.tv_flash_hint, "field 'tvFlashHint'", TextView.class);
        target.tvGallery = Utils.findRequiredViewAsType(source,
            R.id.tv_galary, "field 'tvGallery'", TextView.class);
        target.previewView = Utils.findRequiredViewAsType(source,
            R.id.previewView, "field 'previewView'", PreviewView.class);
    }

    @Override
    public void unbind() {
        ScannerActivity target = this.target;
        // A second unbind throws, because the first one cleared target below.
        if (target == null) throw new IllegalStateException(
            "Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.tvFlashLayout = null;
        target.tvFlashHint = null;
        target.tvGallery = null;
        target.previewView = null;
    }
}
