/*
 * Turns each parsed response into calls on a ResultCallback. A result of "false" is routed as an
 * error by its code and message, and anything else as success, with or without the stored tag. It
 * also reports transport errors, and it always hides loading once a response or error reaches a
 * non-null callback.
 */
package com.zalronix.anquan.network;

import android.text.TextUtils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;

public class CallbackResponseHandler<T extends ZYBaseHttpBean> extends ResponseHandler<T> {

    private Object tag;
    private ResultCallback<T> callback;

    @Override
    public Object getTag() {
        return getCallback();
    }

    public ResultCallback<T> getCallback() {
        return callback;
    }

    public CallbackResponseHandler(ResultCallback<T> callback) {
        this.callback = callback;
    }

    public CallbackResponseHandler(Object tag, ResultCallback<T> callback) {
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public void onNext(T obj) {
        if (callback != null) {
            if (obj != null) {
                // Any other result, including null, counts as success.
                if ("false".equals(obj.getResult())) {
                    // Code "100" goes to onDurationError even when the message is empty; other
                    // errors are shown only if they carry a message.
                    if ("100".equals(obj.getErrCode())) {
                        callback.onDurationError(obj.getErrMsg());
                    } else if (!TextUtils.isEmpty(obj.getErrMsg())) {
                        callback.showMessage(obj.getErrMsg());
                    }
                } else {
                    if (tag != null) {
                        callback.onSuccessWithTag(tag, obj);
                    } else {
                        callback.onSuccess2(obj);
                    }
                }
            } else {
                callback.showToast(R.string.strNoData);
            }
            callback.hideLoading();
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (callback != null) {
            callback.hideLoading();
            callback.onMessage2(errorMsg);
        }
    }

}
