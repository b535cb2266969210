/*
 * A centered, cancelable loading dialog with no dimming behind it and its message view hidden;
 * showLoading and hide wrap show and dismiss and swallow any exception they throw.
 */
package com.zalronix.anquan.view.video;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.zalronix.anquan.R;

public class LoadingDialog extends Dialog {

    private Dialog innerDialog;

    public LoadingDialog(Context context) {
        super(context, R.style.Custom_Progress_new);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.progress_custom);
        setCancelable(true);

        getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A dimAmount of 0 leaves the screen behind the dialog undimmed while it shows.
        lp.dimAmount = 0f;
        getWindow().setAttributes(lp);

        findViewById(R.id.message).setVisibility(View.GONE);
    }

    public void showLoading() {
        try {
            this.show();
        } catch (Exception e) {
        }
    }

    public boolean isLoadingShowing() {
        return this.isShowing();
    }

    @Override
    public void hide() {
        // hide is overridden to dismiss, so the dialog is removed rather than only made invisible.
        try {
            this.dismiss();
        } catch (Exception e) {
        }
    }
}
