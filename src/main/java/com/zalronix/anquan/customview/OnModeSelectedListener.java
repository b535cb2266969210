package com.zalronix.anquan.customview;

/**
 * 做题模式选择回调：0 练习模式，1 考试模式
 */
public interface OnModeSelectedListener {
    void onModeSelected(int mode);
}
