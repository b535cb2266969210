/*
 * Builds a video player's overlay: a title bar, a bottom control bar with seek bar, time and
 * quality labels, a resume tip, and a battery and clock strip. It keeps each widget's look in step
 * with a set of state fields. Public setters store a value and then call the matching private
 * update methods, and updateAllViews reruns every update so that a change to simple mode, lock,
 * screen mode or source kind reaches every widget. Clicks and seek gestures are not acted on here;
 * they are passed to listener objects the host registers through the setOn... methods. Whenever
 * the view becomes visible, a handler message hides it after three seconds. Dragging the seek bar
 * both cancels that timer and blocks progress updates until the drag ends.
 */
package com.aliyun.vodplayerview.view.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.utils.VcPlayerLog;
import com.aliyun.vodplayer.R;
import com.aliyun.vodplayerview.theme.ITheme;
import com.aliyun.vodplayerview.utils.TimeFormater;
import com.aliyun.vodplayerview.view.interfaces.ViewAction;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自定义控制栏
 */
public class MyCustomControlView extends RelativeLayout implements ITheme, ViewAction {
    private static final String TAG = "MyCustomControlView";
    /**
     * Code of the only message HideHandler receives. hideDelayed and the seek listener both remove
     * it before posting again, so at most one hide is ever pending.
     */
    private static final int WHAT_HIDE = 0;
    /**
     * Milliseconds the view stays visible before the queued hide message fires.
     */
    private static final int DELAY_TIME = 3000;//3秒
    //主要布局
    private View mTitleBar;
    //用户显示隐藏标题栏
    private boolean mTitleBarCanShow = true;
    //用户显示隐藏控制栏
    private boolean mControlBarCanShow = true;
    //是否简单模式
    private boolean mIsSimpleModel;
    //视频标题
    private String mVideoTitle;
    //标题栏
    private ImageView mTitlebarBackBtn;
    private TextView mTitlebarText;
    private ImageView mTitleDownload;
    private ImageView mTitleMore;
    /**
     * Shown only in small-screen mode; in full screen updateScreenModeBtn hides it, so leaving
     * full screen has to go through another control.
     */
    private ImageView mScreenModeBtn;
    /**
     * Its drawable mirrors mScreenLocked, but a click only notifies the screen-lock listener. The
     * host must call setScreenLockStatus for the icon and the bars to change.
     */
    private ImageView mScreenLockBtn;
    //播放暂停
    private ImageView mPlayStateBtn;
    /**
     * Text is the current quality label. It is hidden in simple mode, when quality is forced, and
     * for local sources.
     */
    private TextView mChangeQualityBtn;
    /**
     * Label text is set only through updateSpeedView, so it keeps the layout's initial text until
     * that is called.
     */
    private TextView mSpeedType;

    //播放暂停状态
    private PlayState mPlayState = PlayState.NotPlaying;
    //屏幕锁定状态
    private boolean mScreenLocked = false;
    //全屏小屏幕模式
    private AliyunScreenMode mAliyunScreenMode = AliyunScreenMode.Small;


    //信息栏
    private View mControlBar;
    private TextView mPositionText;//当前时间StartTime
    private TextView mDurationText;//视频总时长EndTime
    /**
     * Its max is the media duration, or 0 without media info. Progress and secondary progress are
     * written only while the user is not dragging it.
     */
    private SeekBar mSeekbar;
    private MediaInfo mAliyunMediaInfo;
    /**
     * May be null or empty. The button then shows no text, while getCurrentQuality substitutes a
     * default label.
     */
    private String mCurrentQuality;
    /**
     * Set as progress on a bar whose max is the media duration, so it is in the duration's unit.
     * reset() returns it to 0.
     */
    private int mVideoPosition = 0;
    //seekbar是否正在拖动
    private boolean isSeekbarTouching = false;
    //当前时间
    private TextView tvCurrentTime;

    //回放过程中，重新开始播放提醒
    private RelativeLayout relContinueTip;
    /**
     * Tapping this image only closes the tip layout; no listener is told.
     */
    private ImageView ivContinueTip;
    private TextView tvContinueTip;
    //中间播放按钮
    private ImageView ivCenterPlay;
    /**
     * 当前视频缓冲位置, 用来设置SeekBar的二级进度值
     */
    private int mVideoBufferPosition;

    /**
     * 控制栏隐藏类型.{@link HideType}
     */
    private HideType mHideType = null;
    /**
     * 是否强制只显示高清
     */
    private boolean mForceQuality = false;
    /**
     * 切换线路
     */
    private LinearLayout mTitleChangeResource;
    private boolean isMtsSource;
    /**
     * When set, the quality button and the line switcher are hidden, and the download button is
     * never switched on.
     */
    private boolean isLocalSource;
    private boolean isForceFullScreen;
    private boolean isAuditionSource;
    /**
     * Episode selection entry, visible only in full screen outside simple mode.
     */
    private TextView mVideoSelect;
    /**
     * Hidden in simple mode and shown otherwise, in both screen modes.
     */
    private ImageView mPlayNextVideo;
    /**
     * Strip around the seek bar whose touches are forwarded to the bar by initSeekbarTouch, making
     * the touch target much taller than the bar.
     */
    private LinearLayout mSeekBarParent;
    /**
     * Built with the Handler constructor that takes no Looper, so it binds to the Looper of the
     * thread constructing this view. That thread must have a Looper, which normally means the main
     * thread.
     */
    private HideHandler mHideHandler = new HideHandler(this);

