/*
 * Loads the signed-in user's live courses for one exam. The stored group id, auth key, the
 * subjectId argument and the app id are encoded with hashParams. The string is sent through an
 * ApiService2 created by RetrofitFactory, and RequestObserver passes the ZYMyLiveClassBean reply
 * to the caller's handler on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYMyLiveClassBean;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.network.RetrofitFactory;
import com.zalronix.anquan.view.MyLiveClassContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyLiveClassApi implements MyLiveClassContract.Model {
    @Override
    public void getMyLiveClass(String subjectId, final ResponseHandler<ZYMyLiveClassBean> handler) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.put("UserAuthKey", UserPrefs.getAuthKey());
        // The subjectId parameter is sent under the key ExamID, the same key RecordingPlaybackApi
        // fills from its examid argument.
        jsonParams.put("ExamID", subjectId);
        jsonParams.put("AppId", 2101);
        String json = jsonParams.hashParams(jsonParams);
        RetrofitFactory.createRetrofit("https://api.example/app/api/")
                .create(ApiService2.class).getMyLiveClass("JianLiApi.KeChengV2.MyKeChengZhiBo",
                "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ZYMyLiveClassBean>(handler));
    }
}
