/*
 * Builds two requests for the logged-in user, taking the group id and auth key from the stored
 * preferences, and sends them through a Retrofit client created per call. Each call runs on a new
 * thread and delivers its result on the main thread, passing it to the caller's handler through
 * RequestObserver. The head image and the profile differ only in the fields sent and in how the
 * request is framed.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYSaveImageBean;
import com.zalronix.anquan.httpbean.ZYSaveUserInfo;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.MultipartParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.ConfirmDialog2;

import okhttp3.RequestBody;

import java.util.Map;

/**
 * 个人资料：头像（Base64）和个人信息，都为当前登录的用户保存
 */
public class PersonalDataApi implements ConfirmDialog2.Model {

    /**
     * The Base64 text is far too long for a query, so this one goes as a multipart post whose
     * parts carry method, v, timestamp and req.
     */
    @Override
    public void uploadHeadImage(String imageBase64, ResponseHandler<ZYSaveImageBean> handler) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("HeadImage", imageBase64);
        params.put("AppId", 2101);
        // hashParams turns the collected fields into the string sent as req, so every field must
        // be put before this call to be included.
        String json = params.hashParams(params);
        // The timestamp is the current time in milliseconds, read when the parts are built.
        Map<String, RequestBody> map = MultipartParams.getInstance()
                .addPart("method", "JianLiApi.UserInfoApi.SaveHeadImage")
                .addPart("v", "2")
                .addPart("timestamp", String.valueOf(System.currentTimeMillis()))
                .addPart("req", json)
                .getParts();
        ApiClient.createRetrofit("https://api.exam-service.example/app/api/").create(ApiService2.class)
                .uploadHeadImage(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYSaveImageBean>(handler));
    }

    /**
     * Education and working years go as the ids of the chosen options, sex as "0"/"1"/"2" and age
     * as 19/17/0, as the profile screen codes them.
     */
    @Override
    public void saveUserInfo(String nickName, String xueLiId, String sex, String workNianXianId, int age, ResponseHandler<ZYSaveUserInfo> handler) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("NickName", nickName);
        params.put("XueLiId", xueLiId);
        params.put("Sex", sex);
        params.put("WorkNianXianId", workNianXianId);
        params.put("Age", age);
        params.put("AppId", 2101);
        String json = params.hashParams(params);
        // Here the method name, version, timestamp and req go as separate arguments of one call
        // instead of multipart parts.
        ApiClient.createRetrofit("https://api.exam-service.example/app/api/").create(ApiService2.class)
                .saveUserInfo("JianLiApi.UserInfoApi.UpdateUserInfor", "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYSaveUserInfo>(handler));
    }
}
