/*
 * Books a live class through FreeClassApi with the class id and type id. Loading is shown before
 * the request and hidden on every outcome. ErrCode "100", a "false" Result and success each go to
 * a different view method.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.FreeClassApi;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.FreeClassCallbacks;

/**
 * 预约直播: books a live class that has not started yet; the booked result goes to the view,
 * which shows the "reserved" dialog.
 */
public class YuYuePresenter {
    private FreeClassCallbacks.FreeClassView view;
    private FreeClassCallbacks.FreeClassLoader model;

    public YuYuePresenter(FreeClassCallbacks.FreeClassView view) {
        this.view = view;
        model = new FreeClassApi();
    }

    public void reserve(String liveClassId, int typeId) {
        view.showLoading();
        // liveClassId and typeId go to loadEmptyResult unchanged.
        model.loadEmptyResult(liveClassId, typeId, new ResponseHandler<EmptyBean>() {
            @Override
            public void onNext(EmptyBean bean) {
                view.hideLoading();
                // ErrCode is checked before Result, so "100" wins even when Result is not "false".
                // For example, Result "true" with ErrCode "100" still calls onDurationError.
                if ("100".equals(bean.getErrCode())) {
                    view.onDurationError(bean.getErrMsg());
                } else if ("false".equals(bean.getResult())) {
                    view.showMessage(bean.getErrMsg());
                } else {
                    view.showEmptyResult(bean);
                }
            }

            @Override
            public void onError(String message) {
                view.hideLoading();
                // Network errors use showError, while server-side failures above use showMessage.
                view.showError(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
