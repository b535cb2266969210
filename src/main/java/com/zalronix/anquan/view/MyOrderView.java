/*
 * MyOrderCallback gets loading, message and duration-error hooks, the order list as ResultDataBean
 * items and two untyped results; OrderListApi fetches the orders for a state string as
 * MyOrderNewBean.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.MyOrderNewBean;
import com.zalronix.anquan.network.ResponseHandler;

import java.util.List;

/**
 * 我的订单
 */
public class MyOrderView {

    public interface MyOrderCallback {

        void showLoading();

        void hideLoading();

        void showMessage(String msg);

        void onDurationError(String msg);

        /**
         * 显示订单列表
         */
        void onOrdersLoaded(List<MyOrderNewBean.ResultDataBean> orders);

        void onResult(Object args);

        void onSecondaryResult(Object result, Object args);
    }

    public interface OrderListApi {

        void fetchOrderList(String state, ResponseHandler<MyOrderNewBean> handler);
    }
}
