/*
 * Asks the MessAgeCount operation for a message count. The stored credentials, the app id and an
 * Objects value of "0" are reduced by hashParams and sent through ApiService2.getMsgCount. The
 * MsgCountBean result reaches the callback on the Android main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.httpbean.MsgCountBean;

public class MsgCountApi {

    public void fetchMsgCount(CallbackResponseHandler<MsgCountBean>callback){
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId()); //组gid
        params.put("UserAuthKey", UserPrefs.getAuthKey());//用户授权码
        params.put("AppId", 2101);
        // Objects is a fixed "0" on every call, so callers cannot vary it.
        params.put("Objects", "0");

        String content = params.hashParams(params);
        ApiService2 apiService = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);

        // Non-blocking: the count is available only once the callback fires.
        apiService.getMsgCount("JianLiApi.ProductV2.MessAgeCount", "2", String.valueOf(System.currentTimeMillis()), content)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(callback));
    }

}
