/*
 * Keeps all playback state in plain fields and mirrors it onto the hosted views. setState is the
 * only place the play state changes, and it updates the bar's play button and the
 * picture-in-picture button together. changeScreenMode is the only path that notifies the
 * orientation listener; forced full screen and configuration changes set the mode without
 * notifying it.
 */
package com.aliyun.vodplayerview.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.vodplayer.R;
import com.aliyun.vodplayerview.theme.ITheme;
import com.aliyun.vodplayerview.view.control.MyCustomControlView;
import com.aliyun.vodplayerview.view.control.PictureControlView;
import com.aliyun.vodplayerview.view.interfaces.ViewAction;
import com.aliyun.vodplayerview.view.more.CustomMoreView;
import com.aliyun.vodplayerview.view.moreaudio.CustomMoreAudioView;
import com.aliyun.vodplayerview.view.moreplaymodel.CustomMorePlayModelView;
import com.aliyun.vodplayerview.view.moreshare.CustomMoreShareView;
import com.aliyun.vodplayerview.view.moretimingclose.CustomMoreTimingCloseView;
import com.aliyun.vodplayerview.view.quality.CustomQualityView;
import com.aliyun.vodplayerview.view.speed.CustomSpeedView;
import com.aliyun.vodplayerview.view.speed.SpeedView;

/**
 * Stand-in for the Aliyun player UI kit's AliyunVodPlayerView (the kit's source module and the
 * Aliyun player SDK under it are not served). A renderer, so this is a plain view that decodes
 * and draws no video: it keeps the state the app sets and reads (source url, local/allow/audition
 * flags, play state, position, duration, screen mode, speed, quality, timed close, audio only,
 * play mode, theme, volume boost, lines, listeners). The player state codes are the SDK's:
 * 0 idle, 2 prepared, 3 started, 4 paused, 5 stopped.
 * It hosts the app's own views as the kit does: MyCustomControlView as the control bar over the
 * blank video area (a tap on the area shows it again), PictureControlView for picture in
 * picture, and the panels the bar opens (CustomQualityView, CustomSpeedView, CustomMoreView with
 * its timed close, audio, play mode and share panels). Their events change the state above or
 * reach the listeners the app sets (next lesson, download, volume boost, play mode, share,
 * lesson list, line).
 */
public class AliyunVodPlayerView extends FrameLayout {

    public enum Theme {
        Blue, Green, Orange, Red
    }

