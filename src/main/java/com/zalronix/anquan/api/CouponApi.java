/*
 * Fetches the coupon list for the current user. Only the stored group id, auth key and app id are
 * sent, encoded by hashParams, to the YouHuiJuanList operation via ApiService2.getCoupons. The
 * YouHuiQBean reply reaches the callback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.httpbean.YouHuiQBean;

public class CouponApi {
    /**
     * The request carries nothing but the stored credentials and the app id; the caller supplies
     * only the callback.
     */
    public void fetchCoupons(CallbackResponseHandler<YouHuiQBean> callback) {

        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId()); //组gid
        params.put("UserAuthKey", UserPrefs.getAuthKey());//用户授权码
        params.put("AppId", 2101);
        String content = params.hashParams(params);
        ApiService2 apiService = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        apiService.getCoupons("JianLiApi.KeChengV2.YouHuiJuanList", "2", String.valueOf(System.currentTimeMillis()), content)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(callback));
    }
}
