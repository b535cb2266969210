/*
 * Connects PlayCourseCatalogueFragment's rvView field to the RecyclerView in an inflated layout
 * for ButterKnife, and clears it again on unbind.
 */
package com.zalronix.anquan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class PlayCourseCatalogueFragment_ViewBinding implements Unbinder {
    private PlayCourseCatalogueFragment target;

    @UiThread
    public PlayCourseCatalogueFragment_ViewBinding(PlayCourseCatalogueFragment target, View source) {
        this.target = target;

        // Throws if the layout has no rvView or that view is not a RecyclerView.
        target.rvView = Utils.findRequiredViewAsType(source, R.id.rvView, "field 'rvView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PlayCourseCatalogueFragment target = this.target;
        // A second unbind finds target null and fails instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvView = null;
    }
}
