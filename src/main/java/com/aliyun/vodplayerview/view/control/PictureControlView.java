/*
 * Shows the overlay of picture-in-picture controls (leave, close, play/pause) and hides it again
 * on a timer. Each button click is forwarded to the matching listener interface, which the owner
 * sets through the setters before the user can tap. Becoming visible, or receiving a new play
 * state through setButtonStatus, restarts one 3-second countdown. The countdown is a single
 * pending WHAT_HIDE message on HideHandler, and when it fires hide makes the view GONE.
 */
package com.aliyun.vodplayerview.view.control;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.aliyun.vodplayer.R;
import com.aliyun.vodplayerview.theme.ITheme;
import com.aliyun.vodplayerview.view.interfaces.ViewAction;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

import java.lang.ref.WeakReference;

/**
 * 画中画控制的状态view
 */
public class PictureControlView extends RelativeLayout implements ITheme, ViewAction {

    /**
     * 隐藏
     */
    private static final int WHAT_HIDE = 0;
    /**
     * 延迟隐藏的时间3秒
     */
    private static final int DELAY_TIME = 3000;
    private Context mContext;
    /**
     * 退出画中画的按钮
     */
    private ImageView mOutPicture;
    /**
     * 关闭画中画的按钮
     */
    private ImageView mClosePicture;
    /**
     * 画中画播放/暂停的按钮
     */
    private ImageView mStatusPicture;
    /**
     * 处理延迟消息
     */
    private HideHandler mHideHandler = new HideHandler(this);

    /**
     * 退出画中画的回调
     */
    private OutPictureListener mOutPictureListener;
    /**
     * 关闭画中画的回调
     */
    private ClosePictureListener mClosePictureListener;
    /**
     * 控制播放暂停的回调，
     */
    private StatusPictureListener mStatusPictureListener;

    public PictureControlView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PictureControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PictureControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Inflates picture_control_view into this layout, then looks up the three buttons and attaches
     * their listeners; the lookup must come first because setViewListener dereferences the button
     * fields.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.picture_control_view, this, true);
        findAllViews();
        setViewListener();
    }

    /**
     * Each listener field is read at click time, so a listener set or replaced after construction
     * still takes effect.
     */
    private void setViewListener() {
        //退出画中画
        mOutPicture.setOnClickListener(v -> {
            mOutPictureListener.onOutPicture();
        });
        //关闭画中画
        mClosePicture.setOnClickListener(v -> {
            mClosePictureListener.onClosePicture();
        });
        //播放暂停画中画
        mStatusPicture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mStatusPictureListener.onStatusPicture();
            }
        });
    }

    private void findAllViews() {
        //退出画中画的按钮
        mOutPicture = (ImageView) findViewById(R.id.picture_out_picture_img);
        //关闭画中画的按钮
        mClosePicture = (ImageView) findViewById(R.id.picture_in_picture_close);
        //画中画播放/暂停的按钮
        mStatusPicture = (ImageView) findViewById(R.id.picture_in_picture_status);
    }

    /**
     * 设置画中画播放暂停的回调
     *
     * @param statusPictureListener
     */
    public void setStatusPictureListener(StatusPictureListener statusPictureListener) {
        mStatusPictureListener = statusPictureListener;
    }

    /**
     * 设置关闭画中画
     *
     * @param closePictureListener
     */
    public void setClosePictureListener(ClosePictureListener closePictureListener) {
        mClosePictureListener = closePictureListener;
    }

    /**
     * 设置退出画中画
     *
     * @param outPictureListener
     */
    public void setOutPictureListener(OutPictureListener outPictureListener) {
        mOutPictureListener = outPictureListener;
    }

    @Override
    public void setScreenModeStatus(AliyunScreenMode mode) {

    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * The hide type is ignored: every kind of hide makes the view GONE, which also frees its
     * layout space; a countdown message still queued just hides it again.
     */
    @Override
    public void hide(HideType type) {
        setVisibility(GONE);
    }

    @Override
    public void reset() {

    }

    @Override
    public void setTheme(AliyunVodPlayerView.Theme theme) {

    }

    //画中画播放状态
    public enum PlayState {
        //播放中
        Playing,
        //非播放中
        NotPlayIng
    }

    /**
     * Playing shows the pause icon and NotPlayIng the start icon, so the button offers the
     * opposite action; any other value, null included, leaves the icon unchanged, yet the
     * countdown restarts in every case.
     */
    public void setButtonStatus(PlayState data) {
        if (data == PlayState.Playing) {
            mStatusPicture.setImageResource(R.drawable.picture_in_picture_pause);
        } else if (data == PlayState.NotPlayIng) {
            mStatusPicture.setImageResource(R.drawable.picture_in_picture_start);
        }
        //状态改变的时候重新触发隐藏的倒计时
        hideDelayed();
    }

    /**
     * Android also calls this when an ancestor's visibility changes, so changedView may be a
     * parent; a VISIBLE result in either case starts a fresh 3-second countdown.
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        /**
         * 显示出来的时候延迟隐藏
         */
        if (visibility == VISIBLE) {
            hideDelayed();
        }
    }

    /**
     * 延迟隐藏
     */
    private void hideDelayed() {
        // Removing the pending message first keeps at most one hide queued, so repeated calls push
        // the deadline out instead of stacking: calls at 0 ms and 2000 ms hide the view at 5000
        // ms, not 3000 ms.
        mHideHandler.removeMessages(WHAT_HIDE);
        mHideHandler.sendEmptyMessageDelayed(WHAT_HIDE, DELAY_TIME);
    }

    //退出画中画
    public interface OutPictureListener {
        void onOutPicture();
    }

    public interface ClosePictureListener {
        void onClosePicture();
    }

    public interface StatusPictureListener {
        void onStatusPicture();
    }

    /**
     * 处理延迟消息的handler
     */
    private static class HideHandler extends Handler {
        /**
         * Held weakly so that a message still queued after the view is dropped does not keep the
         * view reachable.
         */
        private WeakReference<PictureControlView> pictureControlWeakReference;

        /**
         * The no-argument Handler constructor binds to the looper of the calling thread, so the
         * view is built on a looper thread, normally the main thread, and hide then runs there.
         */
        public HideHandler(PictureControlView pictureControlView) {
            pictureControlWeakReference = new WeakReference<PictureControlView>(pictureControlView);
        }

        @Override
        public void handleMessage(Message msg) {
            PictureControlView pictureControlView = pictureControlWeakReference.get();
            // Null means the view has already been collected, and the message is dropped with no
            // effect.
            if (pictureControlView != null) {
                //隐藏自己
                pictureControlView.hide(HideType.Normal);
            }
            super.handleMessage(msg);
        }
    }
}
