/*
 * Fetches details for one item named by a table id and a source id. The two ids, the stored user
 * group id and the app id are collected in a JsonParams and hashed into a string by hashParams.
 * The string is sent through an ApiService2 built from a new Retrofit, and RequestObserver hands
 * the ZYInformationDetails result to the caller's handler on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYInformationDetails;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.InformationDetailsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InformationDetailsApi implements InformationDetailsContract.Presenter {
    @Override
    public void getInformationDetails(String tableId, String sourceId, final ResponseHandler<ZYInformationDetails> handler) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("TableId", tableId);
        // Only the group id is read from UserPrefs; no auth key is put into this payload, unlike
        // clickAd.
        jsonParams.put("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.put("SourceId", sourceId);
        jsonParams.put("AppId", 2101);
        String json = jsonParams.hashParams(jsonParams);
        ApiClient.createRetrofit("http://api.example/app/api/").create(ApiService2.class).getZiXunDetails("JianLiApi.Product.ZiXunDetails",
                "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ZYInformationDetails>(handler));
    }
}
