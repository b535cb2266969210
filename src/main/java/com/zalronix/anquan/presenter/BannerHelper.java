/*
 * Saves the user's avatar and profile fields through a PersonalDataApi model and reports each
 * outcome to a ConfirmDialog2.ConfirmCallback view. Both methods show loading first and hide it in
 * both callbacks before looking at the reply. A null reply shows "暂无数据" and a transport error
 * shows its own message. A successful reply goes to onHeadImageSaved or onUserInfoSaved.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.PersonalDataApi;
import com.zalronix.anquan.httpbean.ZYSaveImageBean;
import com.zalronix.anquan.httpbean.ZYSaveUserInfo;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.ConfirmDialog2;

/**
 * 个人资料：上传头像、保存个人信息。"false" 且 code "100" 时退出登录，其他 "false" 显示服务器的提示。
 */
public class BannerHelper {
    ConfirmDialog2.ConfirmCallback view;
    ConfirmDialog2.Model model;

    public BannerHelper(ConfirmDialog2.ConfirmCallback view) {
        this.view = view;
        // The model is always the concrete PersonalDataApi; it cannot be swapped without changing
        // this constructor.
        model = new PersonalDataApi();
    }

    /**
     * imageBase64 is handed to the model unchanged, so the caller must encode the image first.
     */
    public void uploadHeadImage(String imageBase64) {
        view.showLoading();
        model.uploadHeadImage(imageBase64, new ResponseHandler<ZYSaveImageBean>() {
            @Override
            public void onNext(ZYSaveImageBean value) {
                // Loading is hidden before any branch runs, so it closes for null, failed and
                // successful replies alike.
                view.hideLoading();
                if (null != value) {
                    if ("false".equals(value.getResult())) {
                        if ("100".equals(value.getErrCode())) {
                            view.exitLogin(value.getErrMsg());
                        } else {
                            view.showInfo(value.getErrMsg());
                        }
                    } else {
                        view.onHeadImageSaved(value);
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

    /**
     * All five values go to the model exactly as given; age is the only numeric one.
     */
    public void submitUserInfo(String nickName, String xueLiId, String sex, String workNianXianId, int age) {
        view.showLoading();
        model.saveUserInfo(nickName, xueLiId, sex, workNianXianId, age, new ResponseHandler<ZYSaveUserInfo>() {
            @Override
            public void onNext(ZYSaveUserInfo value) {
                view.hideLoading();
                if (null != value) {
                    if ("false".equals(value.getResult())) {
                        if ("100".equals(value.getErrCode())) {
                            view.exitLogin(value.getErrMsg());
                        } else {
                            view.showInfo(value.getErrMsg());
                        }
                    } else {
                        view.onUserInfoSaved(value);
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
