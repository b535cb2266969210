/*
 * Looks up five views of ClassifyFilterActivity by ID in the given root, casts each to its
 * declared type and stores it in the activity's matching field; unbind clears those fields and can
 * run only once. No click handlers are attached here.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class ClassifyFilterActivity_ViewBinding implements Unbinder {
    private ClassifyFilterActivity target;

    @UiThread
    public ClassifyFilterActivity_ViewBinding(ClassifyFilterActivity target) {
        // Uses the activity window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassifyFilterActivity_ViewBinding(ClassifyFilterActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has another type, so a layout change
        // must keep these IDs and types.
        target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
        target.topTitleBack = Utils.findRequiredViewAsType(source, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
        target.rlvClassifyMine = Utils.findRequiredViewAsType(source, R.id.rlv_classify_mine, "field 'rlvClassifyMine'", RecyclerView.class);
        target.rlvClassifyAll = Utils.findRequiredViewAsType(source, R.id.rlv_classify_all, "field 'rlvClassifyAll'", RecyclerView.class);
        target.rlvClassifyConfirm = Utils.findRequiredViewAsType(source, R.id.rlv_classify_confirm, "field 'rlvClassifyConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyFilterActivity target = this.target;
        // Unbinding twice throws; nulling target first makes that check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its references to these views.
        target.topTitleContentTv = null;
        target.topTitleBack = null;
        target.rlvClassifyMine = null;
        target.rlvClassifyAll = null;
        target.rlvClassifyConfirm = null;
    }
}
