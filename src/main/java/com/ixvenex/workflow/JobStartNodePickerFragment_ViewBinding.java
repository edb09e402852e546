/*
 * Looks up JobStartNodePickerFragment's top bar and node list in the given view after the base
 * binding runs, failing if either id is missing or has the wrong type. unbind nulls both fields
 * before the base bindings, and throws on a second call because target is cleared the first time.
 */
package com.ixvenex.workflow;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.ixvenex.common.arch.TopBarSupportingFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JobStartNodePickerFragment_ViewBinding extends TopBarSupportingFragment_ViewBinding {
  private JobStartNodePickerFragment target;

  public JobStartNodePickerFragment_ViewBinding(JobStartNodePickerFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mNodeList = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'mNodeList'", ListView.class);
  }

  @Override
  public void unbind() {
    JobStartNodePickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mNodeList = null;

    super.unbind();
  }
}
