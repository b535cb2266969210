package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;

/**
 * Stand-in for the Aliyun player SDK's IPlayer (com.aliyun.sdk.android:AliyunPlayer, not served
 * on Maven Central): only the listener types and scale mode the code names. Nothing here decodes
 * or plays.
 */
public interface IPlayer {

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    enum ScaleMode {
        SCALE_ASPECT_FIT
    }
}
