/*
 * Fills the three @BindView fields of the year-topic item fragment from its inflated layout and
 * clears them again on unbind. There are no click listeners, so unbind only drops references, and
 * a second unbind throws because target is already null.
 */
package com.zalronix.anquan.fragment.yeartopic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;

public class YearTopicItemFragment_ViewBinding implements Unbinder {
    private YearTopicItemFragment target;

    @UiThread
    public YearTopicItemFragment_ViewBinding(YearTopicItemFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_error_subject_rv, "field 'recyclerView'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YearTopicItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields so the guard above fails on any repeated call.
        this.target = null;

        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.multipleStatusView = null;
    }
}
