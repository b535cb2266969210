/*
 * Fetches one subject's paper list of a given type through LiNianExamListApi. A
 * CallbackResponseHandler built on the view delivers the outcome, so this presenter adds no result
 * checks of its own.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.LiNianExamListApi;
import com.zalronix.anquan.httpbean.PaperListBean;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.network.ResultCallback;

/**
 * 试卷列表：一个科目下某类试卷（3 历年真题，5 模拟试卷）。The list arrives in onSuccess2.
 */
public class HomeChapterPresenter {
    private ResultCallback<PaperListBean> view;
    private LiNianExamListApi model;

    /**
     * The raw ResultCallback is stored as ResultCallback<PaperListBean>, so the screen passed in
     * must expect that bean.
     */
    public HomeChapterPresenter(ResultCallback view) {
        this.view = view;
        model = new LiNianExamListApi();
    }

    public void requestPaperList(int subjectId, int paperType) {
        // Shows loading first, then shares the request path with the refresh entry point below.
        view.showLoading();
        loadPaperList(subjectId, paperType);
    }

    /**
     * Without the loading dialog, for pull-to-refresh, whose header already shows.
     */
    public void loadPaperList(int subjectId, int paperType) {
        model.fetchLiNianExamList(subjectId, paperType, new CallbackResponseHandler<PaperListBean>(view));
    }
}
