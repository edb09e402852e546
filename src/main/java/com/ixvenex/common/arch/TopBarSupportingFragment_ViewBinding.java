/*
 * Butter Knife binder: the constructor looks up the required QMUITopBarLayout with id topbar in
 * the source view and stores it in the fragment's mTopBar, and unbind clears that field again.
 */
package com.ixvenex.common.arch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvenex.common.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 绑定 TopBarSupportingFragment 的顶部栏视图
 */
public class TopBarSupportingFragment_ViewBinding implements Unbinder {
    private TopBarSupportingFragment target;

    public TopBarSupportingFragment_ViewBinding(TopBarSupportingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the view is missing or has another type.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
        TopBarSupportingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind call throws IllegalStateException.
        this.target = null;

        target.mTopBar = null;
    }
}
