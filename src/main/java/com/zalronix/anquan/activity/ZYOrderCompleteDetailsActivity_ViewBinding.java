/*
 * Connects ZYOrderCompleteDetailsActivity's annotated fields and click handler to views found
 * under a root view. The constructor looks up each required view, assigns it to the activity, and
 * routes taps on tvGoPay and the back button to target.onClick through debouncing listeners.
 * unbind clears those fields and listeners, and can run only once per binding.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;

public class ZYOrderCompleteDetailsActivity_ViewBinding implements Unbinder {
    private ZYOrderCompleteDetailsActivity target;

    private View goPayView;
    private View titleBackView;

    @UiThread
    public ZYOrderCompleteDetailsActivity_ViewBinding(ZYOrderCompleteDetailsActivity target) {
        // Uses the activity window's decor view as the root in which all ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYOrderCompleteDetailsActivity_ViewBinding(final ZYOrderCompleteDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rvOrderList, "field 'rvOrderList'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvAllCash = Utils.findRequiredViewAsType(source, R.id.tvAllCash, "field 'tvAllCash'", TextView.class);
        // tvGoPay is both a field and a click source, so it is found once, cast into the field,
        // and kept in goPayView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tvGoPay, "field 'tvGoPay' and method 'onClick'");
        target.tvGoPay = Utils.castView(view, R.id.tvGoPay, "field 'tvGoPay'", TextView.class);
        goPayView = view;
        // The debouncing listener filters rapid repeated taps before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlOrderDetailBottom = Utils.findRequiredViewAsType(source, R.id.rlOrderDetailBottom, "field 'rlOrderDetailBottom'", RelativeLayout.class);
        // The back button has no field; only its listener and the reference needed for unbind are
        // kept.
        view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYOrderCompleteDetailsActivity target = this.target;
        // target is nulled before the fields, so a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrderList = null;
        target.smartRefreshLayout = null;
        target.tvAllCash = null;
        target.tvGoPay = null;
        target.rlOrderDetailBottom = null;

        // Removing the listeners drops the anonymous classes that hold the activity.
        goPayView.setOnClickListener(null);
        goPayView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
