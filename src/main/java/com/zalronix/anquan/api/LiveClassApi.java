/*
 * Loads live class data for the signed-in user. The stored user group id, auth key and app id go
 * into a JsonParams, and encodeParams turns it into the request string. The call goes through an
 * ApiService2 created from a new Retrofit and runs on an io thread. RequestObserver delivers the
 * ZYLiveClass result to the handler on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYLiveClass;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.LiveClassContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveClassApi implements LiveClassContract.Model {
    @Override
    public void getLiveClassData( final ResponseHandler<ZYLiveClass> handler) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.put("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.put("AppId", 2101);
        // This request encodes with encodeParams, while most sibling request classes use
        // hashParams; the returned string is passed unchanged as the last service argument.
        String json = jsonParams.encodeParams(jsonParams);
        ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class).getLiveClassData("JianLiApi.UserInfoApi.LiveClassData",
                "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ZYLiveClass>(handler));
    }
}
