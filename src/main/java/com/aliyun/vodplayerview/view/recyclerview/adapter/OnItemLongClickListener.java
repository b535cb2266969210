/*
 * Callback for long presses, given untyped data and position; returns a boolean.
 */
package com.aliyun.vodplayerview.view.recyclerview.adapter;

public interface OnItemLongClickListener {
    boolean onItemLongClick(Object data, int pos);
}