    /**
     * Battery and clock strip; updateScreenModeBtn shows it only in full-screen mode.
     */
    private LinearLayout linBattery;
    private ImageView ivBattery;

    /**
     * All three constructors end in init(), so the view is fully wired whether it is created in
     * code or inflated from XML.
     */
    public MyCustomControlView(Context context) {
        super(context);
        init();
    }

    public MyCustomControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyCustomControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Restarts the auto-hide countdown. Removing the queued hide first means repeated calls push
     * the hide back instead of stacking several hides.
     */
    private void hideDelayed() {
        mHideHandler.removeMessages(WHAT_HIDE);
        mHideHandler.sendEmptyMessageDelayed(WHAT_HIDE, DELAY_TIME);//默认3秒后隐藏控制栏。
    }

    /**
     * 初始化方法
     */
    private void init() {
        // Inflates the layout into this view itself. findAllViews must run next, because
        // setViewListener and updateAllViews dereference the views it finds.
        LayoutInflater.from(getContext()).inflate(R.layout.control_video_view, this, true);
        findAllViews();
        setViewListener();
        updateAllViews();
    }

    /**
     * 获取所有view
     */
    private void findAllViews() {
        // Each ID must exist in the inflated layout. Most update and listener code uses these
        // fields without a null check, so a missing view fails on first use.
        mTitleBar = this.findViewById(R.id.lin_video_top_control);
        mControlBar = this.findViewById(R.id.app_video_bottom_box);

        mTitlebarBackBtn = (ImageView) this.findViewById(R.id.alivc_video_finish);
        mTitlebarText = (TextView) this.findViewById(R.id.alivc_video_title);
        mTitleDownload = (ImageView) this.findViewById(R.id.alivc_title_download);
        mTitleMore = (ImageView) this.findViewById(R.id.alivc_setting_view);
        mScreenModeBtn = (ImageView) this.findViewById(R.id.alivc_screen_mode);
        mScreenLockBtn = (ImageView) this.findViewById(R.id.alivc_screen_lock);
        mPlayStateBtn = (ImageView) this.findViewById(R.id.alivc_player_state);
        mTitleChangeResource = (LinearLayout) this.findViewById(R.id.alivc_title_change_resource);
        mPlayNextVideo = (ImageView) this.findViewById(R.id.alivc_next_video_view);
        mVideoSelect = (TextView) this.findViewById(R.id.alivc_video_select);

        mPositionText = (TextView) this.findViewById(R.id.alivc_video_currentTime);
        mDurationText = (TextView) this.findViewById(R.id.alivc_video_endTime);
        mSeekbar = (SeekBar) this.findViewById(R.id.alivc_video_seekBar);
        mSeekBarParent = (LinearLayout) findViewById(R.id.alivc_video_seekBar_parent);
        mChangeQualityBtn = (TextView) this.findViewById(R.id.alivc_video_play_type);
        mSpeedType = (TextView) this.findViewById(R.id.alivc_video_speed_type);

        linBattery = (LinearLayout) findViewById(R.id.lin_video_battery_time);
        ivBattery = (ImageView) findViewById(R.id.iv_video_battery);
        tvCurrentTime = (TextView) findViewById(R.id.tv_video_time);
        relContinueTip = (RelativeLayout) findViewById(R.id.rel_player_continue_tip_layout);
        ivContinueTip = (ImageView) findViewById(R.id.iv_player_continue_tip);
        tvContinueTip = (TextView) findViewById(R.id.tv_player_continue_tip);
        ivCenterPlay = (ImageView) findViewById(R.id.iv_player_center_play);

    }

    /**
     * 设置播放位置
     *
     * @param position
     */
    public void setVideoPosition(int position) {
        // Refreshes the whole info bar. The bar and position text change only while no drag is in
        // progress; otherwise the value waits for the next update.
        mVideoPosition = position;
        updateLargeInfoBar();
    }

    /**
     * 获取播放位置
     *
     * @return
     */
    public int getVideoPosition() {
        return mVideoPosition;
    }

