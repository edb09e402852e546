/*
 * Builder keeps the texts and listeners until create, which inflates R.layout.default_dialog,
 * fills its title and message views and hands the buttons to bind inside a DialogUtil themed with
 * R.style.Dialog. create only builds the dialog; the caller shows it.
 */
package com.ixvenex.common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvenex.common.R;

/**
 * 提示对话框: a title, a message, a positive button and (when a listener is set) a negative one.
 */
public class DialogUtil extends Dialog {

    public DialogUtil(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private final CharSequence title;
        private final CharSequence message;
        /**
         * String resource ids; 0 means unset, so the positive button falls back to
         * R.string.confirm and the negative one is hidden.
         */
        private int positiveText;
        private int negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context, String title, String message) {
            this.context = context;
            this.title = title;
            this.message = message;
        }

        /**
         * The title resource is resolved to text here, with the given context.
         */
        public Builder(Context context, int title, String message) {
            this(context, context.getString(title), message);
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Sets the negative button, the one create hides while its text is 0.
         */
        public Builder setNavigateButton(int text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * A button without a listener only closes the dialog; the negative button shows only when set.
         */
        public DialogUtil create() {
            final DialogUtil dialog = new DialogUtil(context, R.style.Dialog);
            // Inflated with no parent; setContentView below attaches it to the dialog.
            View layout = LayoutInflater.from(context).inflate(R.layout.default_dialog, null);
            ((TextView) layout.findViewById(R.id.tv_title)).setText(title);
            ((TextView) layout.findViewById(R.id.tv_msg)).setText(message);
            bind(dialog, (Button) layout.findViewById(R.id.btn_positive), positiveText == 0 ? R.string.confirm : positiveText,
                    positiveListener, DialogInterface.BUTTON_POSITIVE);
            Button negative = layout.findViewById(R.id.btn_negative);
            // Text 0 hides the negative button even when a listener was given.
            if (negativeText == 0) {
                negative.setVisibility(View.GONE);
            } else {
                bind(dialog, negative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            }
            dialog.setContentView(layout);
            return dialog;
        }

        private static void bind(final DialogUtil dialog, Button button, int text,
                                 final DialogInterface.OnClickListener listener, final int which) {
            button.setText(text);
            // With a listener set, a click only calls it with the dialog and BUTTON_POSITIVE or
            // BUTTON_NEGATIVE as which; the dialog stays open unless the listener dismisses it.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
        }
    }
}
