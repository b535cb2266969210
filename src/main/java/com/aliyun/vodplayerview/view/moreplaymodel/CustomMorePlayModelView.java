/*
 * Shows a fading panel of three radio buttons for choosing a play mode, keeps the chosen mode, and
 * tints the buttons to mark it. init inflates the layout, keeps the panel INVISIBLE, wires the
 * buttons and the fade animations, then selects List through setPlayModel. Button clicks only
 * report a mode to the listener; the stored mode, check marks and tints change when setPlayModel
 * is called. setTheme picks the highlight color and updateBtnTheme applies it, coloring the
 * checked button and leaving the others white. A touch on the fully shown panel fades it out.
 */
package com.aliyun.vodplayerview.view.moreplaymodel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.aliyun.vodplayer.R;
import com.aliyun.vodplayerview.theme.ITheme;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

/**
 * 播放模式界面
 */
public class CustomMorePlayModelView extends RelativeLayout implements ITheme {

    private static final String TAG = CustomMorePlayModelView.class.getSimpleName();
    private AliyunScreenMode mScreenMode;
    /**
     * Null until init calls setPlayModel(List); after that it is always one of the three values,
     * because setPlayModel ignores null.
     */
    private PlayModelValue mPlayModelValue;

    /**
     * True when no fade animation is running; each animation's start sets it false and its end
     * sets it true.
     */
    private boolean animEnd = true;
    private Animation showAnim;
    private Animation hideAnim;
    private View mMainMorePlayModelView;
    private RadioButton mPlayModelLoopList;
    private RadioButton mPlayModelLoopSingle;
    private RadioButton mPlayModelLoopNormal;

    private OnPlayModelClickListener mOnPlayModelClickListener = null;

    public enum PlayModelValue {
        List,
        Single,
        Normal
    }

    public interface OnPlayModelClickListener {

        void onPlayModelClick(PlayModelValue playModelValue);

        /**
         * Called once the fade-out has ended and the panel is INVISIBLE.
         */
        void onHide();

    }

    public CustomMorePlayModelView(Context context) {
        super(context);
        init();
    }

    /**
     * 处理touch事件
     *
     * @return 是否处理了Touch事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        // A touch on the fully shown panel starts the fade-out and is consumed. While the panel is
        // hidden or mid-animation, RelativeLayout's default handling decides.
        if (mMainMorePlayModelView.getVisibility() == VISIBLE && animEnd) {
            hide();
            result = true;
            return result;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public CustomMorePlayModelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomMorePlayModelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.more_play_model_view, this, true);
        mMainMorePlayModelView = findViewById(R.id.more_play_model_group);
        // Starting INVISIBLE makes hide() a no-op until the panel has been shown.
        mMainMorePlayModelView.setVisibility(INVISIBLE);
        mPlayModelLoopList = findViewById(R.id.more_play_model_loop_list);
        mPlayModelLoopSingle = findViewById(R.id.more_play_model_loop_single);
        mPlayModelLoopNormal = findViewById(R.id.more_play_model_loop_normal);
        // All three buttons share mClickListener. As a field initializer, it is already set before
        // the constructor body calls init.
        mPlayModelLoopList.setOnClickListener(mClickListener);
        mPlayModelLoopSingle.setOnClickListener(mClickListener);
        mPlayModelLoopNormal.setOnClickListener(mClickListener);
        showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animEnd = false;
                // The panel turns visible at fade-in start, so the fade is drawn.
                mMainMorePlayModelView.setVisibility(View.VISIBLE);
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
                // Visibility drops only after the fade-out finishes. onHide is called next and
                // animEnd is restored last, so the listener sees the panel already INVISIBLE.
                mMainMorePlayModelView.setVisibility(View.INVISIBLE);
                if (mOnPlayModelClickListener != null) {
                    mOnPlayModelClickListener.onHide();
                }
                animEnd = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // mPlayModelValue is still null here, so this always counts as a change: List is checked
        // and the buttons are tinted, while hide() does nothing on the INVISIBLE panel.
        setPlayModel(PlayModelValue.List);
    }

    @Override
    public void setTheme(AliyunVodPlayerView.Theme theme) {
        // Used for any theme not matched below, including null.
        mPlayModelTextColor = R.color.alivc_player_theme_blue;
        if (theme == AliyunVodPlayerView.Theme.Blue) {
            mPlayModelTextColor = R.color.alivc_player_theme_blue;
        } else if (theme == AliyunVodPlayerView.Theme.Green) {
            mPlayModelTextColor = R.color.alivc_player_theme_green;
        } else if (theme == AliyunVodPlayerView.Theme.Orange) {
            mPlayModelTextColor = R.color.alivc_player_theme_orange;
        } else if (theme == AliyunVodPlayerView.Theme.Red) {
            mPlayModelTextColor = R.color.alivc_player_theme_red;
        }
        // Retints at once so the checked button takes the new color. For example, after Green with
        // List selected, List's icon and text turn green while Single and Normal stay white.
        updateBtnTheme();
    }

    public void setScreenMode(AliyunScreenMode screenMode) {

    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clicks are ignored without a listener.
            if (mOnPlayModelClickListener == null) {
                return;
            }
            // Each button reports its own mode. The stored mode and the tints change only when
            // setPlayModel is called, not here.
            if (view == mPlayModelLoopList) {
                mOnPlayModelClickListener.onPlayModelClick(PlayModelValue.List);
            } else if (view == mPlayModelLoopSingle) {
                mOnPlayModelClickListener.onPlayModelClick(PlayModelValue.Single);
            } else if (view == mPlayModelLoopNormal) {
                mOnPlayModelClickListener.onPlayModelClick(PlayModelValue.Normal);
            }

        }
    };

    public void setOnPlayModelClickListener(OnPlayModelClickListener listener) {
        this.mOnPlayModelClickListener = listener;
    }

    /**
     * 设置循环点播状态
     */
    public void setPlayModel(PlayModelValue playModelValue) {
        if (playModelValue == null) {
            return;
        }
        // Only a different value updates the checks and tints; the same value just clears
        // mPlayModelChanged. For example, List then Single sets it true, and Single again sets it
        // false.
        if (mPlayModelValue != playModelValue) {
            mPlayModelValue = playModelValue;
            mPlayModelChanged = true;
            updatePlayModelCheck();
        } else {
            mPlayModelChanged = false;
        }
        // Runs in both branches, so choosing any mode also fades the panel out if it is visible.
        hide();
    }

