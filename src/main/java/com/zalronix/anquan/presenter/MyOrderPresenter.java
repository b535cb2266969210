/*
 * Loads the user's order list filtered by a state string and turns the response into one view
 * call. Loading is shown before the request and hidden on every outcome.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.OrderListRequest;
import com.zalronix.anquan.httpbean.MyOrderNewBean;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.MyOrderView;

/**
 * 我的订单列表
 */
public class MyOrderPresenter {
    MyOrderView.MyOrderCallback view;
    MyOrderView.OrderListApi model;

    public MyOrderPresenter(MyOrderView.MyOrderCallback view) {
        this.view = view;
        model = new OrderListRequest();
    }

    /**
     * state goes to fetchOrderList unchanged.
     */
    public void loadOrders(String state) {
        view.showLoading();
        model.fetchOrderList(state, new ResponseHandler<MyOrderNewBean>() {
            @Override
            public void onNext(MyOrderNewBean bean) {
                view.hideLoading();
                if (bean != null) {
                    // Result "false" with ErrCode "100" goes to onDurationError, and any other
                    // "false" goes to showMessage with the server text. Any other Result, null
                    // included, counts as success, so the list in ResultData reaches
                    // onOrdersLoaded.
                    if ("false".equals(bean.getResult())) {
                        if ("100".equals(bean.getErrCode())) {
                            view.onDurationError(bean.getErrMsg());
                        } else {
                            view.showMessage(bean.getErrMsg());
                        }
                    } else {
                        view.onOrdersLoaded(bean.getResultData());
                    }
                } else {
                    view.showMessage("暂无数据");
                }
            }

            @Override
            public void onError(String msg) {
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
