/*
 * Asks the server for BackTime data for a fixed exam id. The stored credentials, the app id and
 * ExamId are encoded with JsonParams.encode and sent through the shared service from
 * ApiClient.getApiService. The BackTimeBean result reaches the callback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.BackTimeBean;
import com.zalronix.anquan.e.backtime.BackTimeCallbacks;

public class BackTimeApi implements BackTimeCallbacks.BackTimeListener {
    @Override
    public void loadBackTime(ResponseHandler<BackTimeBean> callback) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId()); //组gid
        params.put("UserAuthKey", UserPrefs.getAuthKey());//用户授权码
        params.put("AppId", 2101);
        // Hard-coded, so every call queries the same exam whatever the caller wants.
        String examId = "201";

        params.put("ExamId", examId);
        String content = params.encode();
        // The shared service from ApiClient is used here, instead of a Retrofit built for this
        // call.
        ApiClient.getApiService().getBackTime("JianLiApi.TiKuV2.BackTime", "2", String.valueOf(System.currentTimeMillis()), content)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(callback));
    }
}
