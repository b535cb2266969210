package com.aliyun.vodplayerview.theme;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

/**
 * Stand-in for the Aliyun player UI kit's ITheme (the kit's source module is not part of the
 * project): a view that takes the player's colour theme.
 */
public interface ITheme {
    void setTheme(AliyunVodPlayerView.Theme theme);
}
