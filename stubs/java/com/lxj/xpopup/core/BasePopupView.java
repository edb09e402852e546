// Stand-in for XPopup (com.lxj.xpopup), which is not served by any reachable registry. A popup is a view laid
// over the activity's content: show() adds it on a later turn of the main loop, as XPopup does (the first time it
// inflates getImplLayoutId() into itself and calls onCreate()), dismiss() removes it and calls onDismiss(). A
// TranslateFromRight popup slides in.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {

    public PopupAnimation popupAnimation;
    private View contentView;
    private boolean created;
    private boolean pending;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
    }

    /** The layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    public View getPopupContentView() {
        return contentView;
    }

    private boolean isShow() {
        return getParent() != null;
    }

    public BasePopupView show() {
        if (isShow() || pending) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalArgumentException("XPopup needs an Activity context");
        }
        pending = true;
        activity.getWindow().getDecorView().post(() -> attach(activity));
        return this;
    }

    private void attach(Activity activity) {
        if (!pending) {
            return;
        }
        pending = false;
        ViewGroup host = activity.findViewById(android.R.id.content);
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                addView(contentView);
            }
            onCreate();
        }
        if (popupAnimation == PopupAnimation.TranslateFromRight) {
            setTranslationX(host.getWidth());
            animate().translationX(0).setDuration(200).start();
        }
    }

    public void dismiss() {
        pending = false;
        if (!isShow()) {
            return;
        }
        animate().cancel();
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
