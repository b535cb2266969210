/*
 * Binds the course details activity's views for ButterKnife. The constructor looks up each view by
 * id in the source view and writes it into the activity's fields. It wires the back image and
 * purchase button to the activity's onClick. unbind reverses this by nulling every field and
 * detaching both click listeners, and it may run only once.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

/**
 * 课程详情
 *
 */

public class ZYCourseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private ZYCourseDetailsActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View lnztJtClickView;
    private View purchaseClickView;

    @UiThread
    public ZYCourseDetailsActivity_ViewBinding(ZYCourseDetailsActivity target) {
        // Uses the window's decor view, so ids are found anywhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYCourseDetailsActivity_ViewBinding(final ZYCourseDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the message names the field and method
        // involved.
        view = Utils.findRequiredView(source, R.id.lnzt_jt_image, "field 'lnztJtImage' and method 'onClick'");
        target.lnztJtImage = Utils.castView(view, R.id.lnzt_jt_image, "field 'lnztJtImage'", ImageView.class);
        lnztJtClickView = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.questionsTitle = Utils.findRequiredViewAsType(source, R.id.questions_title, "field 'questionsTitle'", TextView.class);
        target.Price = Utils.findRequiredViewAsType(source, R.id.Price, "field 'Price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.purchase, "field 'purchase' and method 'onClick'");
        target.purchase = Utils.castView(view, R.id.purchase, "field 'purchase'", TextView.class);
        purchaseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.second_title_tv, "field 'secondTitleTv'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvBugCount = Utils.findRequiredViewAsType(source, R.id.tvBugCount, "field 'tvBugCount'", TextView.class);
        target.rvCourseImgList = Utils.findRequiredViewAsType(source, R.id.rvCourseImgList, "field 'rvCourseImgList'", RecyclerView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.personHeadRecy = Utils.findRequiredViewAsType(source, R.id.person_recycler, "field 'personHeadRecy'", RecyclerView.class);
        target.kechengTopImage = Utils.findRequiredViewAsType(source, R.id.kecheng_top_image, "field 'kechengTopImage'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ZYCourseDetailsActivity target = this.target;
        // A second unbind is rejected rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lnztJtImage = null;
        target.questionsTitle = null;
        target.Price = null;
        target.purchase = null;
        target.tvTitle = null;
        target.secondTitleTv = null;
        target.tvTime = null;
        target.tvBugCount = null;
        target.rvCourseImgList = null;
        target.tvPrice = null;
        target.personHeadRecy = null;
        target.kechengTopImage = null;

        // Detaching the listeners drops their references to the activity held through target.
        lnztJtClickView.setOnClickListener(null);
        lnztJtClickView = null;
        purchaseClickView.setOnClickListener(null);
        purchaseClickView = null;
    }
}
