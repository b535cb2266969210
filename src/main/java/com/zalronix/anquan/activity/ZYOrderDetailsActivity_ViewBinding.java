/*
 * Connects ZYOrderDetailsActivity's annotated fields and click handler to views found under a root
 * view. The constructor assigns the two payment rows, the code and price text views, the two check
 * images, the package list and the money text views, and routes taps on the payment rows, the back
 * button and the pay button to target.onClick. Each lookup is required, so a missing or wrongly
 * typed id fails during binding. unbind clears every field and listener and throws if called
 * again.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class ZYOrderDetailsActivity_ViewBinding implements Unbinder {
    private ZYOrderDetailsActivity target;

    /**
     * Click sources are kept here only so unbind can remove their listeners.
     */
    private View zhifubaoView;
    private View weixinView;
    private View titleBackView;
    private View payOrderView;

    @UiThread
    public ZYOrderDetailsActivity_ViewBinding(ZYOrderDetailsActivity target) {
        // Uses the activity window's decor view as the root in which all ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYOrderDetailsActivity_ViewBinding(final ZYOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each payment row is both a field and a click source, so it is found once, cast into its
        // field and given a debouncing listener that forwards to onClick.
        view = Utils.findRequiredView(source, R.id.activity_order_details_zhifubao, "field 'activityOrderDetailsZhifubao' and method 'onClick'");
        target.activityOrderDetailsZhifubao = Utils.castView(view, R.id.activity_order_details_zhifubao, "field 'activityOrderDetailsZhifubao'", RelativeLayout.class);
        zhifubaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_order_details_weixin, "field 'activityOrderDetailsWeixin' and method 'onClick'");
        target.activityOrderDetailsWeixin = Utils.castView(view, R.id.activity_order_details_weixin, "field 'activityOrderDetailsWeixin'", RelativeLayout.class);
        weixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views are display-only: they are assigned to fields and get no listener.
        target.activityOrderDetailsCode = Utils.findRequiredViewAsType(source, R.id.activity_order_details_code, "field 'activityOrderDetailsCode'", TextView.class);
        target.activityOrderDetailsCodeTv = Utils.findRequiredViewAsType(source, R.id.activity_order_details_code_tv, "field 'activityOrderDetailsCodeTv'", TextView.class);
        target.orderDetailsPriceT = Utils.findRequiredViewAsType(source, R.id.order_details_price_t, "field 'orderDetailsPriceT'", TextView.class);
        target.priceDecimal = Utils.findRequiredViewAsType(source, R.id.order_details_price_decimal, "field 'priceDecimal'", TextView.class);
        target.weixinCheckBox = Utils.findRequiredViewAsType(source, R.id.weixin_checkBox, "field 'weixinCheckBox'", ImageView.class);
        target.zhifubaoCheckBox = Utils.findRequiredViewAsType(source, R.id.zhifubao_checkBox, "field 'zhifubaoCheckBox'", ImageView.class);
        // The rlPackage id is bound to the rvPackage field as a RecyclerView.
        target.rvPackage = Utils.findRequiredViewAsType(source, R.id.rlPackage, "field 'rvPackage'", RecyclerView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
        target.tvOldMoney = Utils.findRequiredViewAsType(source, R.id.tvOldMoney, "field 'tvOldMoney'", TextView.class);
        // The back and pay buttons have no fields; only their listeners and the references needed
        // for unbind are kept.
        view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_order_but, "method 'onClick'");
        payOrderView = view;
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
        ZYOrderDetailsActivity target = this.target;
        // target is nulled before the fields, so a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityOrderDetailsZhifubao = null;
        target.activityOrderDetailsWeixin = null;
        target.activityOrderDetailsCode = null;
        target.activityOrderDetailsCodeTv = null;
        target.orderDetailsPriceT = null;
        target.priceDecimal = null;
        target.weixinCheckBox = null;
        target.zhifubaoCheckBox = null;
        target.rvPackage = null;
        target.tvAllMoney = null;
        target.tvOldMoney = null;

        // Removing the four listeners drops the anonymous classes that hold the activity.
        zhifubaoView.setOnClickListener(null);
        zhifubaoView = null;
        weixinView.setOnClickListener(null);
        weixinView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        payOrderView.setOnClickListener(null);
        payOrderView = null;
    }
}
