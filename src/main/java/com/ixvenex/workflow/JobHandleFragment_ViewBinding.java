/*
 * Binds the JobHandleFragment top bar. After the superclass binding, the constructor looks up
 * R.id.topbar as a required QMUITopBarLayout and stores it in mTopBar. unbind nulls that field and
 * then calls the superclass; calling unbind twice throws IllegalStateException.
 */
package com.ixvenex.workflow;

import android.view.View;

import butterknife.internal.Utils;

import com.ixvenex.common.arch.TopBarSupportingFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JobHandleFragment_ViewBinding extends TopBarSupportingFragment_ViewBinding {
  private JobHandleFragment target;

  public JobHandleFragment_ViewBinding(JobHandleFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    JobHandleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;

    super.unbind();
  }
}
