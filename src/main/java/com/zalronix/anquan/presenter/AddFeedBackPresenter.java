/*
 * Submits user feedback. The constructor stores the view, title and content and creates a
 * UserMobileApi model, and submitFeedBack sends the title and content through the model's
 * updateMobile call. The reply handler hides loading on every outcome and then routes the reply: a
 * "false" result with error code "100" goes to onDurationError, any other "false" result shows the
 * server's error message, and anything else is passed whole to onSuccess2.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.UserMobileApi;
import com.zalronix.anquan.httpbean.ZYAddFeedBack;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.mobile.IAddFeedBackModel;
import com.zalronix.anquan.view.feedback.IAddFeedBackPresenter;
import com.zalronix.anquan.view.feedback.IAddFeedBackView;

/**
 * 添加反馈的 业务
 */

public class AddFeedBackPresenter implements IAddFeedBackPresenter {
    IAddFeedBackView view;
    IAddFeedBackModel model;
    private String title;
    private String content;

    public AddFeedBackPresenter(IAddFeedBackView view, String title, String content) {
        this.view = view;
        this.title = title;
        this.content = content;
        this.model = new UserMobileApi();
    }

    @Override
    public void submitFeedBack() {
        // Loading is shown before the request starts, and each handler below hides it first, so
        // the indicator is cleared whichever way the call ends.
        view.showLoading();
        model.updateMobile(title, content, new ResponseHandler<ZYAddFeedBack>() {
            @Override
            public void onNext(ZYAddFeedBack zyAddFeedBack) {
                view.hideLoading();
                if (zyAddFeedBack != null) {
                    // Only the exact string "false" counts as failure, so a null result field
                    // falls through to onSuccess2.
                    if ("false".equals(zyAddFeedBack.getResult())) {
                        if ("100".equals(zyAddFeedBack.getErrCode())) {
                            view.onDurationError(zyAddFeedBack.getErrMsg());
                        } else {
                            view.showMessage(zyAddFeedBack.getErrMsg());
                        }
                    } else {
                        view.onSuccess2(zyAddFeedBack);
                    }

                } else {
                    // A null body shows the fixed placeholder text instead of reaching onSuccess2.
                    view.showMessage("暂无数据");
                }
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

}
