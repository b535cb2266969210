/*
 * Sends feedback text through FeedbackApi and reports the outcome to the view. Loading is hidden
 * first in both callbacks. A null reply shows "暂无数据", and errCode "100" on a "false" result goes
 * to onDurationError. Other failures show the server message, and success goes to onSubmitResult.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.FeedbackApi;
import com.zalronix.anquan.httpbean.ZYAddFeedBack;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.FeedBackView;
import com.zalronix.anquan.view.FeedbackContract;

/**
 * 提交一条反馈。内容在构造时给定，每次 submit 都发送同一内容。
 */
public class FeedBackRequest {
    FeedBackView.FeedBackCallback view;
    FeedbackContract.IFeedbackModel model;
    private String content;

    public FeedBackRequest(FeedBackView.FeedBackCallback view, String content) {
        this.view = view;
        this.content = content;
        model = new FeedbackApi();
    }

    public void submit() {
        view.showLoading();
        // content is passed exactly as given; nothing here checks for empty or null text.
        model.submitFeedback(content, new ResponseHandler<ZYAddFeedBack>() {
            @Override
            public void onNext(ZYAddFeedBack value) {
                view.hideLoading();
                if (null != value) {
                    if ("false".equals(value.getResult())) {
                        if ("100".equals(value.getErrCode())) {
                            view.onDurationError(value.getErrMsg());
                        } else {
                            view.showMessage(value.getErrMsg());
                        }
                    } else {
                        view.onSubmitResult(value);
                    }
                } else {
                    view.showMessage("暂无数据");
                }
            }

            // A transport error shows its message but never reaches onDurationError.
            @Override
            public void onError(String message) {
                view.hideLoading();
                view.showMessage(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
