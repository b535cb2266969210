package com.aliyun.vodplayerview.view.interfaces;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;

/**
 * Stand-in for the Aliyun player UI kit's ViewAction (the kit's source module is not part of the
 * project): what the player asks of its overlay views.
 */
public interface ViewAction {

    enum HideType {
        Normal, End
    }

    void reset();

    void show();

    void hide(HideType hideType);

    void setScreenModeStatus(AliyunScreenMode screenMode);
}
