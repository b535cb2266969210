/*
 * Shows release-notes text with confirm and cancel views. Both clicks are forwarded to a
 * ConfirmListener set after construction. Neither click dismisses the dialog here, so the listener
 * decides whether it closes.
 */
package com.zalronix.anquan.customview;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalronix.anquan.R;

/**
 * New-version prompt with the release notes. updateType 1 is a forced update: the cancel button is
 * hidden.
 */
public class PromptDialog extends Dialog {

    private ConfirmListener confirmListener;

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public PromptDialog(Activity activity, String info, int updateType) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view must be set before findViewById, which otherwise returns null.
        setContentView(R.layout.dialog_prompt);
        ((TextView) findViewById(R.id.dialog_prompt_info)).setText(info);
        View cancelView = findViewById(R.id.dialog_prompt_cancel);
        // Any updateType other than 1 shows the cancel view.
        cancelView.setVisibility(updateType == 1 ? View.GONE : View.VISIBLE);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before setConfirmListener does nothing, since the listener is checked at
                // click time.
                if (confirmListener != null) {
                    confirmListener.onCancel();
                }
            }
        });
        findViewById(R.id.dialog_prompt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
