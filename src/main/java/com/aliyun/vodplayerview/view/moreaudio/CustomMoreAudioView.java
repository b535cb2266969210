/*
 * Shows and hides an animated panel for the audio-play mode of the player, and reports its button
 * clicks, touches and hide completion to one registered listener. init inflates the layout, keeps
 * the panel INVISIBLE, wires the button and both animations, then applies Normal. setChangeVideo
 * and show start the show animation, while hide starts the hide animation only when the panel is
 * visible. The animation listeners keep animEnd false while either animation runs, so onTouchEvent
 * consumes touches only on a fully shown panel.
 */
package com.aliyun.vodplayerview.view.moreaudio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aliyun.vodplayer.R;
import com.aliyun.vodplayerview.theme.ITheme;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

public class CustomMoreAudioView extends RelativeLayout implements ITheme {

    private static final String TAG = CustomMoreAudioView.class.getSimpleName();

    private AliyunScreenMode mScreenMode;
    private TextView mChangeVideo;
    /**
     * True when no show or hide animation is running; each animation's onAnimationStart sets it
     * false and its onAnimationEnd sets it true again.
     */
    private boolean animEnd = true;
    private Animation showAnim;
    private Animation hideAnim;
    private View mMainMoreAudioView;
    private OnChangeAudioClickListener mOnChangeAudioClickListener = null;

    /**
     * Set only by setChangeVideo: true after any non-Normal value and false after Normal; read
     * through getAudioPlayState.
     */
    private boolean mAudioPlay = false; // 语音播放


    private ChangeAudioValue mChangeAudioValue;

    public enum ChangeAudioValue {
        Normal,
        AudioPlay
    }


    public interface OnChangeAudioClickListener {

        /**
         * 更换语音
         */
        void onChangeAudioClick(ChangeAudioValue value);

        /**
         * Called after the hide animation ends, when the panel is already INVISIBLE.
         */
        void onHide();

        /**
         * Called from onTouchEvent when a touch lands while the panel is fully shown.
         */
        void onViewTouch();

    }

    public CustomMoreAudioView(Context context) {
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
        // Touches are consumed only when the panel is visible and no animation is running. While
        // the panel is hidden or animating, RelativeLayout's default handling decides. The
        // listener is told of the touch, but the panel is not hidden here.
        if (mMainMoreAudioView.getVisibility() == VISIBLE && animEnd) {
            if (mOnChangeAudioClickListener != null) {
                mOnChangeAudioClickListener.onViewTouch();
            }
            result = true;
            return result;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public CustomMoreAudioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomMoreAudioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.more_audio_view, this, true);
        mMainMoreAudioView = findViewById(R.id.more_audio_group);
        // Starting INVISIBLE makes hide() start no animation until the panel has been shown.
        mMainMoreAudioView.setVisibility(INVISIBLE);
        mChangeVideo = findViewById(R.id.audio_change_video);
        // mClickListener is a field initializer, which Java runs before the constructor body, so
        // it is already set when init is called.
        mChangeVideo.setOnClickListener(mClickListener);
        showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.view_speed_show);
        hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.view_speed_hide);


        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animEnd = false;
                // The panel turns visible when the animation starts, so the animation is drawn;
                // animEnd stays false until it ends.
                mMainMoreAudioView.setVisibility(View.VISIBLE);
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
                // Visibility drops only after the animation finishes, so the panel is drawn while
                // it animates out. onHide follows, and animEnd is restored last.
                mMainMoreAudioView.setVisibility(View.INVISIBLE);
                if (mOnChangeAudioClickListener != null) {
                    mOnChangeAudioClickListener.onHide();
                }
                animEnd = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // The panel is still INVISIBLE, so hide() starts nothing and this only clears mAudioPlay;
        // no listener is set yet, so none is called.
        setChangeVideo(ChangeAudioValue.Normal);
    }

    @Override
    public void setTheme(AliyunVodPlayerView.Theme theme) {
        updateBtnTheme();
    }

    public void setScreenMode(AliyunScreenMode screenMode) {

    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Without a listener, a click is ignored.
            if (mOnChangeAudioClickListener == null) {
                return;
            }
            if (view == mChangeVideo) {
                // The button always reports Normal and does not change the view's own state; that
                // happens only through setChangeVideo.
                mOnChangeAudioClickListener.onChangeAudioClick(ChangeAudioValue.Normal);
            }

        }
    };

    public void setOnChangeAudioClickListener(OnChangeAudioClickListener listener) {
        this.mOnChangeAudioClickListener = listener;
    }


    public void setChangeVideo(ChangeAudioValue audioValue) {
        // A null value leaves both the panel and mAudioPlay unchanged.
        if (audioValue == null) {
            return;
        }
        if (audioValue == ChangeAudioValue.Normal) {
            hide();
            mAudioPlay = false;
        } else {
            // Any non-Normal value shows the panel, and the animation starts even if the panel is
            // already visible.
            mMainMoreAudioView.startAnimation(showAnim);
            mAudioPlay = true;
        }
    }

    public boolean getAudioPlayState() {
        return mAudioPlay;
    }


    public void show(AliyunScreenMode mode) {
        setScreenMode(mode);
        // Unlike hide(), this starts the show animation whether or not the panel is already
        // visible.
        mMainMoreAudioView.startAnimation(showAnim);
    }

    private void hide() {
        if (mMainMoreAudioView.getVisibility() == VISIBLE) {
            mMainMoreAudioView.startAnimation(hideAnim);
        }
    }

    private void updateBtnTheme() {

    }

}
