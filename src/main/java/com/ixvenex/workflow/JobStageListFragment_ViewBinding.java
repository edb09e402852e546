/*
 * Connects JobStageListFragment's list view and top bar fields to the views in its layout after
 * the parent binding has run, and nulls them on unbind.
 */
package com.ixvenex.workflow;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.ixvenex.common.arch.TopBarSupportingFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JobStageListFragment_ViewBinding extends TopBarSupportingFragment_ViewBinding {
  private JobStageListFragment target;

  public JobStageListFragment_ViewBinding(JobStageListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mStageList = Utils.findRequiredViewAsType(source, R.id.lv_process, "field 'mStageList'", ListView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    JobStageListFragment target = this.target;
    // Clearing target first makes a repeated unbind throw here rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStageList = null;
    target.mTopBar = null;

    super.unbind();
  }
}
