/*
 * Declares the call that fetches AliPay info for a payment type, answered as ZYOrderPayAliInfo.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYOrderPayAliInfo;
import com.zalronix.anquan.network.ResponseHandler;

public class AliPayInfoView {

    public interface AliPayInfoApi {

        void fetchAliPayInfo(String payType, ResponseHandler<ZYOrderPayAliInfo> handler);
    }
}
