/*
 * Click listener that forwards to onSafeClick only when at least one second has passed since the
 * last forwarded click.
 */
package com.zalronix.anquan.callback;

import android.view.View;

/**
 * 防重复点击：一秒内的第二次点击被忽略
 */
public abstract class SafeClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            // Only forwarded clicks reset the timer, so ignored taps don't extend the wait.
            lastClickTime = now;
            onSafeClick(v);
        }
    }

    protected abstract void onSafeClick(View v);
}
