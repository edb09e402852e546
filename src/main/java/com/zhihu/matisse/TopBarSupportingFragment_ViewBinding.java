/*
 * A ButterKnife binder for TopBarSupportingFragment that assigns mTopBar from the view with id
 * topbar in its constructor. It releases the fragment and that field on unbind.
 */
package com.zhihu.matisse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvenex.common.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TopBarSupportingFragment_ViewBinding implements Unbinder {
  private TopBarSupportingFragment target;

  public TopBarSupportingFragment_ViewBinding(TopBarSupportingFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks a topbar view of this type; the quoted field name appears in the
    // error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    TopBarSupportingFragment target = this.target;
    // Unbinding twice throws, since target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
  }
}
