/*
 * Binds JobStartFragment's top bar to R.id.topbar on top of the base fragment binding, failing if
 * that view is absent or of another type. unbind clears the field, then the base bindings; a
 * second call throws.
 */
package com.ixvenex.workflow;

import android.view.View;

import butterknife.internal.Utils;

import com.ixvenex.common.arch.TopBarSupportingFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JobStartFragment_ViewBinding extends TopBarSupportingFragment_ViewBinding {
  private JobStartFragment target;

  public JobStartFragment_ViewBinding(JobStartFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    JobStartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;

    super.unbind();
  }
}
