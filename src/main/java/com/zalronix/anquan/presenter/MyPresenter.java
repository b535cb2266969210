/*
 * Backs the personal centre screen with two independent requests on one UserInfoApi model.
 * loadUserInfo shows loading and applies the Result/ErrCode rules. loadStudyInfo runs silently and
 * only updates the counters when the answer is not a failure.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.UserInfoApi;
import com.zalronix.anquan.httpbean.StudyInfoBean;
import com.zalronix.anquan.httpbean.ZYGetUserInfo;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.MyContract;
import com.zalronix.anquan.view.UserInfoCallbacks;

/**
 * 个人中心：个人信息和学习统计。"false" 且 code "100" 时退出登录，其他 "false" 显示服务器的提示。
 */
public class MyPresenter implements MyContract.Presenter {
    MyContract.MyView view;
    /**
     * Built here as UserInfoApi and shared by both requests.
     */
    UserInfoCallbacks.UserInfoService model;

    public MyPresenter(MyContract.MyView view) {
        this.view = view;
        model = new UserInfoApi();
    }

    @Override
    public void loadUserInfo() {
        // Only this request drives the loading indicator; loadStudyInfo never touches it.
        view.showLoading();
        model.getUserInfo(new ResponseHandler<ZYGetUserInfo>() {
            @Override
            public void onNext(ZYGetUserInfo value) {
                view.hideLoading();
                if (null != value) {
                    // Any Result other than "false", null included, counts as success and goes to
                    // showUserInfo. For example, Result "false" with ErrCode "100" calls
                    // exitLogin, while ErrCode "5" shows the message.
                    if ("false".equals(value.getResult())) {
                        if ("100".equals(value.getErrCode())) {
                            view.exitLogin(value.getErrMsg());
                        } else {
                            view.showInfo(value.getErrMsg());
                        }
                    } else {
                        view.showUserInfo(value);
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

    @Override
    public void loadStudyInfo() {
        // No progress is shown for this request, so it can be issued while loadUserInfo's dialog
        // is up.
        model.getStudyInfo(new ResponseHandler<StudyInfoBean>() {
            @Override
            public void onNext(StudyInfoBean value) {
                // An expired login is already handled by loadUserInfo; a failure here only
                // leaves the counters as they were.
                if (null != value && !"false".equals(value.getResult())) {
                    view.showStudyInfo(value);
                }
            }

            // Network errors are dropped here, and the view is not told.
            @Override
            public void onError(String message) {
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