    /******************************************************************
     *    更新View状态
     ******************************************************************/
    private void updateAllViews() {
        // Recomputes every widget from the current fields. It runs after init, reset, show and a
        // simple-mode change.
        updateTitleView();

        updateScreenLockBtn();

        updatePlayStateBtn();

        updateLargeInfoBar();

        updateChangeQualityBtn();

        updateScreenModeBtn();

        updateAllTitleBar();

        updateAllControlBar();

        updateShowMoreBtn();

        updateDownloadBtn();

        updatePlayNextVideoView();

        //默认都是显示
        setmTitleChangeResourceStatus(true);
    }

    //更新屏幕锁定按钮
    private void updateScreenLockBtn() {
        // Only the icon changes here; updateAllTitleBar and updateAllControlBar apply the lock to
        // the bars.
        if (mScreenLocked) {
            mScreenLockBtn.setImageResource(R.drawable.video_control_lock_ic);
        } else {
            mScreenLockBtn.setImageResource(R.drawable.video_control_unlock_ic);
        }
    }

    //更新播放暂停按钮
    private void updatePlayStateBtn() {
        // PlayState has just these two values, so the button always gets one of the two drawables.
        if (mPlayState == PlayState.NotPlaying) {
            mPlayStateBtn.setImageResource(R.drawable.class_puse_bottom);
        } else if (mPlayState == PlayState.Playing) {
            mPlayStateBtn.setImageResource(R.drawable.class_player_bottom);
        }
    }

    //更新播放信息
    private void updateLargeInfoBar() {
        // Without media info, the duration reads as zero and the bar max is 0. SeekBar clamps
        // progress to its max, so a position of 5000 set before setMediaInfo shows no progress.
        if (mAliyunMediaInfo != null) {
            mDurationText.setText(TimeFormater.formatMs(mAliyunMediaInfo.getDuration()));
            mSeekbar.setMax(mAliyunMediaInfo.getDuration());
        } else {
            mDurationText.setText(TimeFormater.formatMs(0));
            mSeekbar.setMax(0);
        }
        // While dragging, the thumb belongs to the user. Skipping these writes stops incoming
        // playback positions from pulling it back; the seek listener writes the position text
        // during the drag.
        if (!isSeekbarTouching) {
            mSeekbar.setSecondaryProgress(mVideoBufferPosition);
            mSeekbar.setProgress(mVideoPosition);
            mPositionText.setText(TimeFormater.formatMs(mVideoPosition));
        }
        mChangeQualityBtn.setText(mCurrentQuality);
    }

    //切换清晰度按钮
    private void updateChangeQualityBtn() {
        // Simple mode hides the button before the null check. Otherwise it is hidden when quality
        // is forced or the source is local; with both false it is VISIBLE.
        if (mIsSimpleModel) {
            mChangeQualityBtn.setVisibility(View.GONE);
            return;
        }
        if (mChangeQualityBtn != null) {
            VcPlayerLog.d(TAG, "mCurrentQuality = " + mCurrentQuality);
            mChangeQualityBtn.setText(mCurrentQuality);
            mChangeQualityBtn.setVisibility(mForceQuality || isLocalSource ? View.GONE : View.VISIBLE);
        }
    }

    //屏幕模式按钮 全屏or小屏
    private void updateScreenModeBtn() {
        // Full screen hides the enter-full-screen button and shows episode selection (unless in
        // simple mode) and the battery and clock strip. Small screen does the reverse.
        if (mAliyunScreenMode == AliyunScreenMode.Full) {
            mScreenModeBtn.setImageResource(R.drawable.alivc_screen_mode_small);
            mScreenModeBtn.setVisibility(View.GONE);
            mVideoSelect.setVisibility(mIsSimpleModel ? View.GONE : View.VISIBLE);
            linBattery.setVisibility(View.VISIBLE);
        } else {
            mScreenModeBtn.setImageResource(R.drawable.player_fullscreen);
            mScreenModeBtn.setVisibility(View.VISIBLE);
            mVideoSelect.setVisibility(View.GONE);
            linBattery.setVisibility(View.GONE);

        }
    }

