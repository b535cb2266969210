package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.vodplayerview.view.moreplaymodel.CustomMorePlayModelView;
import com.aliyun.vodplayerview.view.moreshare.CustomMoreShareView;

/**
 * Stand-in for the Aliyun player UI kit's AliyunVodPlayerView (the kit's source module and the
 * Aliyun player SDK under it are not served). A renderer, so this is a plain view that decodes
 * nothing: it keeps the state the app sets and reads (source url, local/allow/audition flags,
 * play state, position, duration, screen mode, theme, volume boost, lines, listeners). The
 * player state codes are the SDK's: 0 idle, 2 prepared, 3 started, 4 paused, 5 stopped.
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
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Takes a new source; it starts at once when auto play is on. */
    public void setUrlOrLocalSource(String url, String title) {
        this.url = url;
        this.title = title;
        currentPosition = 0;
        playerState = autoPlay ? STATE_STARTED : STATE_PREPARED;
    }

    public String getUrl() {
        return url;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public void setIsAllow(boolean isAllow) {
        this.isAllow = isAllow;
    }

    public void setIsAudition(boolean isAudition) {
        this.isAudition = isAudition;
    }

    public void setAllow4GPlay(boolean allow4GPlay) {
        this.allow4GPlay = allow4GPlay;
    }

    /** Forced full screen starts and stays in full screen. */
    public void setmIsForceFullScreen(boolean forceFullScreen) {
        this.forceFullScreen = forceFullScreen;
        if (forceFullScreen) {
            screenMode = AliyunScreenMode.Full;
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCoverResource(int resId, boolean show) {
        this.coverResId = resId;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public void setVideoScalingMode(IPlayer.ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
    }

    public void setDefaultPlayModel(int playModel) {
        this.playModel = playModel;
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
    }

    public boolean getIsVoiceStronger() {
        return voiceStronger;
    }

    public boolean getIsDoubleVoiceStronger() {
        return doubleVoiceStronger;
    }

    /** Audio-only play is never switched on here. */
    public boolean getIsAudioPlay() {
        return false;
    }

    public void seekTo(int position) {
        currentPosition = position;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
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
        playerState = STATE_STARTED;
    }

    public void reTry() {
        if (url != null) {
            playerState = STATE_STARTED;
        }
    }

    public void onResume() {
        if (autoPlay && url != null && playerState != STATE_IDLE) {
            playerState = STATE_STARTED;
        }
    }

    public void onPause() {
        if (playerState == STATE_STARTED) {
            playerState = STATE_PAUSED;
        }
    }

    public void onStop() {
        if (playerState == STATE_STARTED) {
            playerState = STATE_PAUSED;
        }
    }

    public void onDestroy() {
        playerState = STATE_STOPPED;
    }

    /** Full screen goes back to small unless full screen is forced; then back is not taken. */
    public boolean onBackPressed() {
        if (screenMode == AliyunScreenMode.Full && !forceFullScreen) {
            screenMode = AliyunScreenMode.Small;
            if (orientationChangeListener != null) {
                orientationChangeListener.orientationChange(false, screenMode);
            }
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

    public void setNetConnectedListener(NetConnectedListener listener) {
        this.netConnectedListener = listener;
    }

    public void setOnPlayTimerListener(OnPlayTimerListener listener) {
        this.playTimerListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }
}
