/*
 * Fills the popup's mTopBar field by looking up the top bar id in the inflated view. unbind clears
 * the field and the target, so a second unbind call throws IllegalStateException.
 */
package com.ixvenex.component.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvenex.oba.component.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class BasePopup_ViewBinding implements Unbinder {
  private BasePopup target;

  public BasePopup_ViewBinding(BasePopup target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    BasePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
  }
}
