package com.zalronix.anquan.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zalronix.anquan.R;

/**
 * 做题页面标题与选项答案
 */
public class ActivityTypeUtils {

    private static final String[] OPTIONS = {"A", "B", "C", "D", "E"};
    private static final int MODE_MULTIPLE = 2;

    /**
     * Page title for an answer mode (ZuoTiMoShi): 2 is the exam mode, anything else practice.
     */
    public static String getActivityType(Context context, String mode) {
        return context.getString("2".equals(mode) ? R.string.activity_type_exam : R.string.activity_type_practice);
    }

    public static String getActivityType(Context context, int mode) {
        return getActivityType(context, String.valueOf(mode));
    }

    /**
     * Applies a click on option selectIndex to the answer string. In multiple-choice mode (2) the
     * option is toggled and the labels stay in A–E order, so "CA" can not occur; in any other
     * mode the click replaces the answer.
     */
    public static String updateAnswer(String userAnswer, int selectIndex, int selectMode) {
        if (selectIndex < 0 || selectIndex >= OPTIONS.length) {
            return userAnswer;
        }
        String label = OPTIONS[selectIndex];
        if (selectMode != MODE_MULTIPLE) {
            return label;
        }
        String answer = TextUtils.isEmpty(userAnswer) ? "" : userAnswer;
        StringBuilder builder = new StringBuilder();
        for (String option : OPTIONS) {
            boolean chosen = answer.contains(option);
            if (option.equals(label)) {
                chosen = !chosen;
            }
            if (chosen) {
                builder.append(option);
            }
        }
        return builder.toString();
    }
}
