// Stand-in for the app's ijkplayer-based video view ZPlayer (a renderer: ijkplayer is not served).
// A plain view that keeps what the code sets and reads (urls, title, position, play state, the
// listeners) and decodes nothing. Its importers name the app package, so it lives here.
package com.zalronix.anquan;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zalronix.anquan.callback.PositionListener;
import com.zalronix.anquan.httpbean.ZYPlayerListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 试听播放器. play(url, position) starts the given url at a position (ms) and tells the lifecycle
 * listener; pause, resume, stop and release change the state the same way. The urls of the other
 * qualities, the share url and the lesson list are kept for the screen.
 */
public class ZPlayer extends FrameLayout {

    /**
     * Public play-state flag paired with playing: playing is true/false, paused is false/true, and
     * stopped or never started is false/false. Only pause sets it to true, and only from playing,
     * so resume cannot restart a stopped player.
     */
    public boolean isPaused;
    /**
     * True from play or resume until pause, stop, reset or release; isPlaying returns it
     * unchanged.
     */
    private boolean playing;
    /**
     * When true, onBackPressed never leaves full screen and returns false, so the back press falls
     * through to the screen.
     */
    private boolean fullScreenOnly;
    private boolean live;
    /**
     * Starts true; the setter only stores it and nothing in this class reads it back.
     */
    private boolean showTopControl = true;
    private boolean supportGesture;
    /**
     * Follows the last orientation reported to onConfigurationChanged (landscape means true) and
     * is cleared by onBackPressed; it starts false, so a player created in landscape flips only on
     * the first configuration change.
     */
    private boolean fullScreen;
    private String scaleType;
    private String url;
    private String tpUrl;
    private String highUrl;
    private String superUrl;
    private String shareUrl;
    private String title;
    /**
     * Milliseconds given to play; reset puts it back to 0, while stop and release leave it as it
     * was.
     */
    private int currentPosition;
    /**
     * 0 for either dimension keeps the view's own size; setPlayerSize sets both together.
     */
    private int playerWidth;
    private int playerHeight;
    /**
     * Starts as an empty list so it is never null until setPlayerList replaces it; that setter
     * keeps the caller's list object, and may store null.
     */
    private List<ZYPlayerListBean> playerList = new ArrayList<>();
    private PlayerLifecycleListener playerListener;
    private PlayProgressListener playProgressListener;
    private PositionListener positionListener;
    private Runnable completeAction;
    private OnSizeChangeListener sizeChangeListener;
    private OnBufferListener bufferListener;
    private OnFullscreenListener fullscreenListener;

    /**
     * Each callback is optional: a screen overrides the ones it needs.
     */
    public interface PlayerLifecycleListener {
        /**
         * Default no-op bodies let a listener override only the events it needs, so a lambda
         * cannot be used for this interface.
         */
        default void onPlayerStarted() {
        }

        default void onPlayerPaused() {
        }

        default void onPlayerCompleted() {
        }

        default void onPlayerError() {
        }
    }

    /**
     * Seconds left of the trial.
     */
    public interface PlayProgressListener {
        void onProgress(long seconds);
    }

    public interface OnSizeChangeListener {
        void onSizeChanged(int width, int height);
    }

    public interface OnBufferListener {
        void onBuffer(int progress, int total);
    }

    public interface OnFullscreenListener {
        void onFullscreenChanged(boolean fullScreen);
    }

    public ZPlayer(Context context) {
        super(context);
    }

    public ZPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Like the other setters that return this, it allows chained setup such as
     * setLive(false).setTitle(name).setPlayerListener(listener).
     */
    public ZPlayer setFullScreenOnly(boolean fullScreenOnly) {
        this.fullScreenOnly = fullScreenOnly;
        return this;
    }

    public ZPlayer setLive(boolean live) {
        this.live = live;
        return this;
    }

    public ZPlayer setShowTopControl(boolean showTopControl) {
        this.showTopControl = showTopControl;
        return this;
    }

    public ZPlayer setPlayerListener(PlayerLifecycleListener playerListener) {
        this.playerListener = playerListener;
        return this;
    }

