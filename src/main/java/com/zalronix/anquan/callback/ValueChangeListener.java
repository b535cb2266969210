/*
 * Callback that passes the chosen item's name, its id and an int type.
 */
package com.zalronix.anquan.callback;

/**
 * 底部选择框中选中了一项
 */
public interface ValueChangeListener {
    void onValueChanged(String name, String id, int type);
}
