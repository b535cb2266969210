/*
 * Requests an SMS verification code and passes the raw response bean to the listener. Progress is
 * shown before the request and hidden when it ends either way.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.PhoneCodeRequest;
import com.zalronix.anquan.httpbean.ZYPhoneCodeBean;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.LoginContract;
import com.zalronix.anquan.view.SendCodeContract;

/**
 * 获取短信验证码
 */
public class SendCodePresenter {
    SendCodeContract.SendCodeListener view;
    /**
     * Either injected or defaulted in the constructor, so it is never null after construction.
     */
    LoginContract.VerifyCodeApi model;

    /**
     * Without a model of its own the code is asked from PhoneCodeRequest.
     */
    public SendCodePresenter(SendCodeContract.SendCodeListener view, LoginContract.VerifyCodeApi model) {
        this.view = view;
        this.model = model != null ? model : new PhoneCodeRequest();
    }

    /**
     * type "6" is a code for registering, "2" one for finding the password.
     */
    public void sendCode(String verfiCode, String newpassword, String phone, String type) {
        view.showProgress();
        // All four strings, including type, are forwarded unchanged to fetchVerifyCode.
        model.fetchVerifyCode(verfiCode, newpassword, phone, type, new ResponseHandler<ZYPhoneCodeBean>() {
            @Override
            public void onNext(ZYPhoneCodeBean value) {
                view.hideProgress();
                // The bean is passed through unchecked, so success and failure are both decided by
                // onSendCodeResult.
                view.onSendCodeResult(value);
            }

            @Override
            public void onError(String message) {
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