    public ZPlayer setScaleType(String scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public ZPlayer setPlayProgressListener(PlayProgressListener playProgressListener) {
        this.playProgressListener = playProgressListener;
        return this;
    }

    public ZPlayer setPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
        return this;
    }

    public ZPlayer setSupportGesture(boolean supportGesture) {
        this.supportGesture = supportGesture;
        return this;
    }

    /**
     * 0 keeps the view's own size.
     */
    public ZPlayer setPlayerSize(int width, int height) {
        this.playerWidth = width;
        this.playerHeight = height;
        return this;
    }

    public ZPlayer onComplete(Runnable completeAction) {
        this.completeAction = completeAction;
        return this;
    }

    public ZPlayer setOnSizeChangeListener(OnSizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
        return this;
    }

    public ZPlayer setOnBufferListener(OnBufferListener bufferListener) {
        this.bufferListener = bufferListener;
        return this;
    }

    public ZPlayer setOnFullscreenListener(OnFullscreenListener fullscreenListener) {
        this.fullscreenListener = fullscreenListener;
        return this;
    }

    public ZPlayer setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Only stores the url; nothing starts and no listener is told. A later play(url, position)
     * overwrites it.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setTpUrl(String tpUrl) {
        this.tpUrl = tpUrl;
    }

    public void setHighUrl(String highUrl) {
        this.highUrl = highUrl;
    }

    public void setSuperURL(String superUrl) {
        this.superUrl = superUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Keeps the reference, so later changes the caller makes to the same list are seen here.
     */
    public void setPlayerList(List<ZYPlayerListBean> playerList) {
        this.playerList = playerList;
    }

    /**
     * Starts url at position (ms).
     */
    public ZPlayer play(String url, int position) {
        // Each call counts as a fresh start even while already playing: position and url are
        // replaced and onPlayerStarted fires again.
        this.url = url;
        this.currentPosition = position;
        playing = true;
        isPaused = false;
        if (playerListener != null) {
            playerListener.onPlayerStarted();
        }
        return this;
    }

    /**
     * Redraws the play/pause state; a stand-in has nothing to redraw.
     */
    public void updatePlayState() {
    }

    /**
     * Guarded by playing, so a second pause, or a pause before any play, changes nothing and sends
     * no onPlayerPaused.
     */
    public void pause() {
        if (playing) {
            playing = false;
            isPaused = true;
            if (playerListener != null) {
                playerListener.onPlayerPaused();
            }
        }
    }

    /**
     * Acts only from the paused state and reports through onPlayerStarted, the same callback play
     * uses; after stop, reset or release it does nothing.
     */
    public void resume() {
        if (isPaused) {
            playing = true;
            isPaused = false;
            if (playerListener != null) {
                playerListener.onPlayerStarted();
            }
        }
    }

    /**
     * Silent: no listener callback, and url and position stay set, so only play starts it again.
     */
    public void stop() {
        playing = false;
        isPaused = false;
    }

    /**
     * Same as stop plus the position back to 0; the url is kept.
     */
    public void reset() {
        stop();
        currentPosition = 0;
    }

    /**
     * Same as stop plus dropping the url, so getUrl returns null until the next play or setUrl.
     */
    public void release() {
        stop();
        url = null;
    }

    /**
     * Activity lifecycle hooks map onto pause, resume and release, so the host screen forwards its
     * own onPause, onResume and onDestroy here.
     */
    public void onPause() {
        pause();
    }

    public void onResume() {
        resume();
    }

    public void onDestroy() {
        release();
    }

    /**
     * Notifies only on a change: rotating from portrait to landscape sets fullScreen true and
     * calls onFullscreenChanged(true); a second landscape configuration finds landscape ==
     * fullScreen and sends nothing.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape != fullScreen) {
            fullScreen = landscape;
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreenChanged(fullScreen);
            }
        }
    }

    /**
     * A full-screen player leaves full screen first; otherwise the screen handles back.
     */
    public boolean onBackPressed() {
        // Returns true to consume the press only when leaving full screen. When fullScreenOnly is
        // set, or when the player is not full screen, it returns false and changes nothing.
        if (fullScreen && !fullScreenOnly) {
            fullScreen = false;
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreenChanged(false);
            }
            return true;
        }
        return false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
