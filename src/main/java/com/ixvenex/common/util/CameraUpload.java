/*
 * Builds a fixed-size dialog with a colored title bar and two buttons, take picture and local,
 * each forwarding its click to a DialogInterface.OnClickListener. A Builder collects an activity
 * or context, the title and the two listeners; create() inflates the layout, colors the title from
 * Environment.themeColor, wires the buttons and sizes the window. Its two branches do the same
 * steps and differ only in which object supplies the inflater, the dialog's context and the size
 * conversion.
 */
package com.ixvenex.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.R;
import com.ixvenex.utility.DensityUtil;

/**
 * 拍照上传dialog的封装
 *
 */
public class CameraUpload extends Dialog {

    /**
     * theme is a style resource id; create() passes R.style.Dialog on both of its paths.
     */
    public CameraUpload(Context context, int theme) { //初始化
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        /**
         * Set only by the Activity constructor; when non-null, create() uses it in place of
         * context.
         */
        private Activity activity;
        private String title;
        /**
         * Called with the dialog and BUTTON_POSITIVE when the take-picture button is pressed; the
         * click handler calls it without a null check, so it has to be set before that click.
         */
        private android.content.DialogInterface.OnClickListener positiveButtonClickListener;
        /**
         * Called with the dialog and BUTTON_NEGATIVE from the local button; set through
         * setNavigateButton.
         */
        private android.content.DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) { //设置上下文
            this.context = context;
        }

        public Builder(Context context, String title) {
            this.context = context;
            this.title = title;
        }

        /**
         * Has the same shape as the Context and int constructor; an Activity argument picks this
         * overload because Activity is the more specific type, and context stays null.
         */
        public Builder(Activity activity, int titile) {
            this.activity = activity;
            this.title = (String) activity.getText(titile);
        }

        public Builder(Context context, int title) {
            this.context = context;
            this.title = (String) context.getText(title);
        }

        public Builder setPositiveButton(
                android.content.DialogInterface.OnClickListener ListenerPositiveButton) {
            positiveButtonClickListener = ListenerPositiveButton;
            return this;
        }

        /**
         * Sets the listener that the local button fires with BUTTON_NEGATIVE.
         */
        public Builder setNavigateButton(
                android.content.DialogInterface.OnClickListener ListenerNavigateButton) {
            negativeButtonClickListener = ListenerNavigateButton;
            return this;
        }

        /**
         * Each call builds a new dialog and layout, so one Builder can make several dialogs with
         * the same title and listeners.
         */
        public CameraUpload create() {
            LayoutInflater inflater = null;
            if (activity != null) {
                //得到LayoutInflater用于将xml布局转换为view
                inflater = (LayoutInflater)
                        activity
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } else {
                //得到LayoutInflater用于将xml布局转换为view
                inflater = (LayoutInflater)
                        context
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            CameraUpload dialog = null;
            if (activity != null) {
                //处理dialog的显示
                dialog = new CameraUpload(activity, R.style.Dialog);
                // Inflated with no parent view, so it is attached to the dialog only by the next
                // step.
                View layout = inflater.inflate(R.layout.default_cameraupload, null);
                dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                // 设置dialog的title
                TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
                tv_title.setText(title);
                //动态改变颜色
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Radii come as x and y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners: a radius of 20 rounds the top two corners and leaves the
                // bottom two square.
                float[]  radius=new float[]{20,20,20,20,0,0,0,0};
                gradientDrawable.setCornerRadii(radius);
                // parseColor throws IllegalArgumentException for a string it cannot read, which
                // ends create() without a dialog.
                int color = Color.parseColor(Environment.themeColor);
                gradientDrawable.setColor(color);
                tv_title.setBackground(gradientDrawable);

                // The anonymous listeners need an effectively final reference so they can pass the
                // dialog itself to the callbacks.
                final CameraUpload finalDialog = dialog;
                layout.findViewById(R.id.btn_takepicture)
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) { //将调用的系统对话框点击事件
                                positiveButtonClickListener.onClick(finalDialog,
                                        DialogInterface.BUTTON_POSITIVE);
                            }
                        });
                layout.findViewById(R.id.btn_local).setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                negativeButtonClickListener.onClick(finalDialog,
                                        DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
                dialog.setContentView(layout);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // The window gets a fixed 259 by 133 size, each value converted through
                // DensityUtil.dip2px with the activity, so it does not follow the content's own
                // size.
                lp.width = DensityUtil.dip2px(activity, 259);
                lp.height = DensityUtil.dip2px(activity, 133);
                window.setAttributes(lp);
            } else {
                //处理dialog的显示
                dialog = new CameraUpload(context, R.style.Dialog);

                View layout = inflater.inflate(R.layout.default_cameraupload, null);
                dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // 设置dialog的title
                TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
                tv_title.setText(title);
                //动态改变颜色
                GradientDrawable gradientDrawable = new GradientDrawable();
                float[]  radius=new float[]{20,20,20,20,0,0,0,0};
                gradientDrawable.setCornerRadii(radius);
                int color = Color.parseColor(Environment.themeColor);
                gradientDrawable.setColor(color);
                tv_title.setBackground(gradientDrawable);

                final CameraUpload finalDialog = dialog;
                layout.findViewById(R.id.btn_takepicture)
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) { //将调用的系统对话框点击事件
                                positiveButtonClickListener.onClick(finalDialog,
                                        DialogInterface.BUTTON_POSITIVE);
                            }
                        });
                layout.findViewById(R.id.btn_local).setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                negativeButtonClickListener.onClick(finalDialog,
                                        DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
                dialog.setContentView(layout);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = DensityUtil.dip2px(context, 259);
                lp.height = DensityUtil.dip2px(context, 133);
                window.setAttributes(lp);
            }
            // The dialog is returned without being shown; the caller decides when to call show().
            return dialog;
        }
    }

}
