/*
 * OrderDetailApi fetches an order's details by orderId and state and a sub-order's refund details
 * by orderId and subOrderId; OnPayActionListener has onOrderDetailsLoaded and onRefusedBean for
 * those two beans, plus loading, message and duration-error hooks.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.OrderRefusedBean;
import com.zalronix.anquan.httpbean.ZYOrderDetails;
import com.zalronix.anquan.network.ResponseHandler;

/**
 * 订单详情和退费信息
 */
public class OrderPayDialog {

    public interface OnPayActionListener {

        void showLoading();

        void hideLoading();

        void showMessage(String msg);

        void onDurationError(String msg);

        /**
         * 显示订单详情
         */
        void onOrderDetailsLoaded(ZYOrderDetails bean);

        /**
         * 显示子订单的退费信息
         */
        void onRefusedBean(OrderRefusedBean bean);
    }

    public interface OrderDetailApi {

        void fetchOrderDetail(String orderId, String state, ResponseHandler<ZYOrderDetails> handler);

        void fetchRefundDetail(String orderId, String subOrderId, ResponseHandler<OrderRefusedBean> handler);
    }
}
