/*
 * Connects the layout to the fragment by finding the topbar view as a QMUITopBarLayout and storing
 * it in mTopBar; the lookup throws if that view is missing. unbind nulls the field before the
 * parent bindings, and throws IllegalStateException if bindings were already cleared.
 */
package com.ixvenex.workflow;

import android.view.View;

import butterknife.internal.Utils;

import com.ixvenex.common.arch.TopBarSupportingFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JobCreateFragment_ViewBinding extends TopBarSupportingFragment_ViewBinding {
  private JobCreateFragment target;

  public JobCreateFragment_ViewBinding(JobCreateFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    JobCreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;

    super.unbind();
  }
}
