/*
 * WxPayView extends OrderInfoView, so a screen implementing it must also take every OrderInfoView
 * callback, besides loading, errors and WeChat pay parameters.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYWeiXinPayParms;

/**
 * 旧订单的微信支付参数（客户端统一下单）；支付宝订单串经OrderInfoView交回
 */
public class WxPayCallbacks {

    public interface WxPayView extends OrderInfoCallbacks.OrderInfoView {

        void showLoading();

        void hideLoading();

        void showError(String msg);

        void onDurationError(String msg);

        void onWxPayParams(ZYWeiXinPayParms params);
    }
}
