/*
 * Binds the fragment's RecyclerView and pull-to-refresh layout from the inflated view into its
 * fields, and sets them back to null on unbind. The constructor throws if either view is missing
 * or of the wrong type. unbind clears target first, so a second call throws instead of clearing
 * the fields again.
 */
package com.zalronix.anquan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ZYZhangJieListFragment_ViewBinding implements Unbinder {
    private ZYZhangJieListFragment target;

    @UiThread
    public ZYZhangJieListFragment_ViewBinding(ZYZhangJieListFragment target, View source) {
        this.target = target;

        target.mZhangJieRecyclerView = Utils.findRequiredViewAsType(source, R.id.tiku_zhangjie_listview, "field 'mZhangJieRecyclerView'", RecyclerView.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.subject_list_ptrlayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYZhangJieListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here is what makes a repeated unbind fail the check above.
        this.target = null;

        target.mZhangJieRecyclerView = null;
        target.mPtrClassicFrameLayout = null;
    }
}
