/*
 * Loads the user's live classes for a given date string through a MyLiveClassApi model, showing
 * progress on the view around the request. Any reply goes to showLives after progress is hidden; a
 * failure hides progress and shows the message.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.ZYMyLiveClassBean;
import com.zalronix.anquan.api.MyLiveClassApi;
import com.zalronix.anquan.view.MyLiveClassContract;

public class MyLiveClassPresenter implements MyLiveClassContract.Presenter {
    private MyLiveClassContract.LiveView view;
    private MyLiveClassContract.Model model;

    public MyLiveClassPresenter(MyLiveClassContract.LiveView view) {
        this.view = view;
        model = new MyLiveClassApi();
    }

    @Override
    public void loadMyLiveClasses(String date) {
        view.showProgress();
        // The date is passed to the model unchanged; its format is not checked here.
        model.getMyLiveClass(date, new ResponseHandler<ZYMyLiveClassBean>() {
            @Override
            public void onNext(ZYMyLiveClassBean value) {
                view.hideProgress();
                view.showLives(value);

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
