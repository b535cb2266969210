/*
 * Single-method callback that reports the newly selected position to its listener.
 */
package com.zalronix.anquan.callback;

/**
 * 选中位置变化
 */
public interface PositionListener {
    void onPositionChanged(int position);
}
