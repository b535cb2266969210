/*
 * Loads a subject's chapter list under a directory id through ZhangJieExamListApi.
 * CallbackResponseHandler delivers the answer to the ResultCallback view.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.ZhangJieExamListApi;
import com.zalronix.anquan.httpbean.ZYZhangJieExamListBean;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.network.ResultCallback;

/**
 * 章节列表：一个科目的各章和做题数。The list arrives in onSuccess2.
 */
public class ZhangJieListPresenter {
    private ResultCallback<ZYZhangJieExamListBean> view;
    private ZhangJieExamListApi model;

    /**
     * The raw ResultCallback is stored as ResultCallback<ZYZhangJieExamListBean>, so the screen
     * must expect that bean.
     */
    public ZhangJieListPresenter(ResultCallback view) {
        this.view = view;
        model = new ZhangJieExamListApi();
    }

    public void getZhangJieList(String eDirId, int subjectId) {
        view.showLoading();
        // Loading is shown here, but no check is made afterwards; the handler built on view does
        // all response handling.
        model.fetchZhangJieExamList(eDirId, subjectId, new CallbackResponseHandler<ZYZhangJieExamListBean>(view));
    }
}
