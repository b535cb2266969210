/*
 * Fetches two kinds of advertising data, a startup image and a popup, for the user stored in
 * UserPrefs. Both methods send the same group id, auth key and AppId, encoded with encode(),
 * through an ApiService built from createRetrofit. The call runs on a new thread and the result
 * arrives on the main thread. The methods are independent and may be called in either order.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ADBean;
import com.zalronix.anquan.httpbean.AlertGuangGaoBean;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.network.RequestObserver;

/**
 * Has no interface, so callers use this class directly, unlike the other request classes here.
 */
public class StartupAdApi {
    public void loadStartupAd(ResponseHandler<ADBean> listener) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        String json = params.encode();
        // Uses ApiService instead of ApiService2, and passes "1" where the ApiService2 calls pass
        // "2".
        ApiClient.createRetrofit("https://api.exam-service.example/app/api/").create(ApiService.class)
                .getAd("Common.APP.GetKaiPinTu", "1", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(listener));
    }

    /**
     * 加载弹窗广告
     */
    public void loadAlertAd(ResponseHandler<AlertGuangGaoBean> listener) {
        // Builds exactly the same parameters as loadStartupAd; only the endpoint name and the
        // AlertGuangGaoBean result type differ.
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        String json = params.encode();
        ApiClient.createRetrofit("https://api.exam-service.example/app/api/").create(ApiService.class)
                .getAlertAd("Common.App.GetAlertGuangGao", "1", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(listener));
    }
}
