/*
 * A popup panel of six radio buttons for choosing playback speed, using SpeedView.SpeedValue
 * rather than the enum declared at the end of this class. A tap only forwards its value to the
 * SpeedView.OnSpeedClickListener. setSpeed records the value, checks the matching button and
 * starts the hide animation. When that animation ends after a change, a tip naming the new speed
 * shows for one second. The flags animEnd and mSpeedChanged tie setSpeed, both animation listeners
 * and onTouchEvent together, and setTheme recolors the checked button's text.
 */
package com.aliyun.vodplayerview.view.speed;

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

public class CustomSpeedView extends RelativeLayout implements ITheme {

    private final static String TAG = SpeedView.class.getSimpleName();
    private View mMainSpeedView;
    private RadioButton mSlowBtn = null;
    private RadioButton mNormalBtn = null;
    private RadioButton mTwoTimeBtn = null;
    private RadioButton mOneHalfTimeBtn = null;
    private RadioButton mOneQrtTimeBtn = null;
    private RadioButton mOneSevenHalfTimeBtn = null;

    /**
     * Text view for the one-second speed tip; it starts invisible.
     */
    private TextView mSpeedTip;
    private SpeedView.SpeedValue mSpeedValue;
    /**
     * Set by setSpeed when the value changed; the end of the hide animation reads it to decide
     * whether to show the tip.
     */
    private boolean mSpeedChanged;
    private Animation showAnim;

    public void setScreenMode(AliyunScreenMode mScreenMode) {
    }

    private AliyunScreenMode mScreenMode;
    private Animation hideAnim;
    /**
     * False from the start to the end of either animation; onTouchEvent only closes the panel when
     * it is true.
     */
    private boolean animEnd = true;
    private SpeedView.OnSpeedClickListener mOnSpeedClickListener;
    private int mSpeedDrawable;
    /**
     * Color resource for the checked button's text; setTheme changes it.
     */
    private int mSpeedTextColor;

