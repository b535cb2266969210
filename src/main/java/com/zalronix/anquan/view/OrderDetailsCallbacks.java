/*
 * OrderDetailsView adds no methods; it only joins OnPayActionListener and OrderStateView.
 */
package com.zalronix.anquan.view;

/**
 * 待支付订单页：订单详情、退费信息和订单状态
 */
public class OrderDetailsCallbacks {

    public interface OrderDetailsView extends OrderPayDialog.OnPayActionListener, OrderStateCallbacks.OrderStateView {
    }
}
