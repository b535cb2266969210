/*
 * Submits a free-text feedback message. The text goes under ContentYiJian alongside the stored
 * credentials, a fixed SourceId and the app id. hashParams reduces the map, and
 * ApiService2.addFeedBack posts it to AddYiJianFanKui. The ZYAddFeedBack reply goes to the
 * caller's handler on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.ZYAddFeedBack;
import com.zalronix.anquan.view.FeedbackContract;

public class FeedbackApi implements FeedbackContract.IFeedbackModel {
    @Override
    public void submitFeedback(String contentYjj, ResponseHandler<ZYAddFeedBack> responseHandler) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("ContentYiJian", contentYjj);
        // SourceId is a constant string, identical for every submission made through this class.
        params.put("SourceId", "9");
        params.put("AppId", 2101);
        final String jsonStr = params.hashParams(params);
        final String apiName = "JianLiApi.UserInfoApi.AddYiJianFanKui";
        final String version = "2";
        ApiService2 apiService = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        // The request is subscribed on a new thread, so this method returns before the server
        // answers.
        apiService.addFeedBack(apiName, version, String.valueOf(System.currentTimeMillis()), jsonStr)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(responseHandler));
    }
}
