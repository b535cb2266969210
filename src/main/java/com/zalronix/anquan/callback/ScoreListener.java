/*
 * Callback that reports a self-marked score with its big and sub question indexes.
 */
package com.zalronix.anquan.callback;

/**
 * 案例题自评分提交
 */
public interface ScoreListener {
    void onScoreSubmitted(int bigIndex, int subIndex, int score, String subContentPos);
}
