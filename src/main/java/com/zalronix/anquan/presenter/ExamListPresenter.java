/*
 * Loads mock-contest papers and signs the user up for one, both through MockExamApi, with replies
 * passed to the shared callback by CallbackResponseHandler.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.MockExamApi;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYDryCompeBeanExanListBean;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.network.ResultCallback;

/**
 * 模考大赛：试卷列表和报名
 */
public class ExamListPresenter extends BasePresenter {

    private MockExamApi model;

    /**
     * A null callback makes both methods skip the request, including the loading display.
     */
    public ExamListPresenter(ResultCallback request) {
        this.request = request;
        model = new MockExamApi();
    }

    public void loadExamList(String subjectId, int paperType) {
        if (request != null) {
            request.showLoading();
            model.fetchMockExamList(subjectId, paperType, new CallbackResponseHandler<ZYDryCompeBeanExanListBean>(request));
        }
    }

    /**
     * subjectId is an int here but a String in loadExamList, and paperId is a String.
     */
    public void requestPaper(int subjectId, String paperId) {
        if (request != null) {
            request.showLoading();
            model.signUpMockExam(subjectId, paperId, new CallbackResponseHandler<EmptyBean>(request));
        }
    }
}
