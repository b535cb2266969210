/*
 * Loads two lists for a consultation screen through ConsultationApi: a paged consultation list for
 * a directory, and a recommendation list. Both use the user id and Context captured at
 * construction. Each method takes the empty-state helper as an argument instead of holding one,
 * and hides loading on reply. A "false" result fills the helper with the placeholder, then code
 * "100" goes to onDurationError and other codes to showMessage. Success passes the payload to
 * onSuccess2 or onRecommendationSuccess.
 */
package com.zalronix.anquan.presenter;

import android.content.Context;

import com.zalronix.anquan.helper.EmptyStateHelper;
import com.zalronix.anquan.api.ConsultationApi;
import com.zalronix.anquan.httpbean.ZYFragmentConsultation;
import com.zalronix.anquan.httpbean.ZYRecommendation;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.consultation.ConsultationContract;
import com.zalronix.anquan.view.consultation.IFragmentConsultationPresenter;
import com.zalronix.anquan.view.consultation.IFragmentConsultationView;

/**
 * desc 咨询界面
 */

public class FragmentConsultationPresenter implements IFragmentConsultationPresenter {
    IFragmentConsultationView view;
    ConsultationContract model;
    /**
     * The Context is not used by the presenter itself and is forwarded to the model with each
     * request.
     */
    private Context context;
    private String userId;

    public FragmentConsultationPresenter(Context context, IFragmentConsultationView view, String userId) {
        this.view = view;
        this.userId = userId;
        this.context = context;
        this.model = new ConsultationApi();
    }

    @Override
    public void loadFragmentConsultation(String directoryId, String pageIndex, final EmptyStateHelper messageView) {
        view.showLoading();
        // The user id, directory id and page are forwarded together with the stored Context.
        model.fetchConsultationList(context, userId, directoryId, pageIndex, new ResponseHandler<ZYFragmentConsultation>() {
            @Override
            public void onNext(ZYFragmentConsultation data) {
                view.hideLoading();
                if (data != null) {
                    if ("false".equals(data.getResult())) {
                        messageView.showMessage("暂无数据");
                        if ("100".equals(data.getErrCode())) {
                            view.onDurationError(data.getErrMsg());
                        } else {
                            view.showMessage(data.getErrMsg());
                        }
                    } else {
                        // Only the inner payload from getData() reaches the view.
                        view.onSuccess2(data.getData());
                    }
                } else {
                    messageView.showMessage("暂无数据");
                    view.showMessage("暂无数据");
                }
            }

            @Override
            public void onError(String msg) {
                // The helper is given the placeholder before loading is hidden and the failure
                // text is shown.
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

    @Override
    public void loadRecommendation(final EmptyStateHelper messageView) {
        view.showLoading();
        model.fetchRecommendations(context, userId, new ResponseHandler<ZYRecommendation>() {
            @Override
            public void onNext(ZYRecommendation data) {
                view.hideLoading();
                if (data != null) {
                    if ("false".equals(data.getResult())) {
                        messageView.showMessage("暂无数据");
                        if ("100".equals(data.getErrCode())) {
                            view.onDurationError(data.getErrMsg());
                        } else {
                            view.showMessage(data.getErrMsg());
                        }
                    } else {
                        view.onRecommendationSuccess(data.getData());
                    }
                } else {
                    // A null body shows the placeholder both as a view message and in the helper.
                    view.showMessage("暂无数据");
                    messageView.showMessage("暂无数据");
                }
            }

            @Override
            public void onError(String msg) {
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
