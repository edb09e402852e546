/*
 * Binds JobTransferPeoplePickerFragment's top bar from its inflated view and clears it on unbind,
 * chaining to the base binding.
 */
package com.ixvenex.workflow;

import android.view.View;

import butterknife.internal.Utils;

import com.ixvenex.common.arch.TopBarSupportingFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JobTransferPeoplePickerFragment_ViewBinding extends TopBarSupportingFragment_ViewBinding {
  private JobTransferPeoplePickerFragment target;

  public JobTransferPeoplePickerFragment_ViewBinding(JobTransferPeoplePickerFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the view has no R.id.topbar or it is not a QMUITopBarLayout.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    JobTransferPeoplePickerFragment target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;

    super.unbind();
  }
}
