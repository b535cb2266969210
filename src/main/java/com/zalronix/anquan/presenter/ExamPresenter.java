/*
 * Uses two independent calls that share a FreeAuditionApi model and one view. loadAuditions shows
 * and hides loading and passes every reply to showAuditions without checking its result.
 * addPlayRecord runs without loading and tells the view only about a failure.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.FreeAuditionApi;
import com.zalronix.anquan.httpbean.ZYFreeAuditionsBean;
import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.FreeCourseCallbacks;

/**
 * 试听课: loads the trial lessons of a subject and counts a trial play. The server refuses a play
 * past its limit; the refusal is shown as an error.
 */
public class ExamPresenter {
    private FreeCourseCallbacks.FreeCourseView view;
    private FreeCourseCallbacks.FreeCourseLoader model;

    public ExamPresenter(FreeCourseCallbacks.FreeCourseView view) {
        this.view = view;
        model = new FreeAuditionApi();
    }

    public void loadAuditions(String examId, int subjectId) {
        view.showLoading();
        model.loadAuditions(examId, subjectId, new ResponseHandler<ZYFreeAuditionsBean>() {
            @Override
            public void onNext(ZYFreeAuditionsBean bean) {
                view.hideLoading();
                // The bean reaches the view unchecked, so the view must deal with a "false" result
                // or a null bean.
                view.showAuditions(bean);
            }

            @Override
            public void onError(String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    /**
     * 试听次数加一
     */
    public void addPlayRecord(int lessonId) {
        // The lesson id goes to the model's loadFreeClasses; a successful count produces no
        // callback at all.
        model.loadFreeClasses(lessonId, new ResponseHandler<ZYFreeClassBean>() {
            @Override
            public void onNext(ZYFreeClassBean bean) {
                // Only a "false" result is reported, and the bean is read without a null check.
                if ("false".equals(bean.getResult())) {
                    view.showError(bean.getErrMsg());
                }
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
