/*
 * Deletes a paper by id through AppPaperDeleteApi, wrapping the request between showProgress and
 * hideProgress on an IPaperDeleteView and passing either the delete bean or the error message back
 * to it.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.AppPaperDeleteApi;
import com.zalronix.anquan.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.paperdelete.IPaperDeletePresenter;
import com.zalronix.anquan.view.paperdelete.IPaperDeleteView;
import com.zalronix.anquan.view.paperdelete.PaperDeleteContract;

public class PaperDeletePresenter implements IPaperDeletePresenter {

    private IPaperDeleteView view;
    private PaperDeleteContract model;

    public PaperDeletePresenter(IPaperDeleteView view) {
        this.view = view;
        model = new AppPaperDeleteApi();
    }

    @Override
    public void deletePaper(int paperId) {
        view.showProgress();
        // No null check guards view, so the view must stay valid until the reply or error arrives;
        // on both paths hideProgress runs before the result is shown.
        model.deleteAppPaper(paperId, new ResponseHandler<ZYDeleteAppPaperBean>() {
            @Override
            public void onNext(ZYDeleteAppPaperBean bean) {
                view.hideProgress();
                view.showDeleteResult(bean);
            }

            @Override
            public void onError(String message) {
                view.hideProgress();
                view.showError(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
