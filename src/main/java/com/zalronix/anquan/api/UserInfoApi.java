/*
 * Fetches the user's profile and study statistics for the group id and auth key stored in
 * UserPrefs. Each method builds the group id, auth key and AppId, optionally adds SubjectId,
 * encodes the parameters, and sends them through a Retrofit service. The call runs on a new thread
 * and the listener fires on the main thread. The two getStudyInfo overloads call the same endpoint
 * and differ only by the SubjectId entry.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.StudyInfoBean;
import com.zalronix.anquan.httpbean.ZYGetUserInfo;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.view.UserInfoCallbacks;

public class UserInfoApi implements UserInfoCallbacks.UserInfoService {

    @Override
    public void getUserInfo(final ResponseHandler<ZYGetUserInfo> listener) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        // The profile request uses hashParams, while both study-info requests below use
        // encodeParams; each endpoint gets its own encoding.
        String json = params.hashParams(params);

        ApiClient.createRetrofit("https://api.exam-service.example/app/api/").create(ApiService2.class)
                .getUserInfo("JianLiApi.UserInfoApi.GetUserInfor", "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(listener));
    }

    @Override
    public void getStudyInfo(ResponseHandler<StudyInfoBean> listener) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        String json = params.encodeParams(params);
        // Sends the same endpoint name as the subject-filtered overload below, so the response
        // type is StudyInfoBean in both cases.
        ApiClient.createRetrofit("https://api.exam-service.example/app/api/").create(ApiService2.class)
                .getStudyInfo("JianLiApi.UserInfoApiV2.GetStudyInfor", "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(listener));
    }

    // 学习报告：只统计该科目
    public void getStudyInfo(int subjectId, ResponseHandler<StudyInfoBean> listener) {
        // Builds the same three base fields as the overload above; the SubjectId added next is the
        // only difference in the request.
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        // subjectId goes out as an int without checks; the overload above omits this key entirely.
        params.put("SubjectId", subjectId);
        String json = params.encodeParams(params);
        // Runs on a new thread with delivery on the main thread, exactly like the other overload.
        ApiClient.createRetrofit("https://api.exam-service.example/app/api/").create(ApiService2.class)
                .getStudyInfo("JianLiApi.UserInfoApiV2.GetStudyInfor", "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(listener));
    }
}
