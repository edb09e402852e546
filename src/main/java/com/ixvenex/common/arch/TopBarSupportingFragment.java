/*
 * Gives content fragments a top bar with a back button. onCreateView builds the subclass's content
 * and makes nested EditTexts focusable on touch. onViewCreated then adds a back image button whose
 * click calls onTopBarBackButtonClick.
 */
package com.ixvenex.common.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixvenex.common.R;
import com.ixvenex.common.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Subclasses must bind mTopBar to R.id.topbar before onViewCreated, since initTopBar dereferences
 * it.
 */
public abstract class TopBarSupportingFragment extends BaseFragment {
    @BindView(R.id.topbar)
    public QMUITopBarLayout mTopBar;
    View mView;
    @Override
    protected View onCreateView() {
        // Only a ViewGroup root is walked for EditTexts; a null or single-view root is returned
        // unchanged.
        mView = onCreateContentView();
        if(mView != null && mView instanceof ViewGroup){
            focusableSubEditTexts((ViewGroup) mView);
        }
        return mView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // This runs after super.onViewCreated has already called initEvents, so the top bar is set
        // up last.
        initTopBar();
    }


    protected void initTopBar() {
        // The lambda calls onTopBarBackButtonClick when the button is clicked, so a subclass
        // override applies without registering the listener again.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onTopBarBackButtonClick());
    }


    /**
     * Override to change the back button's action; by default it pops the back stack.
     */
    protected void onTopBarBackButtonClick() {
        popBackStack();
    }

}
