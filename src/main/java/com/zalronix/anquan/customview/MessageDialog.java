/*
 * Inflates the dialog_message layout in the constructor and keeps its three views in final fields,
 * which the chained setters fill. Nothing here dismisses the dialog on a click, so a listener that
 * never calls dismiss leaves it open.
 */
package com.zalronix.anquan.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalronix.anquan.R;

/**
 * One-button message dialog. The button runs its listener; the listener closes the dialog itself.
 */
public class MessageDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final TextView positiveView;

    public MessageDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        titleView = findViewById(R.id.dialog_message_title);
        messageView = findViewById(R.id.dialog_message_content);
        positiveView = findViewById(R.id.dialog_message_positive);
    }

    /**
     * A String argument picks this overload over Dialog.setTitle(CharSequence), so the custom
     * title view gets the text.
     */
    public MessageDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MessageDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public MessageDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveView.setText(text);
        // Replaces any earlier listener. Passing null leaves the button with no action.
        positiveView.setOnClickListener(listener);
        return this;
    }

    /**
     * color is a colour value, for example from getResources().getColor(...).
     */
    public MessageDialog setPositiveButtonColor(int color) {
        positiveView.setTextColor(color);
        return this;
    }
}
