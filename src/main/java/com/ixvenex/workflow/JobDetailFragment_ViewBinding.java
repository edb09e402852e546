/*
 * Binds the detail screen's top bar and its workflow information ScrollView from the inflated
 * layout, failing if either id is absent. On unbind it nulls both fields, then lets the base class
 * clear its own bindings.
 */
package com.ixvenex.workflow;

import android.view.View;
import android.widget.ScrollView;

import butterknife.internal.Utils;

import com.ixvenex.common.arch.TopBarSupportingFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JobDetailFragment_ViewBinding extends TopBarSupportingFragment_ViewBinding {
  private JobDetailFragment target;

  public JobDetailFragment_ViewBinding(JobDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mWorkflowInfoView = Utils.findRequiredViewAsType(source, R.id.workflow_info, "field 'mWorkflowInfoView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    JobDetailFragment target = this.target;
    // The first unbind clears target, so any later call throws here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mWorkflowInfoView = null;

    super.unbind();
  }
}