    /**
     * Identity comparison picks one of six values. The panel is not updated here, and taps are
     * ignored when no listener is set.
     */
    private OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnSpeedClickListener == null) {
                return;
            }
            if (v == mSlowBtn) {
                mOnSpeedClickListener.onSpeedClick(SpeedView.SpeedValue.Slow);
            } else if (v == mNormalBtn) {
                mOnSpeedClickListener.onSpeedClick(SpeedView.SpeedValue.Normal);
            } else if (v == mOneQrtTimeBtn) {
                mOnSpeedClickListener.onSpeedClick(SpeedView.SpeedValue.OneQuartern);
            } else if (v == mOneHalfTimeBtn) {
                mOnSpeedClickListener.onSpeedClick(SpeedView.SpeedValue.OneHalf);
            } else if (v == mOneSevenHalfTimeBtn) {
                mOnSpeedClickListener.onSpeedClick(SpeedView.SpeedValue.OneSevenHalf);
            } else if (v == mTwoTimeBtn) {
                mOnSpeedClickListener.onSpeedClick(SpeedView.SpeedValue.Twice);
            }
        }
    };

    public CustomSpeedView(Context context) {
        super(context);
        // All constructors seed the same blue defaults before init, whose setSpeed call colors the
        // buttons from mSpeedTextColor.
        mOnSpeedClickListener = null;
        mSpeedChanged = false;
        mSpeedDrawable = R.drawable.alivc_speed_dot_blue;
        mSpeedTextColor = R.color.alivc_player_theme_blue;
        init();
    }

    public CustomSpeedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mOnSpeedClickListener = null;
        mSpeedChanged = false;
        mSpeedDrawable = R.drawable.alivc_speed_dot_blue;
        mSpeedTextColor = R.color.alivc_player_theme_blue;
        init();
    }

    public CustomSpeedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mOnSpeedClickListener = null;
        mSpeedChanged = false;
        mSpeedDrawable = R.drawable.alivc_speed_dot_blue;
        mSpeedTextColor = R.color.alivc_player_theme_blue;
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.speed_video_view, this, true);

        mMainSpeedView = findViewById(R.id.speed_group);
        // The panel and the tip both start invisible, so the first setSpeed from init does not
        // animate.
        mMainSpeedView.setVisibility(View.INVISIBLE);
        mSlowBtn = (RadioButton) findViewById(R.id.speed_slow);
        mOneQrtTimeBtn = (RadioButton) findViewById(R.id.speed_one_quartern);
        mNormalBtn = (RadioButton) findViewById(R.id.speed_normal);
        mOneHalfTimeBtn = (RadioButton) findViewById(R.id.speed_one_half);
        mTwoTimeBtn = (RadioButton) findViewById(R.id.speed_two);
        mOneSevenHalfTimeBtn = (RadioButton) findViewById(R.id.speed_one_seven);
        mSpeedTip = (TextView) findViewById(R.id.speed_tip);
        mSpeedTip.setVisibility(View.INVISIBLE);
        mSlowBtn.setOnClickListener(mClickListener);
        mOneQrtTimeBtn.setOnClickListener(mClickListener);
        mNormalBtn.setOnClickListener(mClickListener);
        mOneHalfTimeBtn.setOnClickListener(mClickListener);
        mTwoTimeBtn.setOnClickListener(mClickListener);
        mOneSevenHalfTimeBtn.setOnClickListener(mClickListener);

        showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.view_speed_show);
        hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.view_speed_hide);
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animEnd = false;
                // The panel is made visible only once the show animation starts.
                mMainSpeedView.setVisibility(View.VISIBLE);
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
                // Hidden at the end, so the hide animation stays visible while it runs; onHide is
                // called after that.
                mMainSpeedView.setVisibility(View.INVISIBLE);
                if (mOnSpeedClickListener != null) {
                    mOnSpeedClickListener.onHide();
                }
                if (mSpeedChanged) {
                    // Four values map to a label resource. Slow and OneSevenHalf use their button
                    // text.
                    String speed = "";
                    if (mSpeedValue == SpeedView.SpeedValue.OneQuartern) {
                        speed = getResources().getString(R.string.alivc_speed_optf_times);
                    } else if (mSpeedValue == SpeedView.SpeedValue.Normal) {
                        speed = getResources().getString(R.string.alivc_speed_one_times);
                    } else if (mSpeedValue == SpeedView.SpeedValue.OneHalf) {
                        speed = getResources().getString(R.string.alivc_speed_opt_times);
                    } else if (mSpeedValue == SpeedView.SpeedValue.Twice) {
                        speed = getResources().getString(R.string.alivc_speed_twice_times);
                    } else if (mSpeedValue == SpeedView.SpeedValue.Slow) {
                        speed = mSlowBtn.getText().toString();
                    } else if (mSpeedValue == SpeedView.SpeedValue.OneSevenHalf) {
                        speed = mOneSevenHalfTimeBtn.getText().toString();
                    }
                    // The label is passed as the format argument of the tip string; it stays empty
                    // if mSpeedValue matched no branch.
                    final String tip = getContext().getString(R.string.alivc_speed_tips, speed);
                    mSpeedTip.setText(tip);
                    mSpeedTip.setVisibility(VISIBLE);
                    // Posted on the tip view's queue, this hides the tip 1000 ms after it is
                    // shown; the runnable only changes visibility.
                    mSpeedTip.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSpeedTip.setVisibility(View.INVISIBLE);
                        }
                    }, 1000);
                }
                animEnd = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // mSpeedValue is null here, so Normal counts as a change: its button is checked and
        // colored. hide() skips because the panel is invisible, and mSpeedChanged stays true until
        // the next setSpeed call.
        setSpeed(SpeedView.SpeedValue.Normal);
    }

    @Override
    public void setTheme(AliyunVodPlayerView.Theme theme) {
        // Defaults are applied first, so a theme not listed keeps the blue values.
        mSpeedDrawable = R.drawable.alivc_speed_dot_blue;
        mSpeedTextColor = R.color.alivc_player_theme_blue;
        if (theme == AliyunVodPlayerView.Theme.Blue) {
            mSpeedDrawable = R.drawable.alivc_speed_dot_blue;
            mSpeedTextColor = R.color.alivc_player_theme_blue;
        } else if (theme == AliyunVodPlayerView.Theme.Green) {
            mSpeedDrawable = R.drawable.alivc_speed_dot_green;
            mSpeedTextColor = R.color.alivc_player_theme_green;
        } else if (theme == AliyunVodPlayerView.Theme.Orange) {
            mSpeedDrawable = R.drawable.alivc_speed_dot_orange;
            mSpeedTextColor = R.color.alivc_player_theme_orange;
        } else if (theme == AliyunVodPlayerView.Theme.Red) {
            mSpeedDrawable = R.drawable.alivc_speed_dot_red;
            mSpeedTextColor = R.color.alivc_player_theme_red;
        }
        updateBtnTheme();
    }

    private void setRadioButtonTheme(RadioButton btn) {
        // Only the text color changes here; button backgrounds are not touched.
        if (btn.isChecked()) {
            btn.setTextColor(ContextCompat.getColor(getContext(), mSpeedTextColor));
        } else {
            btn.setTextColor(ContextCompat.getColor(getContext(), R.color.alivc_common_font_white_light));
        }
    }

    public void setOnSpeedClickListener(SpeedView.OnSpeedClickListener listener) {
        this.mOnSpeedClickListener = listener;
    }

    /**
     * 设置当前速度
     *
     * @param speed
     */
    public void setSpeed(SpeedView.SpeedValue speed) {
        if (speed == null) {
            return;
        }

        // Passing the current speed again clears mSpeedChanged, so the panel closes without a tip.
        // Example: at Normal, setSpeed(Twice) checks Twice and sets the flag, and the tip that
        // follows uses the twice label.
        if (mSpeedValue != speed) {
            mSpeedValue = speed;
            mSpeedChanged = true;
            updateSpeedCheck();
        } else {
            mSpeedChanged = false;
        }
        // Animates only when the panel is visible; otherwise only the check state changes.
        hide();
    }

    /**
     * Exactly one button ends up checked when mSpeedValue is one of these six values.
     * updateBtnTheme must run afterwards so the colors follow the new check state.
     */
    private void updateSpeedCheck() {
        mOneQrtTimeBtn.setChecked(mSpeedValue == SpeedView.SpeedValue.OneQuartern);
        mNormalBtn.setChecked(mSpeedValue == SpeedView.SpeedValue.Normal);
        mOneHalfTimeBtn.setChecked(mSpeedValue == SpeedView.SpeedValue.OneHalf);
        mTwoTimeBtn.setChecked(mSpeedValue == SpeedView.SpeedValue.Twice);
        mOneSevenHalfTimeBtn.setChecked(mSpeedValue == SpeedView.SpeedValue.OneSevenHalf);
        mSlowBtn.setChecked(mSpeedValue == SpeedView.SpeedValue.Slow);
        updateBtnTheme();
    }

    private void updateBtnTheme() {
        setRadioButtonTheme(mSlowBtn);
        setRadioButtonTheme(mNormalBtn);
        setRadioButtonTheme(mOneQrtTimeBtn);
        setRadioButtonTheme(mOneHalfTimeBtn);
        setRadioButtonTheme(mTwoTimeBtn);
        setRadioButtonTheme(mOneSevenHalfTimeBtn);
    }

    public void show(AliyunScreenMode mode) {
        setScreenMode(mode);
        // Visibility is set by showAnim's start callback, not here.
        mMainSpeedView.startAnimation(showAnim);
    }

    private void hide() {
        if (mMainSpeedView.getVisibility() == VISIBLE) {
            mMainSpeedView.startAnimation(hideAnim);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the panel is fully shown, any touch reaching this view closes it and is consumed.
        // During an animation, or while the panel is hidden, the superclass handles the touch.
        if (mMainSpeedView.getVisibility() == VISIBLE && animEnd) {
            hide();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Has no Slow or OneSevenHalf value; this class's fields, clicks and tip all use
     * SpeedView.SpeedValue.
     */
    public static enum SpeedValue {
        Normal, //正常
        OneQuartern,
        OneHalf,
        Twice //2倍
    }

    /**
     * onSpeedClick fires on a button tap with a SpeedView.SpeedValue; onHide fires after every
     * completed hide animation.
     */
    public static interface OnSpeedClickListener {
        void onSpeedClick(SpeedView.SpeedValue speedValue);

        void onHide();
    }
}
