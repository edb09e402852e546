/*
 * Binds the top bar of JobEndorsementFragment: the constructor finds R.id.topbar in the source
 * view and fails if it is missing or not a QMUITopBarLayout. unbind clears the field and throws
 * IllegalStateException if called a second time.
 */
package com.ixvenex.workflow;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixvenex.common.arch.TopBarSupportingFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JobEndorsementFragment_ViewBinding extends TopBarSupportingFragment_ViewBinding {
  private JobEndorsementFragment target;

  @UiThread
  public JobEndorsementFragment_ViewBinding(JobEndorsementFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    JobEndorsementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;

    super.unbind();
  }
}
