/*
 * Single-method callback that delivers two strings each time the watched text changes.
 */
package com.zalronix.anquan.callback;

/**
 * 文本变化：HomeBroadcastReceiver用来转发考试方向的变化
 */
public interface TextListener {
    void onTextChanged(String text, String text2);
}
