/*
 * A popup panel of three radio buttons for picking Normal, High or Super video quality, shown with
 * a fade-in and hidden with a fade-out. A button tap only forwards the chosen value to the
 * registered OnQualityClickListener. The checked button changes only when setQuality is called,
 * and that call also starts the hide. The flags animEnd and mQualityChanged are shared by
 * setQuality, the two animation listeners and onTouchEvent. The checked button's look comes from
 * mQualityDrawable and mSpeedTextColor, which setTheme replaces before restyling all three
 * buttons.
 */
package com.aliyun.vodplayerview.view.quality;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.aliyun.vodplayer.R;
import com.aliyun.vodplayerview.theme.ITheme;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

public class CustomQualityView extends RelativeLayout implements ITheme {

    private final static String TAG = CustomQualityView.class.getSimpleName();

    private View mMainQualityView;
    private RadioButton mHighBtn = null;
    private RadioButton mNormalBtn = null;
    private RadioButton mSuperBtn = null;
    private QualityValue mQualityValue;
    /**
     * True when the last setQuality call changed the value; the hide animation's end callback
     * reads it.
     */
    private boolean mQualityChanged;
    private Animation showAnim;

    public void setScreenMode(AliyunScreenMode mScreenMode) {
    }

    private AliyunScreenMode mScreenMode;
    private Animation hideAnim;
    /**
     * False while either animation runs, so onTouchEvent leaves a touch during a fade-in or
     * fade-out to the superclass instead of closing the panel.
     */
    private boolean animEnd = true;
    private OnQualityClickListener mOnQualityClickListener;
    /**
     * Drawable resource id put behind the checked button; it starts as the orange shape and
     * setTheme swaps it.
     */
    private int mQualityDrawable;
    private int mSpeedTextColor;

