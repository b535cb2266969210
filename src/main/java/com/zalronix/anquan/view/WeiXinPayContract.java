/*
 * Declares one model call that fetches WeChat pay parameters for an order id through a
 * ZYWeiXinPayParms handler.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYWeiXinPayParms;
import com.zalronix.anquan.network.ResponseHandler;

public class WeiXinPayContract {

    public interface IWeiXinPayModel {

        void fetchWeiXinPayParams(String orderId, ResponseHandler<ZYWeiXinPayParms> responseHandler);
    }
}
