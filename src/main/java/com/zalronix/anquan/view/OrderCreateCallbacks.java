/*
 * Declares one callback that receives the created order as CreateOrderId.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.CreateOrderId;

/**
 * 待支付订单页：生成订单的结果
 */
public class OrderCreateCallbacks {

    public interface OrderCreateView {

        void onOrderCreated(CreateOrderId bean);
    }
}
