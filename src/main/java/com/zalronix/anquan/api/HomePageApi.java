/*
 * Requests the home-page data with no user identifiers, sending only AppId plus one extra entry.
 * It passes the parsed ZYHomePage to the listener. The body is encoded with encodeParams, and the
 * call runs on a new thread with delivery on the main thread.
 */
package com.zalronix.anquan.api;

import android.content.Context;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.httpbean.ZYHomePage;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.view.HomePageCallbacks;

public class HomePageApi implements HomePageCallbacks.HomePageService {
    @Override
    public void getHomePage(Context context, ResponseHandler<ZYHomePage> listener) {
        JsonParams params = new JsonParams();
        params.put("", "");
        params.put("AppId", 2101);
        // Because no group id or auth key is read from UserPrefs, this request can run before any
        // user data is stored.
        String json = params.encodeParams(params);

        // The Context parameter is not used in the request.
        ApiClient.createRetrofit("http://api.exam-service.example/app/api/").create(ApiService2.class)
                .getHomePage("JianLiApi.TiKu.GetDefaultGuangGao", "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(listener));
    }
}
