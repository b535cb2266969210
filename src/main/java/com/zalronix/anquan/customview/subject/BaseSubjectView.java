/*
 * Shared base for question views that can carry an embedded ZPlayer. Subclasses set activity,
 * playerContainer, teacherImage and player, and the pause, resume and stop methods pass through to
 * the player only while it exists. On rotation the player moves between playerContainer in
 * portrait and the activity's dati_layout, filled to its size, in any other orientation.
 * releasePlayer resets and releases the player, restores the teacher background and image, and
 * clears the field so every later playback call does nothing. The player lifecycle callbacks are
 * empty hooks for subclasses.
 */
package com.zalronix.anquan.customview.subject;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalronix.anquan.R;
import com.zalronix.anquan.ZPlayer;
import com.zalronix.anquan.adapter2.SubjectPagerAdapter2;
import com.zalronix.anquan.callback.ScoreListener;
import com.zalronix.anquan.callback.question.TitleListener;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.utils.ImageLoadHelper;

/**
 * 题目视图的基类
 */
public abstract class BaseSubjectView extends RelativeLayout implements ZPlayer.PlayerLifecycleListener {
    protected ImageView teacherImage;
    protected ViewGroup playerContainer;
    protected Activity activity;
    /**
     * Optional player. Every playback method checks it for null, and releasePlayer sets it back to
     * null, so calls made after a release do nothing and isPlaying returns false.
     */
    protected ZPlayer player;
    protected int paperType;
    protected TitleListener choiceClickListener;
    /**
     * Sent to choiceClickListener when SubjectAnliView submits an answer. That view also resets it
     * to the question's index after a page change.
     */
    protected int index;
    protected int pageIndex;

    public BaseSubjectView(Context context) {
        super(context);
    }

    public BaseSubjectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSubjectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSubjectChoiceClickListener(TitleListener listener) {
        this.choiceClickListener = listener;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public void pausePlayback() {
        if (player != null) {
            player.pause();
        }
    }

    public void resumePlayback() {
        if (player != null) {
            player.resume();
        }
    }

    public void stopPlayback() {
        if (player != null) {
            player.stop();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public abstract void bindSubjectDetail(QuestionsBean question, QuestionsBean.SbjSubContentListBean subContentListBean,
                                           int paperType, int index, String examId, String year, ImageLoadHelper helper, SubjectPagerAdapter2.PracticeMode answerMode,
                                           String paperTitle, String zujuanbumen, int position, ScoreListener paperController, String questionType,
                                           int selectedPosition, boolean isScroll, boolean checked, int width);

    public abstract void setCollapsedHeight();

    /**
     * Does nothing by default. SubjectAnliView overrides it to jump its inner pager to the given
     * page.
     */
    public void setmAnliInext(int position) {
    }

    public void bindSubject(QuestionsBean question, int position, String positionName) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            player.clearAnimation();
            // The player is detached from its current parent first, because addView throws
            // IllegalStateException for a child that still has a parent.
            ViewGroup parent = (ViewGroup) player.getParent();
            if (parent != null) {
                parent.removeView(player);
            }
            // Only portrait returns the player to playerContainer. Landscape and undefined
            // orientations both put it full size into dati_layout, so activity and playerContainer
            // must already be set while a player exists.
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                playerContainer.addView(player);
            } else {
                ViewGroup rootView = activity.findViewById(R.id.dati_layout);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                rootView.addView(player, layoutParams);
            }
        }
    }

    @Override
    public void onPlayerStarted() {

    }

    @Override
    public void onPlayerPaused() {

    }

    @Override
    public void onPlayerCompleted() {

    }

    @Override
    public void onPlayerError() {

    }

    public void releasePlayer() {
        if (player != null) {
            player.reset();
            player.release();
            // Failures while restoring the container are caught, for example a
            // NullPointerException when playerContainer or teacherImage was never set. The player
            // field is then still cleared below.
            try {
                playerContainer.removeView(player);
                playerContainer.setBackgroundResource(R.mipmap.teacher);
                teacherImage.setVisibility(VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            player = null;
        }
    }
}
