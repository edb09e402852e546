/*
 * Shows a transparent, non-cancelable dialog with an animated gif and a message line, 266 by 110
 * dp and centered. Visibility is tracked in its own volatile flag, which show and hide update and
 * isShowing reports in place of the Dialog's own state. tv_msg is only assigned in onCreate, which
 * Dialog runs on first show, so setText needs the dialog to have been shown once.
 */
package com.ixvenex.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvenex.common.R;

import org.xutils.common.util.DensityUtil;

/**
 * loading 显示层
 */
public class LoadingLayer extends Dialog {

    private Context context;

    /**
     * Volatile so that a flag changed on one thread is seen by readers on another.
     */
    private volatile boolean showing = false;

    private TextView tv_msg;

    public LoadingLayer(Context context) {
        super(context, R.style.dialogTransparent);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.default_loading_layer, null);

        setContentView(view);
        // Neither an outside touch nor the back key dismisses the layer; only calls from code hide
        // it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        tv_msg = findViewById(com.ixvenex.common.R.id.tv_msg);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // DensityUtil.dip2px converts dp to pixels for the current screen density.
        lp.width = DensityUtil.dip2px(266);
        lp.height = DensityUtil.dip2px(110);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

        GifViewer gifView = view.findViewById(R.id.v_gif);
        gifView.setMovieResource(R.raw.default_loading_icon);
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show, so the flag turns true only once the dialog has been shown.
        showing = true;
    }

    @Override
    public void hide() {
        super.hide();
        showing = false;
    }

    /**
     * Returns this so text can be set in a chained call.
     */
    public LoadingLayer setText(String text) {
        tv_msg.setText(text);
        return this;
    }

    public LoadingLayer setText(int resId) {
        tv_msg.setText(resId);
        return this;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    /**
     * Changes only the flag and leaves the dialog window as it is.
     */
    public void setShowing(boolean showing) {
        this.showing = showing;
    }

}
