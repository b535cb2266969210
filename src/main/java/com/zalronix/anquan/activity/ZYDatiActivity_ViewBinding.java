/*
 * Binds the answering screen's views onto ZYDatiActivity fields and sends clicks from five views
 * to its onClick method. Construction finds every view under the given root and throws if an id is
 * missing or the view has the wrong type. It records each clicked view in a private field.
 * unbind() reverses this once: it nulls the target's fields, removes each listener and releases
 * the recorded views. Calling it again throws.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.TimeView;

public class ZYDatiActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind().
     */
    private ZYDatiActivity target;

    /**
     * Listener holders. Three of them (back, share and the answer-card view) are bound for clicks
     * only and have no field on the activity.
     */
    private View timeViewClick;
    private View collectionLayoutClick;
    private View backView;
    private View shareView;
    private View datikaView;

    @UiThread
    public ZYDatiActivity_ViewBinding(ZYDatiActivity target) {
        // Using the decor view as the root means the activity's layout must already be inflated
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYDatiActivity_ViewBinding(final ZYDatiActivity target, View source) {
        this.target = target;

        target.mDatiViewPager = Utils.findRequiredViewAsType(source, R.id.dati_viewpage, "field 'mDatiViewPager'", ViewPager.class);
        target.mDatiProgressBar = Utils.findRequiredViewAsType(source, R.id.dati_seekbar, "field 'mDatiProgressBar'", ProgressBar.class);
        target.mProgressTextView = Utils.findRequiredViewAsType(source, R.id.dati_progress_textview, "field 'mProgressTextView'", TextView.class);
        target.datiTimeLayout = Utils.findRequiredViewAsType(source, R.id.dati_time_layout, "field 'datiTimeLayout'", RelativeLayout.class);
        View view;
        // mTimeView is a custom TimeView, so castView checks that the laid-out view really is one
        // before assigning it.
        view = Utils.findRequiredView(source, R.id.dati_time_textview, "field 'mTimeView' and method 'onClick'");
        target.mTimeView = Utils.castView(view, R.id.dati_time_textview, "field 'mTimeView'", TimeView.class);
        timeViewClick = view;
        // Every source uses the same handler; the activity's onClick tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.collection_layout, "field 'collectionLayout' and method 'onClick'");
        target.collectionLayout = Utils.castView(view, R.id.collection_layout, "field 'collectionLayout'", LinearLayout.class);
        collectionLayoutClick = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mGuideLayout = Utils.findRequiredViewAsType(source, R.id.guide_layout, "field 'mGuideLayout'", RelativeLayout.class);
        target.datiTitleTv = Utils.findRequiredViewAsType(source, R.id.dati_title, "field 'datiTitleTv'", TextView.class);
        target.collectionIv = Utils.findRequiredViewAsType(source, R.id.collection_img, "field 'collectionIv'", ImageView.class);
        // Only the back button's click is needed, so nothing is assigned to the target.
        view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.dati_share_view, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.dati_datika_view, "method 'onClick'");
        datikaView = view;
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
        // The local copy lets the field be cleared before the work below, while the check catches
        // a double unbind.
        ZYDatiActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mDatiViewPager = null;
        target.mDatiProgressBar = null;
        target.mProgressTextView = null;
        target.datiTimeLayout = null;
        target.mTimeView = null;
        target.collectionLayout = null;
        target.mGuideLayout = null;
        target.datiTitleTv = null;
        target.collectionIv = null;

        // Removing the listeners drops the anonymous classes that hold the activity.
        timeViewClick.setOnClickListener(null);

        timeViewClick = null;

        collectionLayoutClick.setOnClickListener(null);

        collectionLayoutClick = null;

        backView.setOnClickListener(null);

        backView = null;

        shareView.setOnClickListener(null);
        shareView = null;

        datikaView.setOnClickListener(null);
        datikaView = null;
    }
}
