/*
 * Binds MyOrderFragment's list, refresh layout and status view by id when constructed, and sets
 * them to null in unbind. A missing id or a different view class makes findRequiredViewAsType fail
 * during binding. A second unbind throws because target is set to null by the first.
 */
package com.zalronix.anquan.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;

public class MyOrderFragment_ViewBinding implements Unbinder {
    private MyOrderFragment target;

    @UiThread
    public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
        this.target = target;

        target.activityMyOrderRv = Utils.findRequiredViewAsType(source, R.id.activity_my_order_rv, "field 'activityMyOrderRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, fragment code such as hideLoading's finishRefresh call on
        // mRefreshLayout would throw NullPointerException.
        target.activityMyOrderRv = null;
        target.mRefreshLayout = null;
        target.multipleStatusView = null;
    }
}
