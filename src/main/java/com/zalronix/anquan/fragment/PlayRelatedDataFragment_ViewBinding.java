/*
 * Binds PlayRelatedDataFragment's rvSubject and multipleStatusView fields to views in the inflated
 * layout for ButterKnife, and nulls them on unbind so the fragment stops referencing those views.
 */
package com.zalronix.anquan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;

public class PlayRelatedDataFragment_ViewBinding implements Unbinder {
    private PlayRelatedDataFragment target;

    @UiThread
    public PlayRelatedDataFragment_ViewBinding(PlayRelatedDataFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view has the wrong type, so both ids must
        // exist in the layout.
        target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rvSubject, "field 'rvSubject'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PlayRelatedDataFragment target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSubject = null;
        target.multipleStatusView = null;
    }
}