    /**
     * Matches the tapped view to a quality value by identity. It does not check the button or hide
     * the panel, and taps are dropped when no listener is set.
     */
    private OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnQualityClickListener == null) {
                return;
            }
            if (v == mNormalBtn) {
                mOnQualityClickListener.onQualityClick(QualityValue.Normal);
            } else if (v == mHighBtn) {
                mOnQualityClickListener.onQualityClick(QualityValue.High);
            } else if (v == mSuperBtn) {
                mOnQualityClickListener.onQualityClick(QualityValue.Super);
            }
        }
    };

    public CustomQualityView(Context context) {
        super(context);
        // All three constructors set the same defaults before init, because init's setQuality call
        // styles the buttons from mQualityDrawable and mSpeedTextColor.
        mOnQualityClickListener = null;
        mQualityChanged = false;
        mQualityDrawable = R.drawable.play_quality_shape_orange;
        mSpeedTextColor = R.color.alivc_common_bg_orange;
        init();
    }

    public CustomQualityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mOnQualityClickListener = null;
        mQualityChanged = false;
        mQualityDrawable = R.drawable.play_quality_shape_orange;
        mSpeedTextColor = R.color.alivc_common_bg_orange;
        init();
    }

    public CustomQualityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mOnQualityClickListener = null;
        mQualityChanged = false;
        mQualityDrawable = R.drawable.play_quality_shape_orange;
        mSpeedTextColor = R.color.alivc_common_bg_orange;
        init();
    }

    private void init() {
        // Attaches the layout to this view; the ids looked up below must exist in it, or
        // findViewById returns null and the listener calls fail.
        LayoutInflater.from(getContext()).inflate(R.layout.quality_video_view, this, true);

        mMainQualityView = findViewById(R.id.quality_lin);
        // Starts hidden, so hide() does nothing until show() has run.
        mMainQualityView.setVisibility(View.INVISIBLE);
        mNormalBtn = (RadioButton) findViewById(R.id.tv_quality_normal);
        mHighBtn = (RadioButton) findViewById(R.id.tv_quality_high);
        mSuperBtn = (RadioButton) findViewById(R.id.tv_quality_super);
        mNormalBtn.setOnClickListener(mClickListener);
        mHighBtn.setOnClickListener(mClickListener);
        mSuperBtn.setOnClickListener(mClickListener);

        showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        // The panel becomes visible when the fade-in actually starts, not when show() is called.
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animEnd = false;
                mMainQualityView.setVisibility(View.VISIBLE);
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
                // Visibility is cleared at the end rather than the start, so the fade-out stays
                // visible while it plays.
                mMainQualityView.setVisibility(View.INVISIBLE);
                if (mOnQualityClickListener != null) {
                    mOnQualityClickListener.onHide();
                }
                if (mQualityChanged) {
                    String quality = "";
                    if (mQualityValue == QualityValue.Normal) {
                        quality = getResources().getString(R.string.alivc_ld_definition);
                    } else if (mQualityValue == QualityValue.High) {
                        quality = getResources().getString(R.string.alivc_sd_definition);
                    } else if (mQualityValue == QualityValue.Super) {
                        quality = getResources().getString(R.string.alivc_hd_definition);
                    }
                }
                animEnd = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // mQualityValue is still null here, so Normal counts as a change: its button is checked
        // and all three are styled. hide() does nothing because the panel is invisible.
        setQuality(QualityValue.Normal);
    }

    @Override
    public void setTheme(AliyunVodPlayerView.Theme theme) {
        // These defaults stay in force for a theme other than the four handled below.
        mQualityDrawable = R.drawable.alivc_speed_dot_blue;
        mSpeedTextColor = R.color.alivc_player_theme_blue;
        if (theme == AliyunVodPlayerView.Theme.Blue) {
            mQualityDrawable = R.drawable.play_quality_shape_blue;
            mSpeedTextColor = R.color.alivc_player_theme_blue;
        } else if (theme == AliyunVodPlayerView.Theme.Green) {
            mQualityDrawable = R.drawable.play_quality_shape_green;
            mSpeedTextColor = R.color.alivc_player_theme_green;
        } else if (theme == AliyunVodPlayerView.Theme.Orange) {
            mQualityDrawable = R.drawable.play_quality_shape_orange;
            mSpeedTextColor = R.color.alivc_player_theme_orange;
        } else if (theme == AliyunVodPlayerView.Theme.Red) {
            mQualityDrawable = R.drawable.play_quality_shape_red;
            mSpeedTextColor = R.color.alivc_player_theme_red;
        }
        updateBtnTheme();
    }

    private void setRadioButtonTheme(RadioButton btn) {
        // A checked button gets the themed background and text color. An unchecked one has
        // resource 0 set, which removes its background, and gets light white text.
        if (btn.isChecked()) {
            btn.setBackgroundResource(mQualityDrawable);
            btn.setTextColor(ContextCompat.getColor(getContext(), mSpeedTextColor));
        } else {
            btn.setBackgroundResource(0);
            btn.setTextColor(ContextCompat.getColor(getContext(), R.color.alivc_common_font_white_light));
        }
    }

    public void setOnQualityClickListener(OnQualityClickListener listener) {
        this.mOnQualityClickListener = listener;
    }

    /**
     * 设置当前清晰度
     *
     * @param quality
     */
    public void setQuality(QualityValue quality) {
        if (quality == null) {
            return;
        }

        // Passing the current value again clears mQualityChanged but still closes the panel.
        // Example: at Normal, setQuality(High) checks High and sets the flag; a second
        // setQuality(High) clears it.
        if (mQualityValue != quality) {
            mQualityValue = quality;
            mQualityChanged = true;
            updateQualityCheck();
        } else {
            mQualityChanged = false;
        }
        // Runs on both branches, but it only animates when the panel is visible.
        hide();
    }

    private void updateQualityCheck() {
        mNormalBtn.setChecked(mQualityValue == QualityValue.Normal);
        mHighBtn.setChecked(mQualityValue == QualityValue.High);
        mSuperBtn.setChecked(mQualityValue == QualityValue.Super);
        updateBtnTheme();
    }

    private void updateBtnTheme() {
        setRadioButtonTheme(mNormalBtn);
        setRadioButtonTheme(mHighBtn);
        setRadioButtonTheme(mSuperBtn);
    }

    public void show(AliyunScreenMode mode) {
        setScreenMode(mode);
        // Visibility is set by showAnim's start callback, not here.
        mMainQualityView.startAnimation(showAnim);
    }

    private void hide() {
        if (mMainQualityView.getVisibility() == VISIBLE) {
            mMainQualityView.startAnimation(hideAnim);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the panel is fully shown, a touch reaching this view closes it and is consumed;
        // otherwise normal touch handling applies.
        if (mMainQualityView.getVisibility() == VISIBLE && animEnd) {
            hide();
            return true;
        }
        return super.onTouchEvent(event);
    }

    public static enum QualityValue {
        Normal, //标清
        High,   //高清
        Super   //超清
    }

    /**
     * onQualityClick fires on a button tap; onHide fires each time the fade-out finishes.
     */
    public static interface OnQualityClickListener {
        void onQualityClick(QualityValue qualityValue);

        void onHide();
    }
}
