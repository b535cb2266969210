/*
 * Runs four account actions through a LoginApi model: password login, third-party login, SMS code
 * sending and code-based login. Each method shows progress on the view and starts the model call
 * with a fresh ResponseHandler; on either outcome that handler hides progress first. Successes go
 * to a view callback matched to the bean type, and errors go to showInfo. Password login and code
 * login both end in onLoginResult with a ZYLoginBean, so the view handles them alike. No state is
 * kept between calls besides the view and the model.
 */
package com.zalronix.anquan.presenter;

import android.content.Context;

import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.httpbean.ZYSFLogin;
import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;
import com.zalronix.anquan.api.LoginApi;
import com.zalronix.anquan.view.LoginContract;
import com.zalronix.anquan.view.SendCodeContract;

public class LoginPresenter implements LoginContract.Presenter {
    LoginContract.SendCodeListener view;
    SendCodeContract.Presenter model;

    public LoginPresenter(LoginContract.SendCodeListener view) {
        this.view = view;
        model = new LoginApi();
    }

    @Override
    public void login(Context context, String username, String password, String packageCode, String imei) {
        this.view.showProgress();
        this.model.login(context, username, password, packageCode,
                imei, new ResponseHandler<ZYLoginBean>() {
                    @Override
                    public void onNext(ZYLoginBean value) {
                        view.hideProgress();
                        view.onLoginResult(value);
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

    @Override
    public void sfLogin(String code, String phone, String imei, String packageCode) {
        this.view.showProgress();
        this.model.loginByThirdParty(code, phone, imei,
                packageCode, new ResponseHandler<ZYSFLogin>() {
                    @Override
                    public void onNext(ZYSFLogin value) {
                        view.hideProgress();
                        view.onThirdPartyLoginResult(value);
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

    @Override
    public void resetPassword(int aType, String phone) {
        this.view.showProgress();
        this.model.sendSmsCode(aType, phone, new ResponseHandler<ZYZhaoHuiPassword>() {
            @Override
            public void onNext(ZYZhaoHuiPassword value) {
                view.hideProgress();
                view.onSmsCodeSent(value);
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

    @Override
    public void loginWithCode(Context context, String username, String code, String uuid, String darkslateType, String darkslate, int regType) {
        this.view.showProgress();
        this.model.register(context, username, code, uuid, darkslateType, darkslate, regType, new ResponseHandler<ZYLoginBean>() {
            @Override
            public void onNext(ZYLoginBean value) {
                view.hideProgress();
                view.onLoginResult(value);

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
