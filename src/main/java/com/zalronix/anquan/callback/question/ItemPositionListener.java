package com.zalronix.anquan.callback.question;

/**
 * 案例题翻到下一小题
 */
public interface ItemPositionListener {
}
