/*
 * Loads a chapter paper for the given category code, paper type and IsZhenTi flag through a
 * ChapterPaperApi model. It brackets the request with showProgress and hideProgress on the view
 * and routes the bean or the error message back to it.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.api.ChapterPaperApi;
import com.zalronix.anquan.view.KaoDianPaperContract;

public class KaoDianPaperPresenter implements KaoDianPaperContract.Presenter {
    private KaoDianPaperContract.ExamListCallback view;
    private KaoDianPaperContract.Model model;

    public KaoDianPaperPresenter(KaoDianPaperContract.ExamListCallback view) {
        this.view = view;
        model = new ChapterPaperApi();
    }

    @Override
    public void loadPaper(String categoryCode, String paperType, String IsZhenTi) {
        view.showProgress();
        // Each outcome hides the progress first, so the indicator is cleared whether the bean or
        // an error message arrives; getTag returns the view.
        model.getChapterPaper(categoryCode, paperType, IsZhenTi, new ResponseHandler<ZYKaoDianPaperBean>() {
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
