package com.zalronix.anquan.view;

import com.zalronix.anquan.view.order.IOrderView;

/**
 * 待支付订单页：生成订单和广告订单统计（OrderPresenter）
 */
public class OrderCreateCallbacks {

    public interface OrderCreateView extends IOrderView {
    }
}
