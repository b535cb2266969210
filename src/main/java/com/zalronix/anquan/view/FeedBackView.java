/*
 * Callbacks of a feedback submission: loading hooks, the ZYAddFeedBack result, a message and a
 * duration error.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYAddFeedBack;

/**
 * 帮助与反馈
 */
public class FeedBackView {

    public interface FeedBackCallback {

        void showLoading();

        void hideLoading();

        void onSubmitResult(ZYAddFeedBack bean);

        void showMessage(String msg);

        void onDurationError(String durationError);
    }
}
