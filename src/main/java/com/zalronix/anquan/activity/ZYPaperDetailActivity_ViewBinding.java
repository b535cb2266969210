/*
 * Connects the views of ZYPaperDetailActivity to its fields and click handler. The constructor
 * finds each bound view by id under a root view, stores it in the activity's field, and gives the
 * start and back buttons debounced listeners that both call target.onClick. unbind undoes all of
 * this: it clears every field and listener, and it may run only once per binding.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class ZYPaperDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that as the sign that the bindings were already cleared.
     */
    private ZYPaperDetailActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view object.
     */
    private View paperStartButtonView;
    private View topTitleBackView;

    @UiThread
    public ZYPaperDetailActivity_ViewBinding(ZYPaperDetailActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYPaperDetailActivity_ViewBinding(final ZYPaperDetailActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception if the id is missing or the view has the wrong type; the quoted
        // text names the field in that error.
        target.mPaperTypeView = Utils.findRequiredViewAsType(source, R.id.paper_details_kaoshi_type, "field 'mPaperTypeView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.paper_start_button, "field 'mStartButton' and method 'onClick'");
        target.mStartButton = view;
        paperStartButtonView = view;
        // ButterKnife's debouncing listener ignores a second click that comes right after the
        // first; both buttons share target.onClick, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_title_back, "field 'top_title_back' and method 'onClick'");
        // Checks that the back view is an ImageView before assigning it.
        target.top_title_back = Utils.castView(view, R.id.top_title_back, "field 'top_title_back'", ImageView.class);
        topTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTopTitleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTopTitleView'", TextView.class);
        target.mPaperNameView = Utils.findRequiredViewAsType(source, R.id.paper_details_name_textview, "field 'mPaperNameView'", TextView.class);
        target.mPaperCountView = Utils.findRequiredViewAsType(source, R.id.paper_details_count_textview, "field 'mPaperCountView'", TextView.class);
        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.paper_details_time_textview, "field 'mTimeView'", TextView.class);
        target.mManFenView = Utils.findRequiredViewAsType(source, R.id.paper_details_manfen_textview, "field 'mManFenView'", TextView.class);
        target.mPaperNameViewTitle = Utils.findRequiredViewAsType(source, R.id.paper_details_name_textview_title, "field 'mPaperNameViewTitle'", TextView.class);
        target.mPaperCountViewTitle = Utils.findRequiredViewAsType(source, R.id.paper_details_count_textview_title, "field 'mPaperCountViewTitle'", TextView.class);
        target.mTimeViewTitle = Utils.findRequiredViewAsType(source, R.id.paper_details_time_textview_title, "field 'mTimeViewTitle'", TextView.class);
        target.mManFenViewTitle = Utils.findRequiredViewAsType(source, R.id.paper_details_manfen_textview_title, "field 'mManFenViewTitle'", TextView.class);
        target.tvSubjectIns = Utils.findRequiredViewAsType(source, R.id.tvSubjectIns, "field 'tvSubjectIns'", TextView.class);
        target.paperMPaperDec = Utils.findRequiredViewAsType(source, R.id.paper_mPaperDec, "field 'paperMPaperDec'", TextView.class);
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYPaperDetailActivity target = this.target;
        // A second call to unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPaperTypeView = null;
        target.mStartButton = null;
        target.top_title_back = null;
        target.mTopTitleView = null;
        target.mPaperNameView = null;
        target.mPaperCountView = null;
        target.mTimeView = null;
        target.mManFenView = null;
        target.mPaperNameViewTitle = null;
        target.mPaperCountViewTitle = null;
        target.mTimeViewTitle = null;
        target.mManFenViewTitle = null;
        target.tvSubjectIns = null;
        target.paperMPaperDec = null;
        target.rlAll = null;

        // Removing the listeners stops the buttons from holding a reference to the activity
        // through the anonymous classes.
        paperStartButtonView.setOnClickListener(null);
        paperStartButtonView = null;
        topTitleBackView.setOnClickListener(null);
        topTitleBackView = null;
    }
}
