package com.zalronix.anquan.customview;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.zalronix.anquan.R;

/**
 * Progress dialog without a message that the user cannot close; the screen dismisses it.
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        findViewById(R.id.dialog_loading_message).setVisibility(View.GONE);
        setCancelable(false);
    }
}
