/*
 * Connects JobSearchFragment's @BindView fields to the views in its inflated layout, and
 * disconnects them again on unbind. The constructor, reached through ButterKnife.bind, lets the
 * parent binding handle the inherited fields first, then looks up each view by id. unbind nulls
 * those same fields before handing over to the parent.
 */
package com.ixvenex.workflow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixvenex.common.arch.TopBarSupportingFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JobSearchFragment_ViewBinding extends TopBarSupportingFragment_ViewBinding {
  private JobSearchFragment target;

  public JobSearchFragment_ViewBinding(JobSearchFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, and the quoted field name goes into that error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mSearchBar'", LinearLayout.class);
    target.mCategoryLayoutView = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'mCategoryLayoutView'", RelativeLayout.class);
    target.mCategoryView = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mCategoryView'", TextView.class);
    target.mStartTimeLayoutView = Utils.findRequiredViewAsType(source, R.id.rl_starttime, "field 'mStartTimeLayoutView'", RelativeLayout.class);
    target.mStartTimeView = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'mStartTimeView'", TextView.class);
    target.mEndTimeLayoutView = Utils.findRequiredViewAsType(source, R.id.rl_endtime, "field 'mEndTimeLayoutView'", RelativeLayout.class);
    target.mEndTimeView = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'mEndTimeView'", TextView.class);
  }

  @Override
  public void unbind() {
    JobSearchFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mSearchBar = null;
    target.mCategoryLayoutView = null;
    target.mCategoryView = null;
    target.mStartTimeLayoutView = null;
    target.mStartTimeView = null;
    target.mEndTimeLayoutView = null;
    target.mEndTimeView = null;

    // The parent binding is unbound last, after this class's own fields.
    super.unbind();
  }
}
