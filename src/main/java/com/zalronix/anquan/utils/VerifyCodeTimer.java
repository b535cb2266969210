/*
 * Runs a countdown on a TextView used as a resend button. Each tick disables clicks and shows the
 * remaining whole seconds; when the countdown ends, the text becomes "重新发送" and clicks are enabled
 * again. The colored style shows red digits on a white background, while the plain style shows the
 * number with "s". Ticks begin only after the caller invokes the start() method inherited from
 * CountDownTimer.
 */
package com.zalronix.anquan.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zalronix.anquan.R;

//验证码发送后加载读秒工具类
public class VerifyCodeTimer extends CountDownTimer {

    private TextView textView; //需要改变背景的控件
    /**
     * This is true when the three-argument constructor is used.
     */
    private boolean coloredStyle;// 是否使用彩色样式（默认为true）

    public VerifyCodeTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.coloredStyle = true;
    }

    /**
     * 构造函数
     * @param textView 目标TextView
     * @param millisInFuture 总时长
     * @param countDownInterval 间隔时间
     * @param coloredStyle 是否使用彩色样式（true为彩色，false为简洁）
     */
    public VerifyCodeTimer(TextView textView, long millisInFuture, long countDownInterval, boolean coloredStyle) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.coloredStyle = coloredStyle;
    }
    @Override
    //计时过程显示
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false); //设置不能点击
        // Integer division truncates, so 59,800 ms remaining shows "59秒".
        textView.setText(millisUntilFinished / 1000 + "秒");
        if (coloredStyle) {
            // 彩色样式
            textView.setClickable(false); //设置不能点击
            textView.setText(millisUntilFinished / 1000 + "秒");
            textView.setBackgroundResource(R.color.white); //设置背景为白色
            SpannableString span = new SpannableString(textView.getText().toString());//获取按钮上的文字
            ForegroundColorSpan spans = new ForegroundColorSpan(Color.RED);
            // The text is always at least two characters, a digit plus the unit, so an end index
            // of 2 fits: "59秒" colors "59", and "9秒" colors both characters.
            span.setSpan(spans, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//将前两个字符设置为红色
            textView.setText(span);
        } else {
            // 简洁样式
            textView.setClickable(false); //设置不能点击
            textView.setText(millisUntilFinished / 1000 + "s");
        }
    }
    @Override
    //计时完毕的方法
    public void onFinish() {
        // This runs only when the countdown completes. cancel() in resetButton does not call it,
        // so after a reset the last tick's text stays while clicks are restored.
        textView.setText("重新发送");
        textView.setClickable(true);//重新获得点击

        if (coloredStyle) {
            // 彩色样式
            textView.setText("重新发送");
            textView.setClickable(true);//重新获得点击
            textView.setBackgroundResource(R.color.white); //还原背景色
        } else {
            // 简洁样式
            textView.setText("重新发送");
            textView.setClickable(true);
        }
    }
    /**
     * 取消倒计时并恢复按钮可点击
     */
    public void resetButton() {
        // 1. 取消当前倒计时任务
        this.cancel();
        // 2. 恢复按钮可点击
        textView.setClickable(true); // 恢复点击

    }
}
