package com.ixvenex.common.arch;

import android.view.View;

import butterknife.BindView;

import com.ixvenex.common.R;
import com.ixvenex.common.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * A fragment with a top bar whose back button pops the fragment. Subclasses must bind mTopBar to
 * R.id.topbar before onViewCreated, since initTopBar dereferences it.
 */
public abstract class TopBarSupportingFragment extends BaseFragment {
    @BindView(R.id.topbar)
    public QMUITopBarLayout mTopBar;

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        initTopBar();
    }

    protected void initTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onTopBarBackButtonClick());
    }

    /**
     * Override to change the back button's action; by default it pops the back stack.
     */
    protected void onTopBarBackButtonClick() {
        popBackStack();
    }
}
