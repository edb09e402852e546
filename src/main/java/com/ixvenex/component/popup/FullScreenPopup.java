/*
 * Makes a BasePopup whose window matches the parent in both directions, resizes for the soft
 * keyboard and keeps clipping on. show does nothing while the popup is already open, and it places
 * the window at offset 0,0 relative to the given view.
 */
package com.ixvenex.component.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.StyleRes;

public class FullScreenPopup <T extends FullScreenPopup> extends BasePopup<T> {

    @StyleRes
    private int mAnimStyle =  NOT_SET;

    public FullScreenPopup(Context context) {
        super(context);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mWindow.setClippingEnabled(true);
    }

    public void show(View view) {
        if (isShowing()) return;
        // A style is applied only after animStyle has set a value other than NOT_SET; otherwise
        // the window keeps its default animation.
        if (this.mAnimStyle != NOT_SET) mWindow.setAnimationStyle(this.mAnimStyle);
        showAtLocation(view, 0, 0);
    }

    public FullScreenPopup animStyle(@StyleRes int animStyle) {
        this.mAnimStyle = animStyle;
        return this;
    }
}
