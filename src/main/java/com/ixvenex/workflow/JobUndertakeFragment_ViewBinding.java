/*
 * Binds JobUndertakeFragment's top bar from its inflated view and clears it on unbind, chaining to
 * the base binding.
 */
package com.ixvenex.workflow;

import android.view.View;

import butterknife.internal.Utils;

import com.ixvenex.common.arch.TopBarSupportingFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JobUndertakeFragment_ViewBinding extends TopBarSupportingFragment_ViewBinding {
  private JobUndertakeFragment target;

  public JobUndertakeFragment_ViewBinding(JobUndertakeFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if R.id.topbar is missing or is not a QMUITopBarLayout.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    JobUndertakeFragment target = this.target;
    // A repeated unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;

    super.unbind();
  }
}