    //标题栏
    private void updateAllTitleBar() {
        // The lock overrides the host's permission: the bar shows only when it is allowed and the
        // screen is unlocked. INVISIBLE keeps the bar's space in the layout, unlike GONE.
        boolean show = mTitleBarCanShow && !mScreenLocked;
        if (mTitleBar != null) {
            mTitleBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    //信息栏
    private void updateAllControlBar() {
        // Same rule as the title bar, applied to the bottom control box.
        boolean show = mControlBarCanShow && !mScreenLocked;
        if (mControlBar != null) {
            mControlBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Each target is null-checked, so a layout without the tip views simply ignores the call.
     */
    private void updateContinueTip(String strTip, boolean showTip, boolean showIvPlayer) {
        if (tvContinueTip != null) {
            tvContinueTip.setText(strTip);
        }

        if (relContinueTip != null) {
            relContinueTip.setVisibility(showTip ? View.VISIBLE : View.GONE);
        }

        if (ivCenterPlay != null) {
            ivCenterPlay.setVisibility(showIvPlayer ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Outside simple mode the more button is visible in both screen modes; only simple mode hides
     * it.
     */
    private void updateShowMoreBtn() {
        if (mIsSimpleModel) {
            mTitleMore.setVisibility(GONE);
        } else {
            if (mAliyunScreenMode == AliyunScreenMode.Full) {
                mTitleMore.setVisibility(View.VISIBLE);
            } else {
                mTitleMore.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Three outcomes. Simple mode or small screen hides the button. Full screen with a source that
     * is neither local nor audition shows it. Full screen with a local or audition source leaves
     * the visibility as it was, so going from small to full with a local source keeps it GONE.
     */
    public void updateDownloadBtn() {
        if (mIsSimpleModel) {
            mTitleDownload.setVisibility(View.GONE);
        } else {
            if (mAliyunScreenMode == AliyunScreenMode.Full && !isLocalSource && !isAuditionSource) {
                mTitleDownload.setVisibility(View.VISIBLE);
            } else if (mAliyunScreenMode == AliyunScreenMode.Small) {
                mTitleDownload.setVisibility(View.GONE);
            }
        }
    }

    /******************************************************************
     *     View状态更新方法
     ******************************************************************/
    /**
     * 屏幕锁定属性
     *
     * @param screenLockStatus 锁定状态
     */
    public void setScreenLockStatus(boolean screenLockStatus) {
        // Changes only the lock state and visibility; the auto-hide timer and listeners are
        // unaffected. updateShowMoreBtn and updateDownloadBtn do not read the lock, so they just
        // reapply their own rules.
        mScreenLocked = screenLockStatus;

        updateScreenLockBtn();
        updateAllTitleBar();
        updateAllControlBar();
        updateShowMoreBtn();
        updateDownloadBtn();
    }


    /******************************************************************
     *         方法属性设置
     ******************************************************************/
    /**
     * 控制继续播放提示的显示
     */
    public void setContinueTipShow(String strTip, boolean showTip, boolean showIvPlayer) {
        // Public entry to updateContinueTip. An empty tip with both flags false is what the center
        // play click uses to clear the tip and the center button.
        updateContinueTip(strTip, showTip, showIvPlayer);
    }

    /**
     * 控制切换线路控件
     */
    public void setmTitleChangeResourceStatus(boolean mIsStart) {
        // Even with true, the switcher stays hidden for local sources and in simple mode; false
        // always hides it.
        if (mIsStart) {
            if (!isLocalSource) {
                mTitleChangeResource.setVisibility(mIsSimpleModel ? View.GONE : View.VISIBLE);
            } else {
                mTitleChangeResource.setVisibility(View.GONE);
            }
        } else {
            mTitleChangeResource.setVisibility(View.GONE);
        }
    }

    /**
     * 播放暂停
     */
    public void setPlayState(PlayState state) {
        mPlayState = state;
        updatePlayStateBtn();
    }

    /**
     * 设置是否强制只显示高清
     */
    public void setForceQuality(boolean forceQuality) {
        mForceQuality = forceQuality;
        updateChangeQualityBtn();
    }

    /**
     * 设置是否只是MTS源
     */
    public void setIsMtsSource(boolean isMtsSource) {
        this.isMtsSource = isMtsSource;
    }

    /**
     * 设置是否是本地源
     */
    public void setIsLocalSource(boolean isLocalSource) {
        // Hides the line switcher for local sources, or shows it again subject to simple mode. It
        // then reapplies the download and quality rules, which also read this flag.
        this.isLocalSource = isLocalSource;
        setmTitleChangeResourceStatus(!isLocalSource);
        updateDownloadBtn();
        updateChangeQualityBtn();
    }

    /**
     * 是否显示播放下一个视频
     */
    public void updatePlayNextVideoView() {
        mPlayNextVideo.setVisibility(mIsSimpleModel ? GONE : View.VISIBLE);
    }

    public void setIsSimpleModel(boolean isSimpleModel) {
        // Simple mode affects the title, quality, more, download, next-video, episode and switcher
        // views, so everything is refreshed.
        mIsSimpleModel = isSimpleModel;
        updateAllViews();
    }

    /**
     * 是否是强制设置全屏模式
     *
     * @param mIsForceFullScreen
     */
    public void setmIsForceFullScreen(boolean mIsForceFullScreen) {
        this.isForceFullScreen = mIsForceFullScreen;
    }

    /**
     * 是否是试看视频
     *
     * @param isAudition
     */
    public void setIsAudition(boolean isAudition) {
        // The download button is the only widget that depends on the audition flag.
        this.isAuditionSource = isAudition;
        updateDownloadBtn();
    }

    /**
     * 设置当前清晰度
     */
    public void setCurrentQuality(String quality) {
        // Both updates set the button text; updateChangeQualityBtn also re-evaluates the button's
        // visibility.
        mCurrentQuality = quality;
        updateLargeInfoBar();
        updateChangeQualityBtn();
    }

    public String getCurrentQuality() {
        // Null or empty falls back to a fixed default label, so callers never get null from this
        // getter.
        if (TextUtils.isEmpty(mCurrentQuality)) {
            return "标清";
        }
        return mCurrentQuality;
    }

    /**
     * 设置标题栏是否可以显示
     *
     * @param canShow
     */
    public void setTitleBarCanShow(boolean canShow) {
        // Takes effect at once but is still overridden by the screen lock.
        mTitleBarCanShow = canShow;
        updateAllTitleBar();
    }


    /**
     * 设置控制栏是否可以显示
     *
     * @param canShow
     */
    public void setControlBarCanShow(boolean canShow) {
        // Takes effect at once but is still overridden by the screen lock.
        mControlBarCanShow = canShow;
        updateAllControlBar();
    }

    private void updateTitleView() {
        if (mIsSimpleModel) { //简单模式
            mTitlebarText.setVisibility(View.INVISIBLE);
        } else {
            mTitlebarText.setVisibility(View.VISIBLE);
            //优先使用MediaInfo中的标题
            if (mAliyunMediaInfo != null && !TextUtils.isEmpty(mAliyunMediaInfo.getTitle()) && !"null".equals(mAliyunMediaInfo.getTitle())) {
                mTitlebarText.setText(mAliyunMediaInfo.getTitle());
            } else {
                mTitlebarText.setText(TextUtils.isEmpty(mVideoTitle) ? "" : mVideoTitle);
            }
        }
    }

    /**
     * 对外提供的更新速度的相关the view
     */
    public void updateSpeedView(String speedValue) {
        // Prefixes the value as given, so "1.5" is shown as "x 1.5". A null value would show as "x
        // null".
        if (mSpeedType != null) {
            mSpeedType.setText("x " + speedValue);
        }
    }

    /**
     * 对外提供的设置信息的方法
     *
     * @param mediaInfo
     * @param currentQuality
     * @param title
     */
    public void setMediaInfo(MediaInfo mediaInfo, String currentQuality, String title) {
        // All three fields are stored before any update runs, because the duration, quality and
        // title updates each read these fields together.
        mAliyunMediaInfo = mediaInfo;
        mCurrentQuality = currentQuality;
        mVideoTitle = title;

        updateLargeInfoBar();

        updateChangeQualityBtn();

        updateTitleView();
    }

    /******************************************************************
     *     主题更新
     ******************************************************************/
    private void updateSeekBarTheme(AliyunVodPlayerView.Theme theme) {
        // These defaults cover a null or unlisted theme. Orange has no drawables of its own and
        // reuses the red ones, and the Blue branch uses a different thumb than the default.
        int progressDrawableId = R.drawable.alivc_info_seekbar_bg_blue;
        int thumbId = R.drawable.alivc_info_seekbar_thumb_blue;

        if (theme == AliyunVodPlayerView.Theme.Blue) {
            progressDrawableId = R.drawable.alivc_info_seekbar_bg_blue;
            thumbId = R.drawable.alivc_seekbar_thumb_blue;
        } else if (theme == AliyunVodPlayerView.Theme.Green) {
            progressDrawableId = R.drawable.alivc_info_seekbar_bg_green;
            thumbId = R.drawable.alivc_info_seekbar_thumb_green;
        } else if (theme == AliyunVodPlayerView.Theme.Orange) {
            progressDrawableId = R.drawable.alivc_info_seekbar_bg_red;
            thumbId = R.drawable.alivc_info_seekbar_thumb_red;
        } else if (theme == AliyunVodPlayerView.Theme.Red) {
            progressDrawableId = R.drawable.alivc_info_seekbar_bg_red;
            thumbId = R.drawable.alivc_info_seekbar_thumb_red;
        }

        // Drawables are loaded on every call, so switching themes replaces the bar's progress
        // drawable and thumb outright.
        Drawable progressDrawable = ContextCompat.getDrawable(getContext(), progressDrawableId);
        Drawable thumbDrawable = ContextCompat.getDrawable(getContext(), thumbId);
        mSeekbar.setProgressDrawable(progressDrawable);
        mSeekbar.setThumb(thumbDrawable);
    }

    /******************************************************************
     *     View显示回调
     ******************************************************************/
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This runs for visibility changes of this view or any ancestor. Each change to VISIBLE
        // restarts the three-second countdown, which ends in hide(HideType.Normal).
        if (visibility == View.VISIBLE) {
            hideDelayed();
        }
    }

    public void setHideType(HideType type) {
        // Stores the type without changing visibility; show() and hide() consult it.
        mHideType = type;
    }

    @Override
    public void setTheme(AliyunVodPlayerView.Theme theme) {
        updateSeekBarTheme(theme);
    }

    @Override
    public void reset() {
        // Clearing mHideType is what lets show() display the view again after an End hide.
        // Quality, titles, lock, screen mode, source flags and listeners survive the reset.
        mHideType = null;
        mAliyunMediaInfo = null;
        mVideoPosition = 0;
        mPlayState = PlayState.NotPlaying;
        isSeekbarTouching = false;
        updateAllViews();
    }

    @Override
    public void show() {
        // An End hide is sticky: show() keeps the view gone until reset() or setHideType changes
        // the type.
        if (mHideType == HideType.End) {
            setVisibility(View.GONE);
        } else {
            updateAllViews();
            setVisibility(View.VISIBLE);
            // The clock text is refreshed only here, so it shows the time of the last show() call.
            getElectTime();//获取时间
        }
    }

    @Override
    public void hide(HideType type) {
        // Once End is recorded, later hides, including the auto-hide's Normal, do not overwrite
        // it, yet the view is still hidden.
        if (mHideType == HideType.End) {
            //出错结束播放时也需要隐藏
        } else {
            mHideType = type;
        }
        setVisibility(View.GONE);
    }

    /******************************************************************
     *    缓冲进度
     ******************************************************************/
    /**
     * 设置视频缓冲的位置
     *
     * @param videoBufferPosition 缓冲进度
     */
    public void setVideoBufferPosition(int videoBufferPosition) {
        // Updates the buffered (secondary) progress. Like the main progress, it is written only
        // when no drag is in progress.
        mVideoBufferPosition = videoBufferPosition;
        updateSeekBarPosition();
    }


    /**
     * Performs the same writes as updateLargeInfoBar: duration text, bar max, progress unless
     * dragging, and quality text.
     */
    private void updateSeekBarPosition() {
        if (mAliyunMediaInfo != null) {
            mDurationText.setText(TimeFormater.formatMs(mAliyunMediaInfo.getDuration()));
            mSeekbar.setMax(mAliyunMediaInfo.getDuration());
        } else {
            mDurationText.setText(TimeFormater.formatMs(0));
            mSeekbar.setMax(0);
        }
        if (!isSeekbarTouching) {
            mSeekbar.setSecondaryProgress(mVideoBufferPosition);
            mSeekbar.setProgress(mVideoPosition);
            mPositionText.setText(TimeFormater.formatMs(mVideoPosition));
        }
        mChangeQualityBtn.setText(mCurrentQuality);
    }

    private void getElectTime() {
        // Uses a 24-hour pattern in the default time zone; a quarter past two in the afternoon
        // reads "14:15".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String elegTime = sdf.format(new Date(System.currentTimeMillis()));
        tvCurrentTime.setText(elegTime);
    }

    public void setBatteryPowerState() {
        if (ivBattery != null) {
            // Shows the charging icon whatever the level; a later setBatteryImg call replaces it.
            ivBattery.setImageResource(R.drawable.ic_battry_charging);
        }
    }

    public void setBatteryImg(int curPower) {
        if (ivBattery == null) {
            return;
        }

        // Picks the first band the value fits: 45 gives ic_battery_50 and 30 gives ic_battery_40.
        // Any value up to 10, including negatives, gives ic_battery_5; values above 100 leave the
        // icon unchanged.
        if (curPower <= 10) {
            ivBattery.setImageResource(R.drawable.ic_battery_5);
        } else if (curPower <= 20) {
            ivBattery.setImageResource(R.drawable.ic_battery_10);
        } else if (curPower <= 40) {
            ivBattery.setImageResource(R.drawable.ic_battery_40);
        } else if (curPower <= 50) {
            ivBattery.setImageResource(R.drawable.ic_battery_50);
        } else if (curPower <= 60) {
            ivBattery.setImageResource(R.drawable.ic_battery_60);
        } else if (curPower <= 80) {
            ivBattery.setImageResource(R.drawable.ic_battery_80);
        } else if (curPower <= 100) {
            ivBattery.setImageResource(R.drawable.ic_battery_100);
        }
    }

    @Override
    public void setScreenModeStatus(AliyunScreenMode screenMode) {
        // Stores the mode and reruns the updates that read it. Title bar and control bar
        // visibility are not touched.
        mAliyunScreenMode = screenMode;

        updateLargeInfoBar();

        updateScreenLockBtn();

        updateScreenModeBtn();

        updateShowMoreBtn();

        updateDownloadBtn();
    }

    /******************************************************************
     *    事件监听回调
     ******************************************************************/
    private void setViewListener() {
        // Asks the host to toggle playback, then hides both the resume tip and this center button.
        ivCenterPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPlayStateClickListener != null) {
                    mOnPlayStateClickListener.onPlayStateClick();
                }
                updateContinueTip("", false, false);
            }
        });

        ivContinueTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (relContinueTip != null) {
                    if (relContinueTip.getVisibility() == VISIBLE) {
                        relContinueTip.setVisibility(GONE);
                    }
                }
            }
        });
        mPlayNextVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPlayNextVideoClickListener != null) {
                    mOnPlayNextVideoClickListener.onPlayNextVideo();
                }
            }
        });
        mTitleChangeResource.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPlayLineClickListener != null) {
                    mOnPlayLineClickListener.playLine();
                }
            }
        });
        mVideoSelect.setOnClickListener(new OnClickListener() {
            // Like the other click handlers, each one checks its listener for null, so a click
            // does nothing until the host has registered that listener.
            @Override
            public void onClick(View v) {
                if (mOnVideoSelectClickListener != null) {
                    mOnVideoSelectClickListener.videoSelect();
                }
            }
        });
        mSpeedType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSpeedClickListener != null) {
                    mOnSpeedClickListener.controlSpeed();
                }
            }
        });
        mTitlebarBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBackClickListener != null) {
                    mOnBackClickListener.onClick();
                }
            }
        });
        mTitleDownload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDownloadClickListener != null) {
                    onDownloadClickListener.onDownloadClick();
                }
            }
        });
        mPlayStateBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPlayStateClickListener != null) {
                    mOnPlayStateClickListener.onPlayStateClick();
                }
            }
        });
        // Only notifies the host; the lock state changes when the host calls setScreenLockStatus.
        mScreenLockBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnScreenLockClickListener != null) {
                    mOnScreenLockClickListener.onClick();
                }
            }
        });
        mScreenModeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnScreenModeClickListener != null) {
                    mOnScreenModeClickListener.onClick();
                }
            }
        });

        // The drag callbacks set isSeekbarTouching, which both updateLargeInfoBar and HideHandler
        // read.
        SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user-made changes are reported, so progress set from code never reaches the
                // listener. Both screen-mode branches write the same position text.
                if (b) {
                    if (mAliyunScreenMode == AliyunScreenMode.Full) {
                        mPositionText.setText(TimeFormater.formatMs(i));
                    } else if (mAliyunScreenMode == AliyunScreenMode.Small) {
                        mPositionText.setText(TimeFormater.formatMs(i));
                    }
                    if (mOnSeekListener != null) {
                        mOnSeekListener.onProgressChanged(i);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Setting the flag first makes position updates that arrive during the drag be
                // ignored. Cancelling the queued hide keeps the bar up while dragging.
                isSeekbarTouching = true;
                mHideHandler.removeMessages(WHAT_HIDE);
                if (mOnSeekListener != null) {
                    mOnSeekListener.onSeekStart(seekBar.getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The listener sees the final progress while the flag is still set. Then the flag
                // clears and the three-second hide is armed again.
                if (mOnSeekListener != null) {
                    mOnSeekListener.onSeekEnd(seekBar.getProgress());
                }
                isSeekbarTouching = false;
                mHideHandler.removeMessages(WHAT_HIDE);
                mHideHandler.sendEmptyMessageDelayed(WHAT_HIDE, DELAY_TIME);
            }
        };
        mSeekbar.setOnSeekBarChangeListener(seekBarChangeListener);
        // Forwarded touches from the parent strip reach the same seek listener set just above.
        initSeekbarTouch();
        mChangeQualityBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnQualityBtnClickListener != null) {
                    // Passes the raw field, which may be null or empty, not the default from
                    // getCurrentQuality.
                    mOnQualityBtnClickListener.onQualityBtnClick(mCurrentQuality);
                }
            }
        });
        mTitleMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShowMoreClickListener != null) {
                    mOnShowMoreClickListener.showMore();
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initSeekbarTouch() {
        // Lets touches on the parent strip steer the seek bar. A touch within 500 px above or
        // below the bar's hit rect is forwarded with y pinned to the rect's middle and x measured
        // from its left edge, clamped to its width. With left 40 and width 600, a touch at x 20
        // becomes 0 and one at x 700 becomes 600.
        mSeekBarParent.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect hitBack = new Rect();
                mSeekbar.getHitRect(hitBack);
                if (event.getY() >= (hitBack.top - 500) && event.getY() <= (hitBack.bottom + 500)) {
                    float y = hitBack.top + hitBack.height() / 2;//重新设置y坐标 始终控制在seekbar的中间位置
                    float x = event.getX() - hitBack.left;  //获取touch事件的x坐标

                    /*边界处理*/
                    if (x < 0) {
                        x = 0;
                    } else if (x > hitBack.width()) {
                        x = hitBack.width();
                    }
                    // The new event keeps the original times, action and meta state; only the
                    // coordinates change.
                    MotionEvent me = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                    return mSeekbar.onTouchEvent(me); //返回转换坐标后的event事件
                }
                // Touches farther than 500 px from the bar are left unhandled by this listener.
                return false;
            }
        });
    }

    public void setOnDownloadClickListener(OnDownloadClickListener onDownloadClickListener) {
        this.onDownloadClickListener = onDownloadClickListener;
    }

    public void setOnQualityBtnClickListener(OnQualityBtnClickListener onQualityBtnClickListener) {
        mOnQualityBtnClickListener = onQualityBtnClickListener;
    }

    public void setOnScreenLockClickListener(OnScreenLockClickListener onScreenLockClickListener) {
        mOnScreenLockClickListener = onScreenLockClickListener;
    }

    public void setOnScreenModeClickListener(OnScreenModeClickListener onScreenModeClickListener) {
        mOnScreenModeClickListener = onScreenModeClickListener;
    }

    public void setOnBackClickListener(OnBackClickListener onBackClickListener) {
        mOnBackClickListener = onBackClickListener;
    }

    public void setOnSeekListener(OnSeekListener onSeekListener) {
        mOnSeekListener = onSeekListener;
    }

    public void setOnPlayStateClickListener(OnPlayStateClickListener onPlayStateClickListener) {
        mOnPlayStateClickListener = onPlayStateClickListener;
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener onMoreClickListener) {
        mOnShowMoreClickListener = onMoreClickListener;
    }

    public void setOnControlSpeedClickListener(OnControlSpeedClickListener onControlSpeedClickListener) {
        mOnSpeedClickListener = onControlSpeedClickListener;
    }

    public void setOnVideoSelectClickListener(OnVideoSelectClickListener onVideoSelectClickListener) {
        mOnVideoSelectClickListener = onVideoSelectClickListener;
    }

    public void setOnPlayLineClickListener(OnPlayLineClickListener onPlayLineClickListener) {
        mOnPlayLineClickListener = onPlayLineClickListener;
    }

    public void setOnPlayNextVideoClickListener(OnPlayNextVideoClickListener onPlayNextVideoClickListener) {
        mOnPlayNextVideoClickListener = onPlayNextVideoClickListener;
    }

    public interface OnProjectionClickListener {
        void controlProjection();
    }

    /**
     * Each listener field stays null until its setter is called, and every handler that uses one
     * checks it first.
     */
    private OnControlSpeedClickListener mOnSpeedClickListener;
    //显示更多点击事件
    private OnShowMoreClickListener mOnShowMoreClickListener;
    //更改播放状态
    private OnPlayStateClickListener mOnPlayStateClickListener;
    //SeekBar控制事件
    private OnSeekListener mOnSeekListener;
    //BACK
    private OnBackClickListener mOnBackClickListener;
    //screen mode
    private OnScreenModeClickListener mOnScreenModeClickListener;
    //screen lock
    private OnScreenLockClickListener mOnScreenLockClickListener;
    //更改清晰度
    private OnQualityBtnClickListener mOnQualityBtnClickListener;
    //下载
    private OnDownloadClickListener onDownloadClickListener;
    //切换线路
    private OnPlayLineClickListener mOnPlayLineClickListener;
    //选集
    private OnVideoSelectClickListener mOnVideoSelectClickListener;
    //是否播放下一个视频
    private OnPlayNextVideoClickListener mOnPlayNextVideoClickListener;

    public interface OnControlSpeedClickListener {
        void controlSpeed();
    }

    public interface OnShowMoreClickListener {
        void showMore();
    }

    public interface OnPlayStateClickListener {
        void onPlayStateClick();
    }

    /**
     * onSeekStart and onSeekEnd bracket a drag and receive the bar's progress at those moments;
     * onProgressChanged receives each user-made value.
     */
    public interface OnSeekListener {
        void onProgressChanged(int progress);

        void onSeekStart(int progress);

        void onSeekEnd(int progress);

    }

    public interface OnBackClickListener {
        void onClick();
    }

    public interface OnScreenModeClickListener {
        void onClick();
    }

    public interface OnScreenLockClickListener {
        void onClick();
    }

    public interface OnVideoSelectClickListener {
        void videoSelect();
    }

    public interface OnPlayLineClickListener {
        void playLine();
    }

    public interface OnPlayNextVideoClickListener {
        void onPlayNextVideo();
    }

    public interface OnQualityBtnClickListener {
        /**
         * onQualityBtnClick receives the raw current quality, which can be null or empty.
         */
        void onQualityBtnClick(String currentQuality);

        void onHideQualityView();
    }


    public interface OnDownloadClickListener {
        void onDownloadClick();
    }

    public enum  PlayState {
        Playing,//正在播放状态
        NotPlaying//暂停或者停止播放时状态
    }

    /**
     * 使用弱引用避免Handler泄露.
     */
    private static class HideHandler extends Handler {
        /**
         * Weak, so a queued hide message does not keep a detached view alive; once the view is
         * collected, the message is dropped.
         */
        private WeakReference<MyCustomControlView> controlViewWeakReference;

        public HideHandler(MyCustomControlView view) {
            controlViewWeakReference = new WeakReference<MyCustomControlView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            MyCustomControlView view = controlViewWeakReference.get();
            // Skips the hide while the user is dragging; onStopTrackingTouch arms it again
            // afterwards.
            if (view != null && !view.isSeekbarTouching) {
                view.hide(HideType.Normal);
            }

            super.handleMessage(msg);
        }
    }
}
