/*
 * Builds a QMUI popup whose window shows an inflated default layout with a top bar and a frame
 * container for a subclass-supplied content view. The constructor calls onCreateView, which binds
 * the top bar, finds the container, adds a back button, and then installs whatever onCreateContent
 * returns. setContentView swaps the single view held in the container. The back button asks
 * preDismiss before it dismisses.
 */
package com.ixvenex.component.popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvenex.oba.component.R;
import com.ixvenex.oba.component.R2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIBasePopup;

public abstract class BasePopup<T extends BasePopup> extends QMUIBasePopup<T> {
    public static final int NOT_SET = -1;
    FrameLayout mContentViewContainer;
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    View mView = null;
    View mContentView = null;

    public BasePopup(Context context) {
        super(context);

        // Only an Activity context is accepted; any other context throws before a window content
        // view is set.
        if (context instanceof Activity) {
            mView = onCreateView(context);
            mWindow.setContentView(mView);
        } else {
            throw new RuntimeException("Context must is activity");
        }
    }

    protected View onCreateView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.default_popup, null);
        // Binding has to come before initTopBar, because that method uses mTopBar, which is only
        // filled in here.
        ButterKnife.bind(this, rootView);

        mContentViewContainer = rootView.findViewById(R.id.content_view);

        initTopBar();

        // The default onCreateContent returns null, and a null view without force is ignored, so
        // the container starts out empty.
        View contentView = onCreateContent(context);
        setContentView(contentView);

        return rootView;
    }

    protected void initTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!preDismiss())
                    return;
                dismiss();
            }
        });
    }

    protected View onCreateContent(Context context) {
        return null;
    }

    public void setContentView(View contentView) {
        setContentView(contentView, false);
    }

    protected void setContentView(View contentView, boolean force) {
        // Without force, setting the same view again or passing null does nothing; with force,
        // null removes everything from the container.
        if (!force && (mContentView == contentView || contentView == null)) {
            return;
        }
        if (mContentViewContainer != null) {
            if (mContentView != null) {//remove the before view
                mContentViewContainer.removeView(mContentView);
            }
            if (contentView != null) {//load
                mContentViewContainer.addView(contentView);
            } else {//clear all
                mContentViewContainer.removeAllViews();
            }
        }
        mContentView = contentView;
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }

    /**
     * Subclasses return false to keep the popup open when the back button is pressed.
     */
    protected boolean preDismiss() {
        return true;
    }

    public FrameLayout getContentViewContainer() {
        return mContentViewContainer;
    }

    public QMUITopBarLayout getmTopBar() {
        return mTopBar;
    }
}
