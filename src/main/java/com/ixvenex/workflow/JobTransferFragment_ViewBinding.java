/*
 * Binds JobTransferFragment's top bar to R.id.topbar after the base fragment binding, failing if
 * the view is missing or of another type. unbind clears the field, then the base bindings, and
 * throws if called again.
 */
package com.ixvenex.workflow;

import android.view.View;

import butterknife.internal.Utils;

import com.ixvenex.common.arch.TopBarSupportingFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JobTransferFragment_ViewBinding extends TopBarSupportingFragment_ViewBinding {
  private JobTransferFragment target;

  public JobTransferFragment_ViewBinding(JobTransferFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    JobTransferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;

    super.unbind();
  }
}
