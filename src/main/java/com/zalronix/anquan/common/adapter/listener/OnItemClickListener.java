package com.zalronix.anquan.common.adapter.listener;

/**
 * Receives the clicked row's item and its position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T item, int position);
}
