/*
 * Binds the answer sheet's title, list, submit button, back button and root layout onto
 * ZYDatikaActivity, and sends clicks on submit and back to its onClick. Construction throws if any
 * id is missing or the view has the wrong type. unbind() nulls these fields and removes both
 * listeners, and it throws if called a second time.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class ZYDatikaActivity_ViewBinding implements Unbinder {
    private ZYDatikaActivity target;

    /**
     * Kept only so unbind() can remove the listeners set in the constructor.
     */
    private View commitViewClick;
    private View ivBackClick;

    @UiThread
    public ZYDatikaActivity_ViewBinding(ZYDatikaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYDatikaActivity_ViewBinding(final ZYDatikaActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTitleView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.datika_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // The submit button is both a field and a click source, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.datika_commit_answer_btn, "field 'mCommitView' and method 'onClick'");
        target.mCommitView = Utils.castView(view, R.id.datika_commit_answer_btn, "field 'mCommitView'", TextView.class);
        commitViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.top_title_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.top_title_back, "field 'ivBack'", ImageView.class);
        ivBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind() has already run.
        ZYDatikaActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mTitleView = null;
        target.mRecyclerView = null;
        target.mCommitView = null;
        target.ivBack = null;
        target.llAll = null;

        // Detaching the listeners stops the views from keeping the activity reachable.
        commitViewClick.setOnClickListener(null);

        commitViewClick = null;

        ivBackClick.setOnClickListener(null);

        ivBackClick = null;
    }
}
