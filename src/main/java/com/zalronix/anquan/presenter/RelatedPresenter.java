package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.PlaySubjectApi;
import com.zalronix.anquan.httpbean.PlaySubjectBean;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.view.RelatedContract;

/**
 * Loads the papers for a lesson key. A result that is not a failure goes to onDataLoaded;
 * failures, login expiry, network errors and loading go through the view's ResultCallback side.
 */
public class RelatedPresenter {
    private RelatedContract.RelatedView view;
    private PlaySubjectApi model;

    public RelatedPresenter(RelatedContract.RelatedView view) {
        this.view = view;
        model = new PlaySubjectApi();
    }

    public void loadSubjects(String key, int page) {
        view.showLoading();
        model.fetchPlaySubjects(key, page, new CallbackResponseHandler<PlaySubjectBean>(view) {
            @Override
            public void onNext(PlaySubjectBean bean) {
                view.hideLoading();
                if ("100".equals(bean.getErrCode())) {
                    view.onDurationError(bean.getErrMsg());
                } else if ("false".equals(bean.getResult())) {
                    view.onMessage2(bean.getErrMsg());
                } else {
                    view.onDataLoaded(bean);
                }
            }
        });
    }
}
