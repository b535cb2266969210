/*
 * Payment API: fetches WeChat pay info for an order, or app pay info for an order and a pay type,
 * each through a ResponseHandler.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.OrderPayInfoNew;
import com.zalronix.anquan.httpbean.ZYOrderPayWxInfo;
import com.zalronix.anquan.network.ResponseHandler;

public class PayView {

    public interface PayApi {

        void fetchWeChatPayInfo(String orderId, ResponseHandler<ZYOrderPayWxInfo> handler);

        void fetchAppPayInfo(String orderId, int payType, ResponseHandler<OrderPayInfoNew> handler);
    }
}
