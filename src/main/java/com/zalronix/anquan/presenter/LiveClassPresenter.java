/*
 * Requests live-class data from a LiveClassApi model. Loading is shown on the view before the call
 * and hidden when a result or error arrives, and an error is also shown as info.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.ZYLiveClass;
import com.zalronix.anquan.api.LiveClassApi;
import com.zalronix.anquan.view.LiveClassContract;

public class LiveClassPresenter implements LiveClassContract.Presenter {
    LiveClassContract.View view;
    LiveClassContract.Model model;

    public LiveClassPresenter(LiveClassContract.View view) {
        this.view = view;
        model = new LiveClassApi();
    }

    @Override
    public void loadLiveClasses() {
        view.showLoading();
        model.getLiveClassData(new ResponseHandler<ZYLiveClass>() {
            @Override
            public void onNext(ZYLiveClass zylc) {
                view.hideLoading();

            }

            @Override
            public void onError(String message) {
                view.hideLoading();
                view.showInfo(message);
            }

            // getTag returns the view object as the tag of this handler.
            @Override
            public Object getTag() {
                return view;
            }
        });
    }

}
