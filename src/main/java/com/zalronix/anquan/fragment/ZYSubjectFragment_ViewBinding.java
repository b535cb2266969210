/*
 * Binds the subject fragment's RecyclerView and SmartRefreshLayout to the inflated layout and
 * releases them in unbind. Each lookup throws when an id is missing or has another view type.
 * unbind nulls its own target first, so a second call raises the exception instead of running
 * again.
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

public class ZYSubjectFragment_ViewBinding implements Unbinder {
    private ZYSubjectFragment target;

    @UiThread
    public ZYSubjectFragment_ViewBinding(ZYSubjectFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.subject_list_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYSubjectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding views of a destroyed layout.
        target.mRecyclerView = null;
        target.smartRefreshLayout = null;
    }
}
