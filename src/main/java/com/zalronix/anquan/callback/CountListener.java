/*
 * A single-method callback whose only argument is a group position.
 */
package com.zalronix.anquan.callback;

/**
 * 展开的分组变化
 */
public interface CountListener {
    void onCountChanged(int groupPosition);
}
