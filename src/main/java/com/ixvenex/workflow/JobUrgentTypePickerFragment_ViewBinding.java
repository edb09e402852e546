/*
 * Looks up the top bar and the list view by ID in the fragment's root view, assigns them to the
 * fragment's fields, and clears those fields again on unbind.
 */
package com.ixvenex.workflow;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixvenex.common.arch.TopBarSupportingFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JobUrgentTypePickerFragment_ViewBinding extends TopBarSupportingFragment_ViewBinding {
  private JobUrgentTypePickerFragment target;

  @UiThread
  public JobUrgentTypePickerFragment_ViewBinding(JobUrgentTypePickerFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if a view with this ID is missing or has another type, and names the field in the
    // message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mUrgentTypeList = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'mUrgentTypeList'", ListView.class);
  }

  @Override
  public void unbind() {
    JobUrgentTypePickerFragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mUrgentTypeList = null;

    // The parent's bindings are cleared only after this class's own fields.
    super.unbind();
  }
}
