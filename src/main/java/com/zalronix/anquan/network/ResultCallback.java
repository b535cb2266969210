/*
 * Receives the outcomes CallbackResponseHandler routes: success with or without a tag, messages,
 * duration errors, toasts and loading state.
 */
package com.zalronix.anquan.network;

public interface ResultCallback<T> {

    void onSuccess2(T obj);

    void onSuccessWithTag(Object tag, T obj);

    void showMessage(String message);

    void onMessage2(String message);

    void onDurationError(String errorMsg);

    void showToast(int resId);

    void showLoading();

    void hideLoading();
}
