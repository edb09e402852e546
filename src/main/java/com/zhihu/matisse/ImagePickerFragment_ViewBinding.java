/*
 * A ButterKnife binder that fills ImagePickerFragment's mTopBar from the view with id topbar when
 * constructed. It keeps the fragment reference until unbind clears both.
 */
package com.zhihu.matisse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvenex.common.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ImagePickerFragment_ViewBinding implements Unbinder {
  private ImagePickerFragment target;

  public ImagePickerFragment_ViewBinding(ImagePickerFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it has the wrong type; the quoted field name
    // appears in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    ImagePickerFragment target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
  }
}
