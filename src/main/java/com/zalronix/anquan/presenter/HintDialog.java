/*
 * Requests an intelligently composed paper for one subject from SmartPaperApi and hands the result
 * to a PaperLoadListener. The bean goes to onKaoDianPaperLoaded and an error text goes to
 * showInfo.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.SmartPaperApi;
import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.PaperLoadView;

/**
 * 智能组卷（不是对话框）：show(subjectId) asks the server to compose a paper for the subject; the
 * paper detail screen shows it and loads its questions.
 */
public class HintDialog {
    private PaperLoadView.PaperLoadListener view;
    /**
     * Built here as SmartPaperApi; no other model can be supplied.
     */
    private PaperLoadView.Presenter model;

    public HintDialog(PaperLoadView.PaperLoadListener view) {
        this.view = view;
        model = new SmartPaperApi();
    }

    public void show(String subjectId) {
        // Progress opens before the request, and both onNext and onError close it. The bean is
        // passed on without a null or Result check, so the listener has to judge it.
        view.showProgress();
        model.getIntelligentPaper(subjectId, new ResponseHandler<ZYKaoDianPaperBean>() {
            @Override
            public void onNext(ZYKaoDianPaperBean value) {
                view.hideProgress();
                view.onKaoDianPaperLoaded(value);
            }

            @Override
            public void onError(String message) {
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
