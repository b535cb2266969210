/*
 * Loads a consultation collection list through ConsultationCollectionApi without passing any
 * arguments besides the handler. The reply hides loading. A "false" result sets the empty-state
 * helper's placeholder, then code "100" goes to onDurationError and other codes to showMessage.
 * Success hands data.getData() to onSuccess2. A null body and any failure also put the placeholder
 * into the helper as well as showing a message on the view.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.helper.EmptyStateHelper;
import com.zalronix.anquan.api.ConsultationCollectionApi;
import com.zalronix.anquan.httpbean.ZYConsultation;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.consultationcollection.ConsultationCollectionContract;
import com.zalronix.anquan.view.consultationcollection.IConsultationPresenter;
import com.zalronix.anquan.view.consultationcollection.IConsultationView;

public class ConsultationPresenter implements IConsultationPresenter {
    IConsultationView view;
    ConsultationCollectionContract model;
    /**
     * The helper is fixed at construction and must be non-null, since every failure path calls it
     * without a check.
     */
    private final EmptyStateHelper messageView;

    public ConsultationPresenter(IConsultationView view, EmptyStateHelper messageView) {
        this.view = view;
        this.messageView = messageView;
        this.model = new ConsultationCollectionApi();
    }

    @Override
    public void loadConsultation() {
        view.showLoading();
        // Only the handler is passed, so no user id, page or filter is supplied from this
        // presenter.
        model.fetchConsultationCollection(new ResponseHandler<ZYConsultation>() {
            @Override
            public void onNext(ZYConsultation dataBean) {
                view.hideLoading();
                if (dataBean != null) {
                    if ("false".equals(dataBean.getResult())) {
                        messageView.showMessage("暂无数据");
                        if ("100".equals(dataBean.getErrCode())) {
                            view.onDurationError(dataBean.getErrMsg());
                        } else {
                            view.showMessage(dataBean.getErrMsg());
                        }
                    } else {
                        // Only the inner payload is handed to the view, not the wrapper with its
                        // result and error fields.
                        view.onSuccess2(dataBean.getData());
                    }
                } else {
                    messageView.showMessage("暂无数据");
                    view.showMessage("暂无数据");
                }
            }

            @Override
            public void onError(String msg) {
                // The placeholder is set before loading is hidden, so the empty state is in place
                // when the indicator goes away.
                messageView.showMessage("暂无数据");
                view.hideLoading();
                view.showMessage(msg);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
