/*
 * Loads the message inbox through a MessageInboxApi model and shows the list on the view. A
 * "false" result with error code "100" calls exitLogin, with "1004" still shows the data, and with
 * any other code shows the error message; any other result shows the data.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.ZYMessageList;
import com.zalronix.anquan.api.MessageInboxApi;
import com.zalronix.anquan.view.NotifyListContract;

public class NotifyListPresenter implements NotifyListContract.Presenter {
    com.zalronix.anquan.view.NotifyListContract.View view;
    com.zalronix.anquan.view.MessageInboxContract.Presenter model;

    public NotifyListPresenter(com.zalronix.anquan.view.NotifyListContract.View view) {
        this.view = view;
        model = new MessageInboxApi();
    }

    @Override
    public void loadNotifyList() {
        this.view.showLoading();
        this.model.getMessageInbox(new ResponseHandler<ZYMessageList>() {
            @Override
            public void onNext(ZYMessageList value) {
                view.hideLoading();
                // A null reply hides loading and shows a fixed info text only; there is no status
                // view here to switch to empty.
                if (null != value) {
                    if ("false".equals(value.getResult())) {
                        if ("100".equals(value.getErrCode())) {
                            view.exitLogin(value.getErrMsg());
                        } else if ("1004".equals(value.getErrCode())) {
                            view.showData(value.getData());
                        } else {
                            view.showInfo(value.getErrMsg());
                        }
                    } else {
                        view.showData(value.getData());
                    }
                } else {
                    view.showInfo("暂无数据");
                }
            }

            @Override
            public void onError(String message) {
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
