/*
 * Fetches WeiXin payment parameters for one order. orderId, the stored credentials, the app id and
 * a timestamp are reduced by hashParams. They are posted through ApiService2.getWeiXinPayParams to
 * GetWeiXinParam, version "2". The ZYWeiXinPayParms reply reaches the handler on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.ZYWeiXinPayParms;
import com.zalronix.anquan.view.WeiXinPayContract;

public class WeiXinPayApi implements WeiXinPayContract.IWeiXinPayModel {
    @Override
    public void fetchWeiXinPayParams(final String orderId, ResponseHandler<ZYWeiXinPayParms> responseHandler) {

        JsonParams params = new JsonParams();
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("OrderId", orderId);
        params.put("AppId", 2101);
        // The timestamp goes inside the encoded content because getWeiXinPayParams takes no
        // separate timestamp argument.
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        final String jsonStr = params.hashParams(params);
        final String apiName = "JianLiApi.UserInfoApi.GetWeiXinParam";
        final String version = "2";
        ApiService2 apiService = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        // The result comes back on the main thread, so the handler can act on it there directly.
        apiService.getWeiXinPayParams(apiName, version, jsonStr)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(responseHandler));
    }
}
