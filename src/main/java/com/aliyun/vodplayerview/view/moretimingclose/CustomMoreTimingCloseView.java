/*
 * A timer-close picker laid over the player: four radio options for no timer, stopping after the
 * current item, half an hour or an hour, inside a panel that fades in on request. It fades out on
 * a surrounding touch, or when a value is applied while it is shown. A click reports the chosen
 * TimingCloseValue to the OnTimingCloseClickListener, while setTimingClose sets the checks and
 * colors from a value and then starts the fade-out. setTheme picks the color for the checked
 * option, and each recolor reads every button's current checked state. As in the share panel,
 * animEnd gates touch dismissal and onHide follows each fade-out.
 */
package com.aliyun.vodplayerview.view.moretimingclose;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.aliyun.vodplayer.R;
import com.aliyun.vodplayerview.theme.ITheme;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

public class CustomMoreTimingCloseView extends RelativeLayout implements ITheme {

    private static final String TAG = CustomMoreTimingCloseView.class.getSimpleName();
    private RadioButton mNoCloseBtn, mFinishBtn, mHalfHourBtn, mHourBtn;
    private TextView mTimingCloseTip;
    private View mMainTimingCloseView;

    private Animation hideAnim , showAnim;
    /**
     * Written by both fades: it is false from the start of either animation until that animation
     * ends, and onTouchEvent reads it.
     */
    private boolean animEnd = true;
    private OnTimingCloseClickListener mOnTimingCloseClickListener = null;
    /**
     * The value last applied through setTimingClose, and the source of the checked states. It is
     * null until init applies Normal.
     */
    private TimingCloseValue mTimingCloseValue;
    /**
     * The last option a click reported to the listener, used to skip repeated clicks on that
     * option. It starts null and only click handling sets it, so the first click is reported, even
     * one on the Normal option that init checked.
     */
    private TimingCloseValue closeSelectIndex;
    private boolean mTimingCloseChanged = false;
    private AliyunScreenMode mScreenMode;
    /**
     * A color resource id, not a color value, for the checked option's text; setRadioButtonTheme
     * resolves it with ContextCompat.
     */
    private int mTimingCloseTextColor = R.color.alivc_player_theme_blue;
    public enum TimingCloseValue {
        Normal,
        FinishCurrent,
        HalfHour,
        Hour
    }

    public interface OnTimingCloseClickListener {
        void onTimingCloseClick(TimingCloseValue timingCloseValue);
        void onHide();
    }

    public CustomMoreTimingCloseView(Context context) {
        super(context);
        init();
    }

