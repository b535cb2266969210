/*
 * Callbacks of the pay screen: loading and error hooks, a duration error hook, order pay info with
 * its pay type, and WeChat pay info.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.OrderPayInfoNew;
import com.zalronix.anquan.httpbean.ZYOrderPayWxInfo;

/**
 * 支付信息：支付宝、微信的支付参数
 */
public class PayInfoCallbacks {

    public interface PayInfoView {

        void showLoading();

        void hideLoading();

        void showError(String msg);

        void onDurationError(String msg);

        /**
         * @param type 5 支付宝，6 微信
         */
        void onPayInfo(OrderPayInfoNew data, int type);

        void onWxPayInfo(ZYOrderPayWxInfo data);
    }
}
