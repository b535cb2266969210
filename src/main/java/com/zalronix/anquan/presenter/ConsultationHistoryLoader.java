/*
 * Loads the user's news browsing history through ConsultationHistoryApi and passes the list to the
 * view. A null data list is replaced with an empty ArrayList, so onHistoryLoaded never receives
 * null. On a "false" result, errCode "100" calls exitLogin and any other code shows the server
 * message.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.ConsultationHistoryApi;
import com.zalronix.anquan.helper.EmptyStateHelper;
import com.zalronix.anquan.httpbean.ZYConsultationHistroy;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.SelectionBar;

import java.util.ArrayList;

/**
 * 资讯浏览记录。A failure or an empty answer shows "暂无数据" in the list's place.
 */
public class ConsultationHistoryLoader {
    SelectionBar.SelectionListener view;
    SelectionBar.ConsultationHistoryService model;
    /**
     * Shows the placeholder text in place of the list; it is used without a null check, so the
     * constructor must receive one.
     */
    private EmptyStateHelper messageView;

    public ConsultationHistoryLoader(SelectionBar.SelectionListener view, EmptyStateHelper messageView) {
        this.view = view;
        this.messageView = messageView;
        model = new ConsultationHistoryApi();
    }

    public void loadData() {
        view.showLoading();
        model.getConsultationHistory(new ResponseHandler<ZYConsultationHistroy>() {
            @Override
            public void onNext(ZYConsultationHistroy value) {
                view.hideLoading();
                if (null != value) {
                    if ("false".equals(value.getResult())) {
                        // The placeholder is set before the login or message branch, so it appears
                        // in both cases.
                        messageView.showMessage("暂无数据");
                        if ("100".equals(value.getErrCode())) {
                            view.exitLogin(value.getErrMsg());
                        } else {
                            view.showInfo(value.getErrMsg());
                        }
                    } else {
                        view.onHistoryLoaded(value.getData() == null ? new ArrayList<ZYConsultationHistroy.DataBean>() : value.getData());
                    }
                } else {
                    // A null reply only sets the placeholder; the view gets no message.
                    messageView.showMessage("暂无数据");
                }
            }

            @Override
            public void onError(String message) {
                messageView.showMessage("暂无数据");
                view.hideLoading();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
