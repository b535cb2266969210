/*
 * Two callbacks: one moves to an item position, the other reports the answer indexes.
 */
package com.zalronix.anquan.callback.question;

/**
 * 作答结果：自动翻到下一题，案例题小题作答后回传位置
 */
public interface ResultListener {
    void onItemChanged(int position);

    void onResultSubmitted(int bigIndex, int subIndex, int anliIndex, String subContentPos);
}
