/*
 * Loads the exam countdown once per loadData call through a BackTimeApi model and passes the bean
 * to the view. No loading indicator is shown.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.BackTimeApi;
import com.zalronix.anquan.e.backtime.BackTimeCallbacks;
import com.zalronix.anquan.httpbean.BackTimeBean;
import com.zalronix.anquan.network.ResponseHandler;

/**
 * 考试倒计时：the server answers the days left until the exam.
 */
public class ClassifyPresenter {
    private BackTimeCallbacks.BackTimeView view;
    private BackTimeCallbacks.BackTimeListener model;

    public ClassifyPresenter(BackTimeCallbacks.BackTimeView view) {
        this.view = view;
        model = new BackTimeApi();
    }

    public void loadData() {
        model.loadBackTime(new ResponseHandler<BackTimeBean>() {
            @Override
            public void onNext(BackTimeBean value) {
                // Only a "false" result shows the server message; any other value, even a missing
                // result, reaches onBackTime.
                if ("false".equals(value.getResult())) {
                    view.showMessage(value.getErrMsg());
                } else {
                    view.onBackTime(value);
                }
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
