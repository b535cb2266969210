package com.zalronix.anquan.view.order;

import com.zalronix.anquan.httpbean.CreateOrderId;
import com.zalronix.anquan.httpbean.EmptyBean;

/**
 * View of OrderPresenter: the created order, the checked (inserted) order and the ad order
 * tracking result.
 */
public interface IOrderView {

    void showLoading();

    void hideLoading();

    void showError(String message);

    void onCreateOrderResult(CreateOrderId orderId);

    /**
     * An IsCreateOrderBean: errCode 300 means the package is already bought.
     */
    void onCreateOrderStatus(Object bean);

    void onEmptyResultIgnored(EmptyBean bean);
}