    private void updatePlayModelCheck() {
        // Exactly one button is checked, the one matching mPlayModelValue; updateBtnTheme then
        // makes the tints follow the check state.
        mPlayModelLoopList.setChecked(mPlayModelValue == PlayModelValue.List);
        mPlayModelLoopSingle.setChecked(mPlayModelValue == PlayModelValue.Single);
        mPlayModelLoopNormal.setChecked(mPlayModelValue == PlayModelValue.Normal);
        updateBtnTheme();
    }

    private void updateBtnTheme() {
        setRadioButtonTheme(mPlayModelLoopList, R.drawable.ali_more_play_loop_list_ic);
        setRadioButtonTheme(mPlayModelLoopSingle, R.drawable.ali_more_play_loop_single_ic);
        setRadioButtonTheme(mPlayModelLoopNormal, R.drawable.ali_more_play_loop_normal_ic);
    }

    /**
     * Color resource for the checked button's icon and text. As a field initializer, it is set
     * before the constructor body calls init.
     */
    private int mPlayModelTextColor = R.color.alivc_player_theme_blue;

    private boolean mPlayModelChanged = false;

    private void setRadioButtonTheme(RadioButton button, @DrawableRes int resid) {
        // The check state decides the colors. A checked button uses mPlayModelTextColor for its
        // icon and text; an unchecked one uses white for the icon and
        // alivc_common_font_white_light for the text. The icon is reloaded from resid on each call
        // and placed above the text.
        if (button.isChecked()) {
            button.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    this.tintDrawable(getResources().getDrawable(resid), ColorStateList.valueOf(getResources().getColor(mPlayModelTextColor))),
                    null,
                    null);
            button.setTextColor(ContextCompat.getColor(getContext(), mPlayModelTextColor));
        } else {
            button.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    this.tintDrawable(getResources().getDrawable(resid), ColorStateList.valueOf(Color.WHITE)),
                    null,
                    null);
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.alivc_common_font_white_light));
        }
    }

    public void show(AliyunScreenMode mode) {
        setScreenMode(mode);
        // Starts the fade-in even if the panel is already visible, unlike hide(), which checks
        // visibility first.
        mMainMorePlayModelView.startAnimation(showAnim);
    }

    private void hide() {
        if (mMainMorePlayModelView.getVisibility() == VISIBLE) {
            mMainMorePlayModelView.startAnimation(hideAnim);
        }
    }

    public Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // A null drawable is returned as null, untinted.
        if (drawable == null) {
            return null;
        }

        // The tint is set on the wrapped drawable, so callers must use the returned value rather
        // than the input.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);

        return wrappedDrawable;
    }

}
