/*
 * Binds the test history fragment's refresh layout, RecyclerView and MultipleStatusView to the
 * inflated layout and clears them in unbind. Each lookup in the constructor throws when an id is
 * missing or has another view type.
 */
package com.zalronix.anquan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;

public class ZYTestHistoryFragment_ViewBinding implements Unbinder {
    private ZYTestHistoryFragment target;

    @UiThread
    public ZYTestHistoryFragment_ViewBinding(ZYTestHistoryFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.test_history_list_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.history_multiStatusView, "field 'statusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYTestHistoryFragment target = this.target;
        // Because target is nulled before the fields are cleared, a second unbind fails here.
        // Clearing the three fields lets the fragment drop the views of a destroyed layout.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.mRecyclerView = null;
        target.statusView = null;
    }
}
