/*
 * Binds JobListFragment's top bar, search bar and list fields to views in the given source view,
 * on top of the base class's bindings, and clears them again on unbind.
 */
package com.ixvenex.workflow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.ixvenex.common.arch.TopBarSupportingFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JobListFragment_ViewBinding extends TopBarSupportingFragment_ViewBinding {
  private JobListFragment target;

  public JobListFragment_ViewBinding(JobListFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when a view with this id is missing or has another type. The
    // text names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mSearchBar'", LinearLayout.class);
    target.mNodeList = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'mNodeList'", ListView.class);
  }

  @Override
  public void unbind() {
    JobListFragment target = this.target;
    // target is cleared first, so a second unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mSearchBar = null;
    target.mNodeList = null;

    // This class's fields are cleared before the base class clears its own.
    super.unbind();
  }
}
