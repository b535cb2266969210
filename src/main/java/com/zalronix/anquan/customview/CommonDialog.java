/*
 * Wraps a Dialog built from the dialog_common layout. builder() creates it and looks up the title,
 * message and two button views. Every setter and show() then works on those views, so builder()
 * has to run first. bindButton wraps the caller's listener, so the dialog is dismissed after the
 * listener runs.
 */
package com.zalronix.anquan.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalronix.anquan.R;

/**
 * Alert-style dialog set up by chained setters after builder(). A button appears only once its
 * text is set; a click runs the button's listener, if any, and closes the dialog.
 */
public class CommonDialog {

    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView messageView;
    private TextView negativeView;
    private TextView positiveView;

    public CommonDialog(Context context) {
        this.context = context;
    }

    public CommonDialog builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_common);
        titleView = dialog.findViewById(R.id.dialog_common_title);
        messageView = dialog.findViewById(R.id.dialog_common_message);
        negativeView = dialog.findViewById(R.id.dialog_common_negative);
        positiveView = dialog.findViewById(R.id.dialog_common_positive);
        return this;
    }

    public CommonDialog setTitle(String title) {
        titleView.setText(title);
        // A null or empty title hides the title view rather than leaving a blank line.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public CommonDialog setPositiveButton(String text, final View.OnClickListener listener) {
        bindButton(positiveView, text, listener);
        return this;
    }

    public CommonDialog setNegativeButton(String text, final View.OnClickListener listener) {
        bindButton(negativeView, text, listener);
        return this;
    }

    /**
     * color is a string Color.parseColor accepts, for example "#333333".
     */
    public CommonDialog setNegativeTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a colour string it does not
        // recognise.
        negativeView.setTextColor(Color.parseColor(color));
        return this;
    }

    public CommonDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * canceledOnTouchOutside: whether a tap outside the dialog closes it.
     */
    public void show(boolean canceledOnTouchOutside) {
        // Touch-outside cancelling is set just before showing, so it follows this call's argument.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    public boolean isShowing() {
        // Returns false before builder() has run, instead of failing on a null dialog.
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Calling this again for the same button replaces the earlier listener, since a view holds
     * only one click listener.
     */
    private void bindButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismisses even when listener is null, so a button with text only still closes
                // the dialog.
                dialog.dismiss();
            }
        });
    }
}
