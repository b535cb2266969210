/*
 * Drives an account flow for a CancelAccountListener view with a UserVerifyApi model.
 * getVerifyCode sends an SMS for a phone number, getPassword runs the model's checkUserId call,
 * and resetPassword submits the verification code and phone number through the model's deleteUser
 * call. Every step reports to the same onSuccessWithTag callback with a tag naming the step: 1 for
 * the SMS, 0 for the check and 2 for the reset. Only the last two divert code "100" to
 * onDurationError.
 */
package com.zalronix.anquan.presenter;

import android.text.TextUtils;

import com.zalronix.anquan.api.UserVerifyApi;
import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.CancelAccountView.CancelAccountListener;
import com.zalronix.anquan.view.FindPasswordContract.IFindPasswordModel;
import com.zalronix.anquan.view.IFindPasswordPresenter;

/**
 * 忘记密码中心业务处理
 */

public class FindPasswordPresenter implements IFindPasswordPresenter {
    private CancelAccountListener view;
    private IFindPasswordModel model;

    public FindPasswordPresenter(CancelAccountListener view) {
        this.view = view;
        this.model = new UserVerifyApi();
    }

    /**
     * 动态码
     *
     * @param mobileNo 手机号
     */

    @Override
    public void getVerifyCode(int type, String mobileNo) {
        // The SMS reply is forwarded as-is, even when null, with tag 1, and no error-code check
        // applies to it.
        view.showLoading();
        model.sendSms(type, mobileNo, new ResponseHandler<ZYZhaoHuiPassword>() {
            @Override
            public void onNext(ZYZhaoHuiPassword data) {
                view.hideLoading();
                view.onSuccessWithTag(data, 1);
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showMessage(msg);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    @Override
    public void getPassword() {
        // Only this method returns early on a null view; the other two call it directly.
        if (view == null) return;
        view.showLoading();
        model.checkUserId(new ResponseHandler<ZYZhaoHuiPassword>() {

            @Override
            public void onNext(ZYZhaoHuiPassword user) {
                view.hideLoading();
                // A null reply is still reported as a step-0 result with null data, so the view
                // has to accept a null payload.
                if (user == null) {
                    view.onSuccessWithTag(null, 0);
                    return;
                }
                // A null code never equals "100", so only an explicit "100" diverts to
                // onDurationError. That callback receives getMessage(), not an errMsg field.
                if (TextUtils.equals(user.geterrCode(), "100")) {
                    view.onDurationError(user.getMessage());
                    return;
                }
                view.onSuccessWithTag(user, 0);
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                // A null or empty failure message is dropped after loading is hidden, so the user
                // sees nothing.
                if (!TextUtils.isEmpty(msg)) {
                    view.showMessage(msg);
                }
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    @Override
    public void resetPassword(String mobileNo, String vcCode) {
        view.showLoading();
        // The model receives the code first and the phone number second, the reverse of this
        // method's parameter order.
        model.deleteUser(vcCode, mobileNo, new ResponseHandler<ZYZhaoHuiPassword>() {
            @Override
            public void onNext(ZYZhaoHuiPassword zhaoHuiPassword) {
                view.hideLoading();
                // As in getPassword, a null reply is reported through onSuccessWithTag, here with
                // tag 2 and null data.
                if (zhaoHuiPassword == null) {
                    view.onSuccessWithTag(null, 2);
                    return;
                }
                if (TextUtils.equals(zhaoHuiPassword.geterrCode(), "100")) {
                    view.onDurationError(zhaoHuiPassword.getMessage());
                } else {
                    view.onSuccessWithTag(zhaoHuiPassword, 2);
                }
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    view.showMessage(msg);
                }
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
