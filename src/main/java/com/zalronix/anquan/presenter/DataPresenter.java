/*
 * Shows loading on the callback, then asks an AgreementRequest for either the agreement status or
 * the agreement text, handing the callback to a CallbackResponseHandler that delivers the result.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.network.ResultCallback;
import com.zalronix.anquan.api.AgreementRequest;

public class DataPresenter {
    private ResultCallback view;
    private AgreementRequest model;

    public DataPresenter(ResultCallback view) {
        this.view = view;
        model = new AgreementRequest();
    }

    public void loadData() {
        // A null callback makes both loads do nothing, not even a request.
        if (view != null) {
            view.showLoading();
            model.fetchAgreementStatus(new CallbackResponseHandler<>(view));
        }
    }

    public void loadFirstPage() {
        if (view != null) {
            view.showLoading();
            model.fetchAgreementText(new CallbackResponseHandler<>(0, view));
        }
    }
}
