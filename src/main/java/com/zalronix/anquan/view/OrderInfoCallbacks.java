/*
 * Declares one callback that receives the AliPay order info as ZYOrderPayAliInfo.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYOrderPayAliInfo;

/**
 * 旧订单的支付宝订单串
 */
public class OrderInfoCallbacks {

    public interface OrderInfoView {

        void onAliPayInfo(ZYOrderPayAliInfo data);
    }
}
