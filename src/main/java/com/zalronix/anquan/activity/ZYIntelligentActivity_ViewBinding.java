/*
 * Binds seven view fields of ZYIntelligentActivity and sends clicks on three views to its
 * onClick(View), which switches on the view id. top_title_back is both a field and a click target,
 * while rlNo and tvKnow are click targets only. unbind clears the target, nulls the activity's
 * fields and removes the three listeners; a second call throws.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class ZYIntelligentActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private ZYIntelligentActivity target;

    /**
     * Only the click views are kept here, so unbind can remove their listeners.
     */
    private View topTitleBackView;
    private View rlNoView;
    private View tvKnowView;

    @UiThread
    public ZYIntelligentActivity_ViewBinding(ZYIntelligentActivity target) {
        // Searches from the window decor view, so the activity layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYIntelligentActivity_ViewBinding(final ZYIntelligentActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the given description if the id is missing from the source view.
        view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onClick'");
        // castView checks that the found view is an ImageView and throws with the field
        // description if it is not.
        target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
        topTitleBackView = view;
        // Debounced, so rapid repeat clicks are dropped before they reach target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredViewAsType does the required lookup and the type cast in one step. These
        // fields have no click listener.
        target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
        target.activityBgRl = Utils.findRequiredViewAsType(source, R.id.activity_bg_rl, "field 'activityBgRl'", RelativeLayout.class);
        target.intelligentTips = Utils.findRequiredViewAsType(source, R.id.intelligent_Tips, "field 'intelligentTips'", TextView.class);
        target.intelligentRecyclerview = Utils.findRequiredViewAsType(source, R.id.intelligent_recyclerview, "field 'intelligentRecyclerview'", RecyclerView.class);
        target.ivNo = Utils.findRequiredViewAsType(source, R.id.ivNo, "field 'ivNo'", ImageView.class);
        target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", TagFlowLayout.class);
        // rlNo has no matching field in the activity, so only this binding keeps a reference to
        // it.
        view = Utils.findRequiredView(source, R.id.rlNo, "method 'onClick'");
        rlNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvKnow, "method 'onClick'");
        tvKnowView = view;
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
        ZYIntelligentActivity target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, the activity's bound fields are null, so any later use of them in the
        // activity fails.
        target.topTitleBack = null;
        target.topTitleContentTv = null;
        target.activityBgRl = null;
        target.intelligentTips = null;
        target.intelligentRecyclerview = null;
        target.ivNo = null;
        target.flow = null;

        // Removing the listeners releases the anonymous classes that capture the target.
        topTitleBackView.setOnClickListener(null);
        topTitleBackView = null;
        rlNoView.setOnClickListener(null);
        rlNoView = null;
        tvKnowView.setOnClickListener(null);
        tvKnowView = null;
    }
}
