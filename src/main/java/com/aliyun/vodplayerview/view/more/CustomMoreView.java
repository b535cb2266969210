/*
 * Presents a grid of player options (timer, speed, audio track, share, settings,
 * picture-in-picture, voice boost) inside an inner panel that fades in and out. One shared click
 * listener routes each button to OnMoreClickListener or PictureInPictureClick and then fades the
 * panel out. The voice boost button also keeps its own single/double boost state and restyles its
 * icon and text colour. The animations drive panel visibility: the fade-in makes it VISIBLE when
 * it starts, and the fade-out makes it INVISIBLE and reports onHide when it ends, while animEnd is
 * false during either fade.
 */
package com.aliyun.vodplayerview.view.more;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.aliyun.vodplayer.R;
import com.aliyun.vodplayerview.theme.ITheme;
import com.aliyun.vodplayerview.view.speed.SpeedView;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

/**
 * 自定义更多视图
 */
public class CustomMoreView extends GridLayout implements ITheme {

    private static final String TAG = SpeedView.class.getSimpleName();
    private TextView mTimingCloseBtn;     //定时关闭
    private TextView mSpeedBtn;     //倍速
    private TextView mShareBtn;     //分享
    private TextView mAudioBtn;     //音频
    private TextView mSettingBtn;     //设置
    private TextView mPictureInPicture;     //画中画
    private TextView mSettingOfflineBtn;     //离线设置
    private TextView mVoiceStrongerBtn;     //声音增强
    /**
     * The inner panel; its visibility, not this view's, is what show, hide and onTouchEvent test
     * and change.
     */
    private View mMainMoreView;   //大的view

    private AliyunScreenMode mScreenMode;
    private boolean isVoiceStronger;    //音量增强
    private boolean isDoubleVoiceStronger;    //音量是否双倍增强
    private boolean isForceFullScreen;

    private OnMoreClickListener mOnMoreClickListener = null;
    private PictureInPictureClick mPictureClick;

    private boolean mMoreChanged = false;

    private int mMoreDrawable = R.drawable.ali_more_speed_normal_ic;

    private Animation showAnim;
    private Animation hideAnim;
    /**
     * Cleared when either fade starts and set when it ends; onTouchEvent only dismisses the panel
     * while it is true.
     */
    private boolean animEnd = true;
    /**
     * 更多view的点击和隐藏回调
     */
    public interface OnMoreClickListener{
        /**
         * 定时关闭按钮点击
         */
        void onMoreTimingCloseClick();
        /**
         * 速度按钮点击
         */
        void onMoreSpeedClick();
        /**
         * 音轨按钮点击
         */
        void onMoreAudioClick();
        /**
         * 声音增强点击，参数一是音量是否处于增强状态，参数二是否是长按触发的双倍增强
         *
         * @param isVoiceStronger
         * @param isDouble
         */
        void onVoiceStrongerClick(boolean isVoiceStronger,boolean isDouble);

        /**
         * 分享按钮被点击
         */
        void onMoreShareClick();
        /**
         * 评分按钮点击
         */
        void onMoreEvaluateClick();
        /**
         * 设置界面被点击
         */
        void onMoreSettingClick();

        void onHide();
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a listener a click does nothing at all, not even hiding the panel or
            // toggling voice boost.
            if(mOnMoreClickListener == null){
                return;
            }

