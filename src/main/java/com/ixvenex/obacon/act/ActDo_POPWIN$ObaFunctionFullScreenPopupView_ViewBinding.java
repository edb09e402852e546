/*
 * Fills the popup view's top bar and container fields with views looked up by id in a source view;
 * unbind clears both fields again.
 */
package com.ixvenex.obacon.act;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvenex.obacon.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ActDo_POPWIN$ObaFunctionFullScreenPopupView_ViewBinding implements Unbinder {
  private ActDo_POPWIN.ObaFunctionFullScreenPopupView target;

  public ActDo_POPWIN$ObaFunctionFullScreenPopupView_ViewBinding(
      ActDo_POPWIN.ObaFunctionFullScreenPopupView target) {
    // With no separate source, the popup view itself is searched for the child views.
    this(target, target);
  }

  public ActDo_POPWIN$ObaFunctionFullScreenPopupView_ViewBinding(
      ActDo_POPWIN.ObaFunctionFullScreenPopupView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in its message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mObaContainer = Utils.findRequiredViewAsType(source, R.id.oba_container, "field 'mObaContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ActDo_POPWIN.ObaFunctionFullScreenPopupView target = this.target;
    // Unbinding a second time throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mObaContainer = null;
  }
}
