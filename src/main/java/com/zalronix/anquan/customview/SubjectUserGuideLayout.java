/*
 * Full-screen guide overlay with two steps, each highlighting the first view registered through
 * addGuideView. Step 0 shows the pause guide and button; step 1 shows the swipe guide and button.
 * Tapping the overlay moves step 0 to 1, and taps at step 1 or later call the dismiss listener.
 * setStep with a value of 1 or more needs at least one view already added.
 */
package com.zalronix.anquan.customview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zalronix.anquan.R;
import com.zalronix.anquan.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class SubjectUserGuideLayout extends FrameLayout implements View.OnClickListener {

    private Activity activity;

    private GuideLayout guideLayout;
    private View swipeButton;
    private View pauseButton;

    /**
     * Current guide step: 0 is the pause guide, 1 the swipe guide, and 2 or more hides the
     * overlay.
     */
    private int step = 0;

    private List<View> guideViews = new ArrayList<>();
    private OnDismissListener dismissListener;
    private View hintView;

    public SubjectUserGuideLayout(@NonNull
                                              Activity context) {
        super(context);
        initView(context);
    }

    public void setOnDismisListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    private void initView(Activity context) {
        this.activity = context;
        LayoutInflater.from(activity).inflate(R.layout.dialog_subject_user_guide, this);

        guideLayout = (GuideLayout) findViewById(R.id.guide_layout);
        int paddingBottom = activity.getResources().getDimensionPixelSize(R.dimen.height_30);
        // Top padding equals the status bar height so the guide is drawn below it; the bottom
        // padding is the height_30 dimension.
        guideLayout.setPadding(0, StatusBarUtils.getStatusBarHeight((Context) activity), 0, paddingBottom);

        // The whole overlay handles its own taps, which advance or dismiss the guide.
        setOnClickListener(this);

        pauseButton = findViewById(R.id.button_click_pause);
        swipeButton = findViewById(R.id.button_swipe_change);
    }


    public void addGuideView(View view) {
        guideViews.add(view);
    }

    /**
     * Step 0 with no views shows only the pause button. Steps of 2 or more hide the overlay but
     * still draw the swipe guide.
     */
    public void setStep(int step) {
        this.step = step;
        if (this.step == 0) {
            pauseButton.setVisibility(VISIBLE);
            swipeButton.setVisibility(GONE);
            if (guideViews.size() > 0) {
                View currentView = guideViews.get(0);
                if (guideLayout != null) {
                    guideLayout.showPauseGuide(currentView);
                }
            }
        } else if (this.step == 1) {
            pauseButton.setVisibility(GONE);
            swipeButton.setVisibility(VISIBLE);

            View currentView = guideViews.get(0);
            if (guideLayout != null) {
                guideLayout.showSwipeGuide(currentView);
            }
        } else {
            pauseButton.setVisibility(GONE);
            swipeButton.setVisibility(VISIBLE);
            setVisibility(GONE);

            View currentView = guideViews.get(0);
            if (guideLayout != null) {
                guideLayout.showSwipeGuide(currentView);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Example: a tap at step 0 moves to step 1. A tap at step 1 calls onDismiss and leaves the
        // step at 1; this class does not hide the overlay itself.
        if (step < 1) {
            step++;
            setStep(step);
        } else {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
