package com.zalronix.anquan.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Answer-screen timer shown as HH:mm:ss. It either counts down from a time limit (the listener
 * hears once when five minutes are left and once at zero) or counts up. questionTime counts the
 * seconds spent on the current question; the screen reads and resets it on each page change.
 */
public class TimeView extends AppCompatTextView {

    private static final int WARNING_SECONDS = 5 * 60;

    public int questionTime;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnFinishListener onFinishListener;
    private boolean countUp;
    private boolean running;
    private boolean warned;
    private int limitSeconds;
    private int spendSeconds;

    public interface OnFinishListener {
        void onFinish();

        void onTimeWarning(int spendTime);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            spendSeconds++;
            questionTime++;
            showTime();
            if (!countUp) {
                int left = limitSeconds - spendSeconds;
                if (left <= 0) {
                    running = false;
                    if (onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                    return;
                }
                if (left <= WARNING_SECONDS && !warned) {
                    warned = true;
                    if (onFinishListener != null) {
                        onFinishListener.onTimeWarning(spendSeconds);
                    }
                }
            }
            handler.postDelayed(this, 1000);
        }
    };

    public TimeView(Context context) {
        super(context);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    /**
     * limitMinutes is the paper's time limit in minutes, spendTime the seconds already used and
     * questionTime the seconds already spent on the current question.
     */
    public void startCountDown(float limitMinutes, int spendTime, int questionTime) {
        countUp = false;
        warned = false;
        limitSeconds = (int) (limitMinutes * 60);
        start(spendTime, questionTime);
    }

    public void startCountUp(int spendTime) {
        countUp = true;
        start(spendTime, 0);
    }

    private void start(int spendTime, int questionTime) {
        handler.removeCallbacks(tick);
        spendSeconds = spendTime;
        this.questionTime = questionTime;
        running = true;
        showTime();
        handler.postDelayed(tick, 1000);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (!running) {
            running = true;
            handler.postDelayed(tick, 1000);
        }
    }

    public void pauseCountUp() {
        pause();
    }

    public void resumeCountUp() {
        resume();
    }

    public void stop() {
        pause();
    }

    public void stopCountUp() {
        pause();
    }

    public void release() {
        pause();
        onFinishListener = null;
    }

    public void releaseCountUp() {
        release();
    }

    /**
     * Seconds used so far in countdown mode.
     */
    public int getSpendTime() {
        return spendSeconds;
    }

    /**
     * Seconds counted so far in count-up mode.
     */
    public int getSpendTimes() {
        return spendSeconds;
    }

    /**
     * Seconds spent on the current question plus extra.
     */
    public int getQuestionTime(int extra) {
        return questionTime + extra;
    }

    private void showTime() {
        int seconds = countUp ? spendSeconds : Math.max(limitSeconds - spendSeconds, 0);
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
    }
}
