/*
 * Stores one start time per paper id under "key_start_time_" plus the id, so paper 7 uses
 * "key_start_time_7". Setting the same paper again overwrites the earlier time.
 */
package com.zalronix.anquan.data;

import android.content.Context;

import com.zalronix.anquan.utils.SpUtils;

/**
 * 每套试卷开始答题的时间，提交答案时作为开始时间上传
 */
public class SubjectTimeStore {

    private static final String START_TIME_KEY = "key_start_time_";

    public static void setStartTime(Context context, int paperId, long startTime) {
        SpUtils.put(context, START_TIME_KEY + paperId, startTime);
    }

    /**
     * 没有记录时返回0
     */
    public static long getStartTime(Context context, int paperId) {
        return (long) SpUtils.get(context, START_TIME_KEY + paperId, 0L);
    }
}
