/*
 * Loads the papers that hold wrong answers for one exam, subject and paper type, then shows them
 * or a failure. Loading is shown before the request and hidden in both callbacks. A null or
 * "false" reply, or a transport error, puts "暂无数据" in the optional placeholder and also gives the
 * view a message.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.ErrorSubjectApi;
import com.zalronix.anquan.helper.EmptyStateHelper;
import com.zalronix.anquan.httpbean.ZYErrorSubject;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.ErrorSubjectCallbacks;

/**
 * 错题本：按科目和试卷类型取出有错题的试卷
 */
public class ErrorPresenter {

    private ErrorSubjectCallbacks.ErrorSubjectView view;
    private ErrorSubjectCallbacks.ErrorSubjectLoader model;
    private EmptyStateHelper messageView;

    /**
     * messageView may be null.
     */
    public ErrorPresenter(ErrorSubjectCallbacks.ErrorSubjectView view, EmptyStateHelper messageView) {
        this.view = view;
        this.messageView = messageView;
        this.model = new ErrorSubjectApi();
    }

    public void loadErrorSubjects(String examId, int subjectId, int paperType) {
        view.showLoading();
        model.loadErrorSubjects(examId, subjectId, paperType, new ResponseHandler<ZYErrorSubject>() {
            @Override
            public void onNext(ZYErrorSubject data) {
                view.hideLoading();
                if (data != null && !"false".equals(data.getResult())) {
                    view.showErrorSubjects(data);
                } else {
                    // Checked because the constructor allows a null placeholder.
                    if (messageView != null) {
                        messageView.showMessage("暂无数据");
                    }
                    // A null reply has no errMsg of its own, so the fixed text takes its place.
                    view.showError(data == null ? "暂无数据" : data.getErrMsg());
                }
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                if (messageView != null) {
                    messageView.showMessage("暂无数据");
                }
                // Transport errors go to showMessage, while rejected replies go to showError.
                view.showMessage(msg);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
