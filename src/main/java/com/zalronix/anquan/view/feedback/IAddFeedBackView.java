/*
 * Feedback screen callbacks: loading, a duration error, a message, and the ZYAddFeedBack result in
 * onSuccess2.
 */
package com.zalronix.anquan.view.feedback;

import com.zalronix.anquan.httpbean.ZYAddFeedBack;

public interface IAddFeedBackView {

    void showLoading();

    void hideLoading();

    void onDurationError(String message);

    void showMessage(String message);

    void onSuccess2(ZYAddFeedBack bean);
}