    public enum PlayViewType {
        Download, Evaluate, PlayNextVideo, IsContinue4GPlay, IsVoiceStronger
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean isFullScreen, AliyunScreenMode screenMode);
    }

    public interface OnScreenBrightnessListener {
        void onScreenBrightness(float brightness);
    }

    public interface OnPlayerViewClickListener {
        void onClick(AliyunScreenMode screenMode, PlayViewType viewType);
    }

    public interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }

    public interface OnPlayerShareListener {
        void onShare(CustomMoreShareView.ShareValue platform);
    }

    public interface OnPlayerModelListener {
        void onPlayModel(CustomMorePlayModelView.PlayModelValue playModel, boolean autoEnd);
    }

    public interface OnPlayerSelectListener {
        void PlayerSelect();

        void hidePlayerSelectView();
    }

    public interface OnPlayLineListener {
        void PlayLine(int position);
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();

        void on4GToWifi();

        void onWifiTo4G();
    }

    public interface OnPlayTimerListener {
        void playTimer();
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_STARTED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_STOPPED = 5;

    private String url;
    private String title;
    private boolean isLocal;
    private boolean isAllow;
    private boolean isAudition;
    private boolean allow4GPlay;
    private boolean forceFullScreen;
    private boolean autoPlay;
    private int coverResId;
    private Theme theme = Theme.Blue;
    private IPlayer.ScaleMode scaleMode;
    private int playModel;
    private int videoLines;
    private int videoLineSelected;
    private boolean voiceStronger;
    private boolean doubleVoiceStronger;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private int playerState = STATE_IDLE;
    private long currentPosition;
    private int duration;
    private CustomQualityView.QualityValue quality = CustomQualityView.QualityValue.Normal;
    private boolean screenLocked;
    // A timed close of half an hour or an hour pauses the lesson.
    private final Runnable timedClose = this::onPause;

    // Speeds in the order of SpeedView.SpeedValue, labels in the order of QualityValue.
    private static final float[] SPEEDS = {0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f};
    private static final int[] QUALITY_LABELS = {R.string.alivc_ld_definition, R.string.alivc_sd_definition, R.string.alivc_hd_definition};

    private MyCustomControlView controlView;
    private PictureControlView pictureView;
    private CustomQualityView qualityView;
    private CustomSpeedView speedView;
    private CustomMoreView moreView;
    private CustomMoreTimingCloseView timingCloseView;
    private CustomMoreAudioView audioView;
    private CustomMorePlayModelView playModelView;
    private CustomMoreShareView shareView;
    private View[] hosted;

    private OnOrientationChangeListener orientationChangeListener;
    private OnScreenBrightnessListener screenBrightnessListener;
    private OnPlayerViewClickListener playerViewClickListener;
    private OnTimeExpiredErrorListener timeExpiredErrorListener;
    private OnPlayerShareListener playerShareListener;
    private OnPlayerModelListener playerModelListener;
    private OnPlayerSelectListener playerSelectListener;
    private OnPlayLineListener playLineListener;
    private NetConnectedListener netConnectedListener;
    private OnPlayTimerListener playTimerListener;
    private IPlayer.OnCompletionListener completionListener;
    private IPlayer.OnErrorListener errorListener;

    public AliyunVodPlayerView(Context context) {
        super(context);
        init();
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        controlView = new MyCustomControlView(getContext());
        pictureView = new PictureControlView(getContext());
        qualityView = new CustomQualityView(getContext());
        speedView = new CustomSpeedView(getContext());
        moreView = new CustomMoreView(getContext());
        timingCloseView = new CustomMoreTimingCloseView(getContext());
        audioView = new CustomMoreAudioView(getContext());
        playModelView = new CustomMorePlayModelView(getContext());
        shareView = new CustomMoreShareView(getContext());
        // Panels above the bar; each passes touches through while its panel is hidden.
        hosted = new View[]{controlView, pictureView, qualityView, speedView, moreView, timingCloseView, audioView, playModelView, shareView};
        for (View view : hosted) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        pictureView.hide(ViewAction.HideType.Normal);
        controlView.setCurrentQuality(getResources().getString(QUALITY_LABELS[quality.ordinal()]));
        setOnClickListener(v -> {
            controlView.show();
            if (playerSelectListener != null) {
                playerSelectListener.hidePlayerSelectView();
            }
        });

        controlView.setOnPlayStateClickListener(this::switchPlayState);
        controlView.setOnSeekListener(new MyCustomControlView.OnSeekListener() {
            @Override
            public void onProgressChanged(int progress) {
            }

            @Override
            public void onSeekStart(int progress) {
            }

            @Override
            public void onSeekEnd(int progress) {
                seekTo(progress);
            }
        });
        // Back goes through the activity, which asks onBackPressed() below first.
        controlView.setOnBackClickListener(() -> ((Activity) getContext()).onBackPressed());
        controlView.setOnScreenModeClickListener(() -> changeScreenMode(screenMode == AliyunScreenMode.Small ? AliyunScreenMode.Full : AliyunScreenMode.Small));
        controlView.setOnScreenLockClickListener(() -> controlView.setScreenLockStatus(screenLocked = !screenLocked));
        controlView.setOnQualityBtnClickListener(new MyCustomControlView.OnQualityBtnClickListener() {
            @Override
            public void onQualityBtnClick(String currentQuality) {
                qualityView.show(screenMode);
            }

            @Override
            public void onHideQualityView() {
            }
        });
        controlView.setOnControlSpeedClickListener(() -> speedView.show(screenMode));
        controlView.setOnShowMoreClickListener(() -> moreView.show(screenMode));
        controlView.setOnVideoSelectClickListener(() -> {
            if (playerSelectListener != null) {
                playerSelectListener.PlayerSelect();
            }
        });
        // The line button moves on to the next of the lines the app set (1-based).
        controlView.setOnPlayLineClickListener(() -> {
            if (playLineListener != null && videoLines > 0) {
                playLineListener.PlayLine(videoLineSelected % videoLines + 1);
            }
        });
        controlView.setOnPlayNextVideoClickListener(() -> viewClick(PlayViewType.PlayNextVideo));
        controlView.setOnDownloadClickListener(() -> viewClick(PlayViewType.Download));

        qualityView.setOnQualityClickListener(new CustomQualityView.OnQualityClickListener() {
            @Override
            public void onQualityClick(CustomQualityView.QualityValue value) {
                quality = value;
                qualityView.setQuality(value);
                controlView.setCurrentQuality(getResources().getString(QUALITY_LABELS[value.ordinal()]));
            }

            @Override
            public void onHide() {
            }
        });
        speedView.setOnSpeedClickListener(new SpeedView.OnSpeedClickListener() {
            @Override
            public void onSpeedClick(SpeedView.SpeedValue value) {
                speedView.setSpeed(value);
                moreView.updateSpeedBtnTheme(value);
                controlView.updateSpeedView(String.valueOf(SPEEDS[value.ordinal()]));
            }

            @Override
            public void onHide() {
            }
        });
        moreView.setOnMoreClickListener(new CustomMoreView.OnMoreClickListener() {
            @Override
            public void onMoreTimingCloseClick() {
                timingCloseView.show(screenMode);
            }

            @Override
            public void onMoreSpeedClick() {
                speedView.show(screenMode);
            }

            @Override
            public void onMoreAudioClick() {
                audioView.setChangeVideo(CustomMoreAudioView.ChangeAudioValue.AudioPlay);
            }

            @Override
            public void onVoiceStrongerClick(boolean isVoiceStronger, boolean isDouble) {
                voiceStronger = isVoiceStronger;
                doubleVoiceStronger = isDouble;
                viewClick(PlayViewType.IsVoiceStronger);
            }

            @Override
            public void onMoreShareClick() {
                shareView.show(screenMode);
            }

            @Override
            public void onMoreEvaluateClick() {
                viewClick(PlayViewType.Evaluate);
            }

            @Override
            public void onMoreSettingClick() {
                playModelView.show(screenMode);
            }

            @Override
            public void onHide() {
            }
        });
        moreView.setPictureClick(() -> {
            controlView.hide(ViewAction.HideType.Normal);
            pictureView.show();
        });
        pictureView.setStatusPictureListener(this::switchPlayState);
        pictureView.setClosePictureListener(() -> {
            onPause();
            pictureView.hide(ViewAction.HideType.Normal);
        });
        pictureView.setOutPictureListener(() -> {
            pictureView.hide(ViewAction.HideType.Normal);
            controlView.show();
        });
        timingCloseView.setOnTimingCloseClickListener(new CustomMoreTimingCloseView.OnTimingCloseClickListener() {
            @Override
            public void onTimingCloseClick(CustomMoreTimingCloseView.TimingCloseValue value) {
                timingCloseView.setTimingClose(value);
                removeCallbacks(timedClose);
                if (value == CustomMoreTimingCloseView.TimingCloseValue.HalfHour || value == CustomMoreTimingCloseView.TimingCloseValue.Hour) {
                    postDelayed(timedClose, (value == CustomMoreTimingCloseView.TimingCloseValue.Hour ? 60 : 30) * 60_000L);
                }
            }

            @Override
            public void onHide() {
            }
        });
        audioView.setOnChangeAudioClickListener(new CustomMoreAudioView.OnChangeAudioClickListener() {
            @Override
            public void onChangeAudioClick(CustomMoreAudioView.ChangeAudioValue value) {
                audioView.setChangeVideo(value);
            }

            @Override
            public void onHide() {
            }

            @Override
            public void onViewTouch() {
            }
        });
        playModelView.setOnPlayModelClickListener(new CustomMorePlayModelView.OnPlayModelClickListener() {
            @Override
            public void onPlayModelClick(CustomMorePlayModelView.PlayModelValue value) {
                playModel = value.ordinal();
                playModelView.setPlayModel(value);
                if (playerModelListener != null) {
                    playerModelListener.onPlayModel(value, false);
                }
            }

            @Override
            public void onHide() {
            }
        });
        shareView.setOnShareClickListener(new CustomMoreShareView.OnShareClickListener() {
            @Override
            public void onShareClick(CustomMoreShareView.ShareValue value) {
                if (playerShareListener != null) {
                    playerShareListener.onShare(value);
                }
            }

            @Override
            public void onHide() {
            }
        });
    }

    private void viewClick(PlayViewType type) {
        if (playerViewClickListener != null) {
            playerViewClickListener.onClick(screenMode, type);
        }
    }

    private void switchPlayState() {
        setState(playerState == STATE_STARTED ? STATE_PAUSED : STATE_STARTED);
    }

    /** The bar's play button and the picture-in-picture one follow the state. */
    private void setState(int state) {
        playerState = state;
        controlView.setPlayState(state == STATE_STARTED ? MyCustomControlView.PlayState.Playing : MyCustomControlView.PlayState.NotPlaying);
        pictureView.setButtonStatus(state == STATE_STARTED ? PictureControlView.PlayState.Playing : PictureControlView.PlayState.NotPlayIng);
    }

    private void changeScreenMode(AliyunScreenMode mode) {
        screenMode = mode;
        controlView.setScreenModeStatus(mode);
        if (orientationChangeListener != null) {
            orientationChangeListener.orientationChange(mode == AliyunScreenMode.Full, mode);
        }
    }

    /** Takes a new source; it starts at once when auto play is on. */
    public void setUrlOrLocalSource(String url, String title) {
        this.url = url;
        this.title = title;
        currentPosition = 0;
        controlView.setMediaInfo(null, getResources().getString(QUALITY_LABELS[quality.ordinal()]), title);
        setState(autoPlay ? STATE_STARTED : STATE_PREPARED);
    }

    public String getUrl() {
        return url;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
        controlView.setIsLocalSource(isLocal);
    }

    public void setIsAllow(boolean isAllow) {
        this.isAllow = isAllow;
    }

    public void setIsAudition(boolean isAudition) {
        this.isAudition = isAudition;
        controlView.setIsAudition(isAudition);
        moreView.setIsAudition(isAudition);
    }

    public void setAllow4GPlay(boolean allow4GPlay) {
        this.allow4GPlay = allow4GPlay;
    }

    /** Forced full screen starts and stays in full screen. */
    public void setmIsForceFullScreen(boolean forceFullScreen) {
        this.forceFullScreen = forceFullScreen;
        controlView.setmIsForceFullScreen(forceFullScreen);
        moreView.setmIsForceFullScreen(forceFullScreen);
        if (forceFullScreen) {
            screenMode = AliyunScreenMode.Full;
            controlView.setScreenModeStatus(screenMode);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Only the id is kept and show is ignored, so no cover is ever drawn, whereas the kit's view
     * puts the cover image over the video area.
     */
    public void setCoverResource(int resId, boolean show) {
        this.coverResId = resId;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
        for (View view : hosted) {
            ((ITheme) view).setTheme(theme);
        }
    }

    /**
     * The mode is only stored here, whereas the kit's view hands it to the player it wraps, which
     * scales the picture to match.
     */
    public void setVideoScalingMode(IPlayer.ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    /**
     * All four arguments are ignored and nothing is cached, whereas the kit's view passes them on
     * to its player as cache settings.
     */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
    }

    public void setDefaultPlayModel(int playModel) {
        this.playModel = playModel;
        playModelView.setPlayModel(CustomMorePlayModelView.PlayModelValue.values()[playModel]);
    }

    public void setVideoLine(int lines) {
        this.videoLines = lines;
    }

    public void setVideoLineSelect(int line) {
        this.videoLineSelected = line;
    }

    public void UpdateLiuHaiScreen() {
    }

    public void updateVolume(boolean voiceStronger, boolean doubleVoiceStronger) {
        this.voiceStronger = voiceStronger;
        this.doubleVoiceStronger = doubleVoiceStronger;
        moreView.updateIsVoiceStronger(voiceStronger, doubleVoiceStronger);
    }

    public boolean getIsVoiceStronger() {
        return voiceStronger;
    }

    public boolean getIsDoubleVoiceStronger() {
        return doubleVoiceStronger;
    }

    /** Audio only is switched on in the more panel and off in the audio panel. */
    public boolean getIsAudioPlay() {
        return audioView.getAudioPlayState();
    }

    /**
     * Only the stored position and the bar's progress move; nothing is sought, unlike the kit's
     * view, which seeks its player to the position.
     */
    public void seekTo(int position) {
        currentPosition = position;
        controlView.setVideoPosition(position);
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        controlView.setVideoPosition(position);
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    /** Nothing is decoded, so the duration stays unknown (0). */
    public int getDuration() {
        return duration;
    }

    public int getPlayerState() {
        return playerState;
    }

    public AliyunScreenMode getScreenMode() {
        return screenMode;
    }

    public void rePlay() {
        currentPosition = 0;
        setState(STATE_STARTED);
    }

    public void reTry() {
        if (url != null) {
            setState(STATE_STARTED);
        }
    }

    public void onResume() {
        if (autoPlay && url != null && playerState != STATE_IDLE) {
            setState(STATE_STARTED);
        }
    }

    public void onPause() {
        if (playerState == STATE_STARTED) {
            setState(STATE_PAUSED);
        }
    }

    public void onStop() {
        if (playerState == STATE_STARTED) {
            setState(STATE_PAUSED);
        }
    }

    public void onDestroy() {
        removeCallbacks(timedClose);
        setState(STATE_STOPPED);
    }

    /** Full screen goes back to small unless full screen is forced; then back is not taken. */
    public boolean onBackPressed() {
        if (screenMode == AliyunScreenMode.Full && !forceFullScreen) {
            changeScreenMode(AliyunScreenMode.Small);
            return true;
        }
        return false;
    }

    /** Landscape is full screen, portrait small (unless forced). */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || forceFullScreen) {
            screenMode = AliyunScreenMode.Full;
        } else {
            screenMode = AliyunScreenMode.Small;
        }
        controlView.setScreenModeStatus(screenMode);
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        this.orientationChangeListener = listener;
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        this.screenBrightnessListener = listener;
    }

    public void setmOnPlayerViewClickListener(OnPlayerViewClickListener listener) {
        this.playerViewClickListener = listener;
    }

    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        this.timeExpiredErrorListener = listener;
    }

    public void setOnPlayerShareListener(OnPlayerShareListener listener) {
        this.playerShareListener = listener;
    }

    public void setOnPlayerModelListener(OnPlayerModelListener listener) {
        this.playerModelListener = listener;
    }

    public void setOnPlayerSelectListener(OnPlayerSelectListener listener) {
        this.playerSelectListener = listener;
    }

    public void setOnPlayLineListener(OnPlayLineListener listener) {
        this.playLineListener = listener;
    }

    /**
     * This listener is stored but never called, because this stub watches no network, while the
     * kit's view reports connection changes to it.
     */
    public void setNetConnectedListener(NetConnectedListener listener) {
        this.netConnectedListener = listener;
    }

    public void setOnPlayTimerListener(OnPlayTimerListener listener) {
        this.playTimerListener = listener;
    }

    /**
     * This listener is stored but never called, because nothing here plays to its end, while in
     * the kit's view the player's completion reaches it.
     */
    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    /**
     * This listener is stored but never called, because nothing here can fail to load or decode,
     * while in the kit's view the player's errors reach it.
     */
    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }
}
