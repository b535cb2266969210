/*
 * Binds MyModeRankFragment's six views by id into its fields when constructed, and sets them to
 * null again in unbind. findRequiredViewAsType checks both that each view is present and that it
 * has the right class. A layout that lacks one of these ids, or has a different view class under
 * it, therefore fails in this constructor rather than later in initView or onSuccess2. The
 * fragment is kept in target until unbind. unbind clears target first, so a repeated call throws
 * IllegalStateException instead of clearing the fields twice.
 */
package com.zalronix.anquan.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;

public class MyModeRankFragment_ViewBinding implements Unbinder {
    private MyModeRankFragment target;

    @UiThread
    public MyModeRankFragment_ViewBinding(MyModeRankFragment target, View source) {
        this.target = target;

        target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tvAllCount, "field 'tvAllCount'", TextView.class);
        target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tvAllTime, "field 'tvAllTime'", TextView.class);
        target.tvBestResult = Utils.findRequiredViewAsType(source, R.id.tvBestResult, "field 'tvBestResult'", TextView.class);
        target.tvBeatAll = Utils.findRequiredViewAsType(source, R.id.tvBeatAll, "field 'tvBeatAll'", TextView.class);
        target.rvMyRank = Utils.findRequiredViewAsType(source, R.id.rvMyRank, "field 'rvMyRank'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyModeRankFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any fragment code that touches these fields gets null, so nothing may use
        // them once unbind has run.
        target.tvAllCount = null;
        target.tvAllTime = null;
        target.tvBestResult = null;
        target.tvBeatAll = null;
        target.rvMyRank = null;
        target.multipleStatusView = null;
    }
}
