/*
 * Changes the user's password through a PasswordChangeApi model and reports the reply to the view.
 * A reply with result "false" logs out on error code "100" and otherwise shows its error message.
 * Any other result goes to showData, and a null reply shows a fixed info text.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.ZYSaveUserInfo;
import com.zalronix.anquan.api.PasswordChangeApi;
import com.zalronix.anquan.view.SaveUserInfoContract;

/**
 * Saving calls changePassword. Only the three passwords are sent, and they are fixed at
 * construction, so new values need a new presenter.
 */
public class SaveUserInfoPresenter implements SaveUserInfoContract.Presenter {
    com.zalronix.anquan.view.SaveUserInfoContract.View view;
    com.zalronix.anquan.view.PasswordChangeContract.Presenter model;
    private String originPwd;
    private String newPwd;
    private String confirmPwd;
    private String value4;
    private String value5;
    private String value6;
    private String value7;

    public SaveUserInfoPresenter(com.zalronix.anquan.view.SaveUserInfoContract.View view, String originPwd, String newPwd, String confirmPwd) {
        this.view = view;
        this.originPwd=originPwd;
        this.newPwd=newPwd;
        this.confirmPwd=confirmPwd;
        this.value4= value4;
        model = new PasswordChangeApi();

    }

    @Override
    public void saveUserInfo() {
        this.view.showLoading();
        // The passwords go in the order original, new, confirmation; no check that new and
        // confirmation match happens here, so the model or the server decides.
        model.changePassword(this.originPwd,this.newPwd,this.confirmPwd, new ResponseHandler<ZYSaveUserInfo>() {
            @Override
            public void onNext(ZYSaveUserInfo value) {
                view.hideLoading();
                // Unlike the message list loads, there is no "1004" branch: any other error code
                // with a "false" result is shown as a message.
                if (null != value) {
                    if ("false".equals(value.getResult())) {
                        if ("100".equals(value.getErrCode())) {
                            view.exitLogin(value.getErrMsg());
                        } else {
                            view.showInfo(value.getErrMsg());
                        }
                    } else {
                        view.showData(value);
                    }
                } else {
                    view.showInfo("暂无数据");
                }
            }

            @Override
            public void onError(String message) {
                view.hideLoading();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
