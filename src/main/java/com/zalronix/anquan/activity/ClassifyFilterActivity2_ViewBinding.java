/*
 * Connects the activity's views and click handlers to its layout: each required view is looked up
 * in the source view, cast and stored in the matching activity field, and the back and right title
 * buttons route their clicks to the activity's onClick. unbind reverses all of this and may run
 * only once.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;

public class ClassifyFilterActivity2_ViewBinding implements Unbinder {
    private ClassifyFilterActivity2 target;
    private View rightTextView;
    private View backView;

    @UiThread
    public ClassifyFilterActivity2_ViewBinding(ClassifyFilterActivity2 target) {
        // With only an activity given, the window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassifyFilterActivity2_ViewBinding(final ClassifyFilterActivity2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is absent or the view has another type, so
        // layout IDs and field types must stay in step.
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.classify_recyclerview, "field 'mRecy'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv_2, "field 'titleTv'", TextView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.classify_filter_multistatusView, "field 'statusView'", MultipleStatusView.class);
        // The right title view is both a field and a click source, so it is found once, then cast,
        // and also kept in rightTextView for unbinding.
        View view = Utils.findRequiredView(source, R.id.top_title_right_2, "field 'rightText' and method 'onClick'");
        target.rightText = Utils.castView(view, R.id.top_title_right_2, "field 'rightText'", TextView.class);
        rightTextView = view;
        // The debouncing listener drops rapid repeated clicks, so a quick double tap reaches
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_title_back_2, "method 'onClick'");
        backView = view;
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
        ClassifyFilterActivity2 target = this.target;
        // A second unbind is an error; clearing target first is what makes that check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecy = null;
        target.titleTv = null;
        target.statusView = null;
        target.rightText = null;

        // Listeners are removed so the views stop holding references back to the activity.
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
