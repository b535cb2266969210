/*
 * Sets up its content in the constructor and hides the message view when the text is empty.
 * Touching outside never cancels it. Back cancels only when cancelable is true, and cancelListener
 * then runs.
 */
package com.zalronix.anquan.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalronix.anquan.R;

/**
 * Progress dialog with a message. hide() closes it, so show() after hide() brings it back.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity, String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        TextView messageView = findViewById(R.id.dialog_loading_message);
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(cancelListener);
    }

    public boolean isLoadingShown() {
        return isShowing();
    }

    @Override
    public void hide() {
        // dismiss also fires the dialog's dismiss listener, which the standard hide would not do.
        dismiss();
    }
}
