/*
 * Handles registration and password reset on RegisterApi. Both calls show progress, then use the
 * same handler, which closes the progress and passes the bean or error message to the listener.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.RegisterApi;
import com.zalronix.anquan.httpbean.ZYRegisterBean;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.RegisterContract;

/**
 * 注册、找回密码
 */
public class RegisterPresenter implements RegisterContract.Presenter {
    RegisterContract.RegisterListener view;
    RegisterContract.Model model;

    public RegisterPresenter(RegisterContract.RegisterListener view) {
        this.view = view;
        model = new RegisterApi();
    }

    @Override
    public void register(String mobile, String code, String password, String loginTypeId, String modal, String deviceId, String likeClass, String channel) {
        view.showProgress();
        model.register(mobile, code, password, loginTypeId, modal, deviceId, likeClass, channel, newHandler());
    }

    @Override
    public void resetPassword(String mobile, String code, String password) {
        view.showProgress();
        model.resetPassword(mobile, code, password, newHandler());
    }

    /**
     * Both calls hand the raw bean to onRegisterResult; its Result says whether it worked.
     */
    private ResponseHandler<ZYRegisterBean> newHandler() {
        return new ResponseHandler<ZYRegisterBean>() {
            @Override
            public void onNext(ZYRegisterBean value) {
                view.hideProgress();
                // No Result or ErrCode check here; an expired login or a server failure arrives
                // inside the bean.
                view.onRegisterResult(value);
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
        };
    }
}
