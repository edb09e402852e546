/*
 * Finds the picker popup's required top bar in a source view and stores it on the target, and
 * unbind clears that field and drops the target.
 */
package com.ixvenex.obacon.control;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvenex.common.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class OBAFileUploader$FileUploaderPickerPopupView_ViewBinding implements Unbinder {
  private OBAFileUploader.FileUploaderPickerPopupView target;

  public OBAFileUploader$FileUploaderPickerPopupView_ViewBinding(
      OBAFileUploader.FileUploaderPickerPopupView target) {
    // The popup itself is the view searched for the top bar.
    this(target, target);
  }

  public OBAFileUploader$FileUploaderPickerPopupView_ViewBinding(
      OBAFileUploader.FileUploaderPickerPopupView target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    OBAFileUploader.FileUploaderPickerPopupView target = this.target;
    // A second unbind finds the target already gone and throws, so release happens once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
  }
}
