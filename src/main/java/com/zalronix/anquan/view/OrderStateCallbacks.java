/*
 * Declares three contracts for an order's state: a view that shows loading state, errors, other
 * messages and a ZYGetOrderState; a reloader that repeats the request with no arguments; and a
 * loader that fetches the state of one order id into a ResponseHandler.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYGetOrderState;
import com.zalronix.anquan.network.ResponseHandler;

public class OrderStateCallbacks {

    public interface OrderStateView {

        /**
         * 显示 错误信息
         *
         * @param msg
         */
        void showError(String msg);

        /**
         * 显示 订单状态
         *
         * @param orderState
         */
        void showOrderState(ZYGetOrderState orderState);

        /**
         * 显示其它错误信息
         *
         * @param msg
         */
        void showMessage(String msg);

        /**
         * 显示加载进度提示
         */
        void showLoading();

        /**
         * 隐藏加载进度提示
         */
        void hideLoading();
    }

    public interface OrderStateReloader {

        void reloadOrderState();
    }

    public interface OrderStateLoader {

        void loadOrderState(String orderId, ResponseHandler<ZYGetOrderState> handler);
    }
}
