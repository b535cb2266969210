/*
 * Fetches Alipay payment data for an order from the server's GetAliPayKeyString method and hands
 * it to the caller's ResponseHandler on the Android main thread. The user's group id and auth key
 * from UserPrefs are sent with the order id, encoded by JsonParams.hashParams, and the current
 * time goes as a separate argument.
 */
package com.zalronix.anquan.api;

import io.reactivex.schedulers.Schedulers;
import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.ZYOrderPayAliInfo;
import com.zalronix.anquan.view.AliPayInfoView;

public class AliPayInfoRequest implements AliPayInfoView.AliPayInfoApi {

    @Override
    public void fetchAliPayInfo(String payType, ResponseHandler<ZYOrderPayAliInfo> handler) {
        final JsonParams params = new JsonParams();

        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        // The value passed in as payType is sent under the OrderId key.
        params.put("OrderId", payType);
        params.put("AppId", 2101);

        // AgreementRequest uses encode() instead, while this path encodes with hashParams and
        // passes the params object to its own method.
        String hashParams = params.hashParams(params);

        ApiService2 service = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        service.getAliPayKey("JianLiApi.UserInfoApi.GetAliPayKeyString", "2", timeStamp,  hashParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver(handler));
    }
}
