package com.zalronix.anquan.view.order;

import com.zalronix.anquan.httpbean.CreateOrderId;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.IsCreateOrderBean;
import com.zalronix.anquan.network.ResponseHandler;

/**
 * Model of OrderPresenter: create an order, insert (check) an order, track an ad order.
 */
public interface OrderContract {

    void createOrder(String productId, String couponId, int orderType, ResponseHandler<CreateOrderId> handler);

    void insertOrder(String productId, String price, int couponFlag, ResponseHandler<IsCreateOrderBean> handler);

    void trackAdOrder(String tableId, String orderId, ResponseHandler<EmptyBean> handler);
}
