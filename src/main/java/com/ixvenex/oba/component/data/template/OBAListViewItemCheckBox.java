/*
 * A LinearLayout that acts as a toggle checkbox, drawn by one child image. After inflation it
 * listens to its own clicks. Each click flips the checked flag, swaps between the checked and
 * unchecked drawables, notifies the check-change listener, and then notifies the click listener.
 * Calling setChecked from code also fires the check-change listener, but not the click listener.
 */
package com.ixvenex.oba.component.data.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvenex.obacon.R;

/**
 * ListView 的checkbox
 */
public class OBAListViewItemCheckBox extends LinearLayout implements View.OnClickListener {

    private boolean checked;

    private ImageView imageView;


    /**
     * Called from setChecked with the new state.
     */
    public OnCheckChangeListener mOnCheckChangeListener;

    /**
     * Called only from onClick, after the check-change listener.
     */
    public OBAListViewItemCheckBox.OnClickListener mOnClickListener;

    public OBAListViewItemCheckBox(Context context) {
        this(context, null);
    }

    public OBAListViewItemCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OBAListViewItemCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain an ImageView with id ckb_img. setChecked dereferences it, so
        // calling setChecked before inflation throws NullPointerException.
        this.imageView = (ImageView) this.findViewById(R.id.ckb_img);

        // This resolves to View.setOnClickListener, because this is a View.OnClickListener, not to
        // the nested-type overload below.
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // setChecked notifies the check-change listener before the click listener runs.
        this.setChecked(!this.checked);

        if (this.mOnClickListener != null) {
            this.mOnClickListener.call();
        }
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.mOnCheckChangeListener = listener;
    }

    /**
     * An overload taking the nested interface. It only stores the listener and leaves the View's
     * own click handling unchanged.
     */
    public void setOnClickListener(OBAListViewItemCheckBox.OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        // No comparison with the old state is made, so the image is reset and the listener fires
        // even when the value does not change.
        this.checked = checked;
        if (this.checked) {
            this.imageView.setImageResource(R.drawable.default_oba_listview_item_checkbox_checked);
        } else {
            this.imageView.setImageResource(R.drawable.default_oba_listview_item_checkbox_uncheck);
        }

        if (this.mOnCheckChangeListener != null) {
            this.mOnCheckChangeListener.call(this.checked);
        }
    }

    public interface OnCheckChangeListener {
        void call(boolean checked);
    }

    public interface OnClickListener{
        void call();
    }

}
