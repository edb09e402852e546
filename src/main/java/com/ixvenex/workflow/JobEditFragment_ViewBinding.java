/*
 * Binds the edit screen's top bar from the inflated layout, failing if R.id.topbar is absent. On
 * unbind it clears that field, then lets the base class clear its own bindings.
 */
package com.ixvenex.workflow;

import android.view.View;

import butterknife.internal.Utils;

import com.ixvenex.common.arch.TopBarSupportingFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JobEditFragment_ViewBinding extends TopBarSupportingFragment_ViewBinding {
  private JobEditFragment target;

  public JobEditFragment_ViewBinding(JobEditFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    JobEditFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;

    super.unbind();
  }
}
