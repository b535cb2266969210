/*
 * Its only call sends an auth code and a mobile number, and answers with ZYAddFeedBack through the
 * handler.
 */
package com.zalronix.anquan.view.mobile;

import com.zalronix.anquan.httpbean.ZYAddFeedBack;
import com.zalronix.anquan.network.ResponseHandler;

public interface IAddFeedBackModel {

    void updateMobile(String authCode, String mobile, ResponseHandler<ZYAddFeedBack> handler);
}
