/*
 * Connects the layout to the fragment. The constructor finds the topbar view as a QMUITopBarLayout
 * and the lv_data view as a ListView, and stores them in mTopBar and mCategoryList; either lookup
 * throws if its view is missing or has the wrong type. unbind nulls both fields before the parent
 * bindings, and a second call throws IllegalStateException.
 */
package com.ixvenex.workflow;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.ixvenex.common.arch.TopBarSupportingFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JobCategoryPickerFragment_ViewBinding extends TopBarSupportingFragment_ViewBinding {
  private JobCategoryPickerFragment target;

  public JobCategoryPickerFragment_ViewBinding(JobCategoryPickerFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mCategoryList = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'mCategoryList'", ListView.class);
  }

  @Override
  public void unbind() {
    JobCategoryPickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mCategoryList = null;

    super.unbind();
  }
}
