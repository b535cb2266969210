/*
 * Fetches the child directories under one collection directory for the signed-in user. Parameters
 * are serialized with hashParams and sent through the getSanJiLanMu service call on a new thread.
 * RequestObserver delivers the result to the handler on the Android main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYCollection;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.collection.CollectionContract;

/**
 * Loads the sub-directories of a collection directory.
 */
public class CollectionApi implements CollectionContract {
    @Override
    public void fetchDirectoryList(String directoryId, ResponseHandler<ZYCollection> handler) {
        JsonParams p = new JsonParams();
        p.put("UserGroupId", UserPrefs.getUserGroupId());
        p.put("UserAuthKey", UserPrefs.getAuthKey());
        // The directory id travels as a string value, unlike the integer AppId placed in the same
        // params.
        p.put("DirectoryId", directoryId);
        p.put("AppId", 2101);
        // hashParams receives the same object it is called on, and its result is the body string
        // sent as the last service argument.
        String json = p.hashParams(p);

        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService2.class)
                .getSanJiLanMu("JianLiApi.UserInfoApi.SanJiLanMu", "2",
                        String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYCollection>(handler));
    }
}
