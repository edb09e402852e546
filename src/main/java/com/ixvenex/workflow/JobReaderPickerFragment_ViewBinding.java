/*
 * Binds JobReaderPickerFragment's top bar and list fields to views in the given source view, on
 * top of the base class's bindings, and clears them on unbind.
 */
package com.ixvenex.workflow;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.ixvenex.common.arch.TopBarSupportingFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JobReaderPickerFragment_ViewBinding extends TopBarSupportingFragment_ViewBinding {
  private JobReaderPickerFragment target;

  public JobReaderPickerFragment_ViewBinding(JobReaderPickerFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // Throws when lv_data is missing or is not a ListView. The text names the field in that error.
    target.readerList = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'readerList'", ListView.class);
  }

  @Override
  public void unbind() {
    JobReaderPickerFragment target = this.target;
    // target is cleared first, so a second unbind is detected and throws. The subclass fields are
    // nulled before the base class clears its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.readerList = null;

    super.unbind();
  }
}
