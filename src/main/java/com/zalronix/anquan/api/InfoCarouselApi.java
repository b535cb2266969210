/*
 * Two requests built the same way: fill a JsonParams, turn it into a string with hashParams,
 * create an ApiService2 from a new Retrofit for the base URL, and subscribe a RequestObserver. The
 * observer forwards the typed result to the caller's handler on the main thread. getInfoCarousel
 * sends only the position value and the app id, with no user credentials. clickAd adds the stored
 * group id and auth key, reports a table id, and gets back an EmptyBean.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYInformationCarousel;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InfoCarouselApi implements ConfirmDialog.Presenter {
    @Override
    public void getInfoCarousel(String weizhi, final ResponseHandler<ZYInformationCarousel> handler) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("WeiZhi",weizhi);
        jsonParams.put("AppId", 2101);
        // hashParams receives the same instance it is called on, so every field must be put before
        // this line to be part of the string sent.
        String json = jsonParams.hashParams(jsonParams);
        ApiClient.createRetrofit("http://api.example/app/api/").create(ApiService2.class).getZiXunLunBo("JianLiApi.TiKuV2.GetZiXunLunBo",
                "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ZYInformationCarousel>(handler));
    }

    @Override
    public void clickAd(String tableId, final ResponseHandler<EmptyBean> handler) {
        // Unlike getInfoCarousel, this payload identifies the user through the stored group id and
        // auth key.
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.put("UserAuthKey",UserPrefs.getAuthKey());
        jsonParams.put("TableId",tableId);
        jsonParams.put("AppId", 2101);
        String json = jsonParams.hashParams(jsonParams);
        // The time argument is read when the call is made, so each request carries its own value;
        // the "2" beside it is passed unchanged.
        ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class).adClick("Common.APP.AdClick",
                "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<EmptyBean>(handler));
    }
}