            if(v == mTimingCloseBtn){
                mOnMoreClickListener.onMoreTimingCloseClick();
            }else if(v == mSpeedBtn){
                mOnMoreClickListener.onMoreSpeedClick();
            }else if(v == mAudioBtn){
                mOnMoreClickListener.onMoreAudioClick();
            }else if(v == mShareBtn){
                mOnMoreClickListener.onMoreShareClick();
            }else if(v == mSettingBtn || v == mSettingOfflineBtn){
                // Both the regular and the offline setting buttons report the same callback;
                // setmIsForceFullScreen decides which one is visible.
                mOnMoreClickListener.onMoreSettingClick();
            }else if (v == mVoiceStrongerBtn){
                // A click toggles single boost and always clears double boost: double plus a click
                // gives off, and off plus a click gives single, never double.
                isVoiceStronger = !isVoiceStronger;
                updateIsVoiceStronger(isVoiceStronger,false);
                mOnMoreClickListener.onVoiceStrongerClick(isVoiceStronger,false);
            }else if (v == mPictureInPicture){
                //点击画中画，就将view隐藏掉
                mPictureClick.onClick();
            }
            // Every routed click, picture-in-picture included, ends by fading the panel out.
            hide();
        }
    };

    private View.OnLongClickListener mLongClickListener = new View.OnLongClickListener() {
        // Double boost is reachable only from single boost. Returning true consumes the long press
        // so Android does not also deliver a click, which would toggle boost off. Returning false
        // lets the normal click follow, and unlike a click a long press leaves the panel open.
        @Override
        public boolean onLongClick(View v) {
            //默认单击是增强，单击增强的时候才可以长按
            if (v == mVoiceStrongerBtn && isVoiceStronger) {
                isDoubleVoiceStronger = true;
                updateIsVoiceStronger(true, true);
                mOnMoreClickListener.onVoiceStrongerClick(true, true);
                return true;
            }
            return false;
        }
    };
    private Context mContext;

    public CustomMoreView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CustomMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public CustomMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.more_video_view, this, true);
        mMainMoreView = findViewById(R.id.more_group);
        // Starts INVISIBLE rather than GONE; show relies on the fade-in listener to make it
        // visible.
        mMainMoreView.setVisibility(INVISIBLE);

        mTimingCloseBtn = (TextView) findViewById(R.id.more_timing_close);
        mSpeedBtn = (TextView) findViewById(R.id.more_speed);
        mAudioBtn = (TextView) findViewById(R.id.more_audio);
        mShareBtn = (TextView) findViewById(R.id.more_share);
        mSettingBtn = (TextView) findViewById(R.id.more_setting);
        mPictureInPicture = (TextView) findViewById(R.id.picture_in_picture);
        mSettingOfflineBtn = (TextView) findViewById(R.id.more_setting_offline);
        // The offline setting button stays hidden until setmIsForceFullScreen turns it on.
        mSettingOfflineBtn.setVisibility(GONE);
        mVoiceStrongerBtn = (TextView) findViewById(R.id.more_voice_stronger);

        //设置点击监听
        mTimingCloseBtn.setOnClickListener(mClickListener);
        mSpeedBtn.setOnClickListener(mClickListener);
        mAudioBtn.setOnClickListener(mClickListener);
        mShareBtn.setOnClickListener(mClickListener);
        mSettingBtn.setOnClickListener(mClickListener);
        mPictureInPicture.setOnClickListener(mClickListener);
        mSettingOfflineBtn.setOnClickListener(mClickListener);
        mVoiceStrongerBtn.setOnClickListener(mClickListener);
        mVoiceStrongerBtn.setOnLongClickListener(mLongClickListener);


        showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);

        hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);

        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animEnd = false;
                // Visibility is set when the fade-in starts so the panel is drawn while it fades
                // in.
                mMainMoreView.setVisibility(VISIBLE);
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
                // Hidden only after the fade-out finishes, so the panel stays drawn while fading,
                // and onHide is reported after the animation rather than when hide is called.
                mMainMoreView.setVisibility(INVISIBLE);
                if (mOnMoreClickListener != null) {
                    mOnMoreClickListener.onHide();
                }
                animEnd = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Force full screen wins: once it is set, audition changes are ignored and the button choice
     * from setmIsForceFullScreen remains. Otherwise audition hides the regular setting button, and
     * the offline one is hidden in both cases.
     */
    public void setIsAudition(boolean isAudition) {
        if (isForceFullScreen) {
            //如果强制全屏的话，一直显示
            return;
        }
        mSettingBtn.setVisibility(isAudition ? GONE : VISIBLE);
        mSettingOfflineBtn.setVisibility(GONE);
    }

    /**
     * Exactly one setting button ends up visible: forced full screen shows the offline one,
     * otherwise the regular one.
     */
    public void setmIsForceFullScreen(boolean mIsForceFullScreen) {
        this.isForceFullScreen = mIsForceFullScreen;
        mSettingBtn.setVisibility(mIsForceFullScreen ? GONE : VISIBLE);
        mSettingOfflineBtn.setVisibility(mIsForceFullScreen ? VISIBLE : GONE);
    }


    private void setRadioButtonTheme(TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, mMoreDrawable, 0, 0);
    }

    private void setRadioButtonTheme(TextView textView, @DrawableRes int resId) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    public boolean isVoiceStronger() {
        return isVoiceStronger;
    }

    public boolean isDoubleVoiceStronger() {
        // Double boost is reported only together with single boost, so a leftover double flag
        // never reads as true.
        if (!isVoiceStronger) return false;
        return isDoubleVoiceStronger;
    }

    /**
     * Stores both flags, then restyles the button. With boost on, the icon shows double or single
     * boost and the text takes the highlight colour. With boost off, the double flag is forced
     * false, the icon returns to normal and the text turns white, so (false, true) leaves both
     * flags false.
     */
    public void updateIsVoiceStronger(boolean isVoiceStronger, boolean isDoubleVoiceStronger) {
        this.isVoiceStronger = isVoiceStronger;
        this.isDoubleVoiceStronger = isDoubleVoiceStronger;
        if (isVoiceStronger) {
            setRadioButtonTheme(mVoiceStrongerBtn, this.isDoubleVoiceStronger ? R.drawable.ali_more_voice_stronger_double_press_ic : R.drawable.ali_more_voice_stronger_press_ic);
            mVoiceStrongerBtn.setTextColor(0xfff8a859);
        } else {
            //隐藏2倍增强
            this.isDoubleVoiceStronger = false;
            setRadioButtonTheme(mVoiceStrongerBtn, R.drawable.ali_more_voice_stronger_normal_ic);
            mVoiceStrongerBtn.setTextColor(0xffffffff);
        }
    }

    /**
     * 画中画回调
     *
     * @param pictureClick
     */
    public void setPictureClick(PictureInPictureClick pictureClick) {
        this.mPictureClick = pictureClick;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener){
        this.mOnMoreClickListener = listener;
    }

    /**
     * 设置不同倍数以后，倍速按钮改变图片
     * @param speed
     */
    public void updateSpeedBtnTheme(SpeedView.SpeedValue speed) {
        // An unmatched value, null included, keeps the previous icon, but the button is still
        // redrawn with it.
        if (speed == SpeedView.SpeedValue.Slow) {
            mMoreDrawable = R.drawable.ali_more_speed_slow_ic;
        } else if (speed == SpeedView.SpeedValue.Normal) {
            mMoreDrawable = R.drawable.ali_more_speed_normal_ic;
        } else if (speed == SpeedView.SpeedValue.OneQuartern) {
            mMoreDrawable = R.drawable.ali_more_speed_one_quarter_ic;
        } else if (speed == SpeedView.SpeedValue.OneHalf) {
            mMoreDrawable = R.drawable.ali_more_speed_one_half_ic;
        } else if (speed == SpeedView.SpeedValue.OneSevenHalf) {
            mMoreDrawable = R.drawable.ali_more_speed_one_seven_ic;
        } else if (speed == SpeedView.SpeedValue.Twice) {
            mMoreDrawable = R.drawable.ali_more_speed_two_ic;
        }
        setRadioButtonTheme(mSpeedBtn);
    }

    /**
     * 显示当前的view
     *
     * @param screenMode
     */
    public void show(AliyunScreenMode screenMode){
        // The screen mode argument is ignored, and the fade-in starts even if the panel is already
        // open.
        mMainMoreView.startAnimation(showAnim);
    }

    /**
     * 隐藏当前更多view
     */
    private void hide(){
        // Only a visible panel is faded out; once the fade-out has ended and the panel is
        // INVISIBLE, further calls do nothing and send no extra onHide.
        if(mMainMoreView.getVisibility() == VISIBLE){
            mMainMoreView.startAnimation(hideAnim);
        }
    }

    /**
     * This view only receives touches its children did not consume, such as taps outside the
     * buttons; a touch during either fade falls through to default handling instead of dismissing
     * the panel.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //更多view显示且动画结束时，触摸即隐藏并拦截事件
        if (mMainMoreView.getVisibility() == VISIBLE && animEnd) {
            hide();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setTheme(AliyunVodPlayerView.Theme theme) {
    }

    /**
     * 画中画点击回调
     */
    public interface PictureInPictureClick {
        void onClick();
    }
}
