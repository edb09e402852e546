/*
 * ButterKnife binding for JobAbolitionFragment: after the parent binding runs, the constructor
 * finds the top bar by R.id.topbar in the source view and assigns it to mTopBar, and unbind clears
 * it again.
 */
package com.ixvenex.workflow;

import android.view.View;

import butterknife.internal.Utils;

import com.ixvenex.common.arch.TopBarSupportingFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JobAbolitionFragment_ViewBinding extends TopBarSupportingFragment_ViewBinding {
  private JobAbolitionFragment target;

  public JobAbolitionFragment_ViewBinding(JobAbolitionFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the view is missing or has
    // another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    JobAbolitionFragment target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;

    super.unbind();
  }
}
