/*
 * Connects ZYWebViewActivity's share bar: finds top_share_view in the source view (the window's
 * decor view by default), assigns it to llShare and sends debounced clicks to onClick. unbind
 * reverses this and works only once; a second call throws IllegalStateException.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class ZYWebViewActivity_ViewBinding implements Unbinder {
    private ZYWebViewActivity target;
    private View topShareView;

    @UiThread
    public ZYWebViewActivity_ViewBinding(ZYWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYWebViewActivity_ViewBinding(final ZYWebViewActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.top_share_view, "field 'llShare' and method 'onClick'");
        target.llShare = Utils.castView(view, R.id.top_share_view, "field 'llShare'", LinearLayout.class);
        // The view is kept so unbind can remove its click listener after target is cleared.
        topShareView = view;
        // DebouncingOnClickListener ignores taps that follow too closely, so a double tap opens
        // one ShareDialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llShare = null;

        topShareView.setOnClickListener(null);
        topShareView = null;
    }
}
