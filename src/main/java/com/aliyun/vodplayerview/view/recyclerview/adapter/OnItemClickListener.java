/*
 * Callback given a clicked item's typed data and its position.
 */
package com.aliyun.vodplayerview.view.recyclerview.adapter;

public interface OnItemClickListener<T> {
    void onItemClick(T entry, int position);
}
