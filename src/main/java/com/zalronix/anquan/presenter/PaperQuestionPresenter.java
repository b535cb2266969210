/*
 * Loads paper question lists through PaperQuestionApi, either by app, directory, class, major and
 * subject, or with an extra paper type, keyword and column name filter. Both methods show loading
 * on the inherited request callback and hand the ZYPaperQuestionListBean reply to a
 * CallbackResponseHandler wrapping that callback.
 */
package com.zalronix.anquan.presenter;

import android.content.Context;

import com.zalronix.anquan.api.PaperQuestionApi;
import com.zalronix.anquan.httpbean.ZYPaperQuestionListBean;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.network.ResultCallback;

public class PaperQuestionPresenter extends BasePresenter {

    private PaperQuestionApi model;

    public PaperQuestionPresenter(ResultCallback request, Context context) {
        this.request = request;
        model = new PaperQuestionApi();
    }

    public void loadPaperQuestions(int appId, int dirId, int classId, int majorId, int subjectId) {
        // A null callback skips the request entirely, so nothing is sent when no one can receive
        // the result.
        if (request != null) {
            request.showLoading();
            model.fetchPaperQuestions(appId, dirId, classId, majorId, subjectId, new CallbackResponseHandler<ZYPaperQuestionListBean>(request));
        }
    }

    public void loadSubjectQuestions(int appId, int dirId, int classId, int majorId, int subjectId, int PaperType, String keyWord, String columnName) {
        if (request != null) {
            request.showLoading();
            model.fetchPaperQuestionsFiltered(appId, dirId, classId, majorId, subjectId, PaperType, keyWord, columnName, new CallbackResponseHandler<ZYPaperQuestionListBean>(request));
        }
    }
}
