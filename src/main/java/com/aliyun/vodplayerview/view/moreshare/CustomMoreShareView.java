/*
 * A share panel laid over the player: it inflates a group of four share entries, fades the group
 * in on request and fades it out when a touch lands on the surrounding layout. A click on an entry
 * becomes a ShareValue constant and goes to the registered OnShareClickListener. The same listener
 * also hears onHide after each fade-out finishes. Both fade animations write the animEnd flag, so
 * a dismissing touch is only acted on when neither animation is running.
 */
package com.aliyun.vodplayerview.view.moreshare;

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

public class CustomMoreShareView extends RelativeLayout implements ITheme {

    private static final String TAG = CustomMoreShareView.class.getSimpleName();
    private TextView mShareQQ, mShareQQZone, mShareWechat, mShareWechatCircle;
    private View mMainMoreShareView;

    private Animation hideAnim , showAnim;
    /**
     * True while no fade is running. Both animation listeners clear it when they start and set it
     * when they end, and onTouchEvent reads it to ignore taps in the middle of an animation.
     */
    private boolean animEnd = true;
    private OnShareClickListener mOnShareClickListener = null;
    private AliyunScreenMode mScreenMode;
    private boolean mAudioPlay = false;
    private ShareValue mShareValue;
    public enum ShareValue {
        QQ,
        QQZone,
        Wechat,
        WechatCircle
    }

    public interface OnShareClickListener {
        void onShareClick(ShareValue shareValue);
        void onHide();
    }

    public CustomMoreShareView(Context context) {
        super(context);
        init();
    }

    public CustomMoreShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomMoreShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout is inflated with attachToRoot true, so its views become children of this
        // RelativeLayout and the findViewById calls below find them. The group starts INVISIBLE,
        // so nothing shows until show() runs.
        LayoutInflater.from(getContext()).inflate(R.layout.more_share_view, this, true);
        mMainMoreShareView =  findViewById(R.id.more_share_group);
        mMainMoreShareView.setVisibility(View.INVISIBLE);
        mShareQQ = (TextView) findViewById(R.id.more_share_qq);
        mShareQQZone = (TextView) findViewById(R.id.more_share_qqzone);
        mShareWechat = (TextView) findViewById(R.id.more_share_wechat);
        mShareWechatCircle = (TextView) findViewById(R.id.more_share_wechat_circle);

        mShareQQ.setOnClickListener(mClickListener);
        mShareQQZone.setOnClickListener(mClickListener);
        mShareWechat.setOnClickListener(mClickListener);
        mShareWechatCircle.setOnClickListener(mClickListener);

        showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);

        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animEnd = false;
                // Visibility is switched at the start of the fade-in so the panel is drawn while
                // it fades in; show() itself never changes visibility.
                mMainMoreShareView.setVisibility(View.VISIBLE);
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
                // The panel stays VISIBLE during the fade-out and only becomes INVISIBLE here, so
                // onHide fires after the panel is gone.
                mMainMoreShareView.setVisibility(View.INVISIBLE);
                if (mOnShareClickListener != null) {
                    mOnShareClickListener.onHide();
                }
                animEnd = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Maps the clicked entry to its ShareValue by view identity. With no listener set, clicks are
     * dropped, and a click never hides the panel.
     */
    private OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnShareClickListener == null) return;
            if (v == mShareQQ) {
                mOnShareClickListener.onShareClick(ShareValue.QQ);
            } else if (v == mShareQQZone) {
                mOnShareClickListener.onShareClick(ShareValue.QQZone);
            } else if (v == mShareWechat) {
                mOnShareClickListener.onShareClick(ShareValue.Wechat);
            } else if (v == mShareWechatCircle) {
                mOnShareClickListener.onShareClick(ShareValue.WechatCircle);
            }
        }
    };

    @Override
    public void setTheme(AliyunVodPlayerView.Theme theme) {

    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.mOnShareClickListener = onShareClickListener;
    }

    /**
     * Starts the fade-in, and the show listener then makes the group visible and clears animEnd.
     * Calling this again restarts the fade.
     */
    public void show(AliyunScreenMode screenMode) {
        setScreenMode(screenMode);
        mMainMoreShareView.startAnimation(showAnim);
    }

    /**
     * Only a visible panel is faded out, so calling this on a hidden panel starts no animation and
     * produces no onHide callback.
     */
    private void hide() {
        if (mMainMoreShareView.getVisibility() == VISIBLE) {
            mMainMoreShareView.startAnimation(hideAnim);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch outside the panel hides it once any running animation has finished
        if (mMainMoreShareView.getVisibility() == VISIBLE && animEnd) {
            hide();
            // The touch is consumed here. While a fade is running or the panel is hidden, the
            // event goes to RelativeLayout's default handling instead.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setScreenMode(AliyunScreenMode screenMode) {
    }
}