    public CustomMoreTimingCloseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomMoreTimingCloseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.more_timing_close_view, this, true);
        mMainTimingCloseView =  findViewById(R.id.timing_close_group);
        mMainTimingCloseView.setVisibility(View.INVISIBLE);
        mNoCloseBtn = (RadioButton) findViewById(R.id.timing_close_false);
        mFinishBtn = (RadioButton) findViewById(R.id.timing_close_finish);
        mHalfHourBtn = (RadioButton) findViewById(R.id.timing_close_half_hour);
        mHourBtn = (RadioButton) findViewById(R.id.timing_close_hour);
        mTimingCloseTip = (TextView) findViewById(R.id.timing_close_tip);
        mTimingCloseTip.setVisibility(View.INVISIBLE);

        mNoCloseBtn.setOnClickListener(mClickListener);
        mFinishBtn.setOnClickListener(mClickListener);
        mHalfHourBtn.setOnClickListener(mClickListener);
        mHourBtn.setOnClickListener(mClickListener);

        showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);

        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animEnd = false;
                mMainTimingCloseView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animEnd = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animEnd = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mMainTimingCloseView.setVisibility(View.INVISIBLE);
                if (mOnTimingCloseClickListener != null) {
                    mOnTimingCloseClickListener.onHide();
                }
                animEnd = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // This runs after the views exist. Because mTimingCloseValue is still null, it sets
        // Normal, checks the no-timer option and colors all four buttons. Its hide() call does
        // nothing because the panel is still invisible.
        setTimingClose(TimingCloseValue.Normal);
    }

    /**
     * Reports a changed choice and records it in closeSelectIndex. It leaves mTimingCloseValue and
     * the button colors unchanged; setTimingClose is what applies a value to them. For example,
     * after a click on HalfHour, a second HalfHour click returns early, while a click on Hour is
     * reported.
     */
    private OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnTimingCloseClickListener == null) return;
            // Clicks on the option already selected are ignored
            if (v == mNoCloseBtn) {
                if (closeSelectIndex == TimingCloseValue.Normal){
                    return;
                }
                mOnTimingCloseClickListener.onTimingCloseClick(TimingCloseValue.Normal);
                closeSelectIndex = TimingCloseValue.Normal;
            } else if (v == mFinishBtn) {
                if (closeSelectIndex == TimingCloseValue.FinishCurrent){
                    return;
                }
                mOnTimingCloseClickListener.onTimingCloseClick(TimingCloseValue.FinishCurrent);
                closeSelectIndex = TimingCloseValue.FinishCurrent;
            } else if (v == mHalfHourBtn) {
                if (closeSelectIndex == TimingCloseValue.HalfHour){
                    return;
                }
                mOnTimingCloseClickListener.onTimingCloseClick(TimingCloseValue.HalfHour);
                closeSelectIndex = TimingCloseValue.HalfHour;
            } else if (v == mHourBtn) {
                if (closeSelectIndex == TimingCloseValue.Hour){
                    return;
                }
                mOnTimingCloseClickListener.onTimingCloseClick(TimingCloseValue.Hour);
                closeSelectIndex = TimingCloseValue.Hour;

            }
        }
    };

    @Override
    public void setTheme(AliyunVodPlayerView.Theme theme) {
        // The blue default is set first, so a theme other than the four listed also ends up blue.
        // The buttons are then recolored.
        mTimingCloseTextColor = R.color.alivc_player_theme_blue;
        if (theme == AliyunVodPlayerView.Theme.Blue) {
            mTimingCloseTextColor = R.color.alivc_player_theme_blue;
        } else if (theme == AliyunVodPlayerView.Theme.Green) {
            mTimingCloseTextColor = R.color.alivc_player_theme_green;
        } else if (theme == AliyunVodPlayerView.Theme.Orange) {
            mTimingCloseTextColor = R.color.alivc_player_theme_orange;
        } else if (theme == AliyunVodPlayerView.Theme.Red) {
            mTimingCloseTextColor = R.color.alivc_player_theme_red;
        }
        updateBtnTheme();
    }

    /**
     * Checked buttons take the theme color and the others take the light white. The result depends
     * on isChecked at call time, so the checks must be set before this runs.
     */
    private void setRadioButtonTheme(RadioButton radioButton) {
        if (radioButton.isChecked()) {
            radioButton.setTextColor(ContextCompat.getColor(getContext(), mTimingCloseTextColor));
        } else {
            radioButton.setTextColor(ContextCompat.getColor(getContext(), R.color.alivc_common_font_white_light));
        }
    }

    public void setOnTimingCloseClickListener(OnTimingCloseClickListener onTimingCloseClickListener) {
        this.mOnTimingCloseClickListener = onTimingCloseClickListener;
    }

    /**
     * A null value is ignored. A new value updates the checks and colors, while the same value
     * only clears mTimingCloseChanged. For any non-null value the panel is then hidden; for
     * example, applying Hour while the panel is shown fades it out and then calls onHide.
     */
    public void setTimingClose(TimingCloseValue timingCloseValue) {
        if (timingCloseValue == null) return;
        if (mTimingCloseValue != timingCloseValue) {
            this.mTimingCloseValue = timingCloseValue;
            mTimingCloseChanged = true;
            updateTimingCloseCheck();
        } else {
            mTimingCloseChanged = false;
        }
        hide();
    }

    /**
     * For a non-null value exactly one button is checked. updateBtnTheme must follow so the colors
     * match the new checks.
     */
    private void updateTimingCloseCheck() {
        mNoCloseBtn.setChecked(mTimingCloseValue == TimingCloseValue.Normal);
        mFinishBtn.setChecked(mTimingCloseValue == TimingCloseValue.FinishCurrent);
        mHalfHourBtn.setChecked(mTimingCloseValue == TimingCloseValue.HalfHour);
        mHourBtn.setChecked(mTimingCloseValue == TimingCloseValue.Hour);
        updateBtnTheme();
    }

    private void updateBtnTheme() {
        setRadioButtonTheme(mNoCloseBtn);
        setRadioButtonTheme(mFinishBtn);
        setRadioButtonTheme(mHalfHourBtn);
        setRadioButtonTheme(mHourBtn);
    }

    public void show(AliyunScreenMode screenMode) {
        setScreenMode(screenMode);
        // The show listener makes the group visible when the animation starts; a repeated call
        // restarts the fade.
        mMainTimingCloseView.startAnimation(showAnim);
    }

    private void hide() {
        // A hidden panel is left alone, so no fade and no onHide happen, as with the call made
        // during init.
        if (mMainTimingCloseView.getVisibility() == VISIBLE) {
            mMainTimingCloseView.startAnimation(hideAnim);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch outside the panel hides it once any running animation has finished
        if (mMainTimingCloseView.getVisibility() == VISIBLE && animEnd) {
            hide();
            // The touch is consumed here; in every other case RelativeLayout's default handling
            // receives it.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setScreenMode(AliyunScreenMode screenMode) {
    }
}
