/*
 * Three account-verification requests go through ApiService2, each with encodeParams-built content
 * and version "1". sendSms posts a mobile number and SMS type to Android.Users.SendSMS via
 * sendAuthRequest. checkUserId posts the stored credentials to Common.APP.CheckUserId via
 * sendUserIdRequest. deleteUser posts the credentials plus two caller values to
 * Common.APP.DeleteUserId, also via sendUserIdRequest. All replies arrive as ZYZhaoHuiPassword on
 * the main thread, and the methods share no state.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;
import com.zalronix.anquan.view.FindPasswordContract;

public class UserVerifyApi implements FindPasswordContract.IFindPasswordModel {
    /**
     * Sends only Mobile and Type: no stored credentials, app id or timestamp.
     */
    @Override
    public void sendSms(int smsType, String mobile, ResponseHandler<ZYZhaoHuiPassword> responseHandler) {
        JsonParams params = new JsonParams();
        params.put("Mobile", mobile);
        params.put("Type", smsType);
        String content = params.encodeParams(params);
        ApiService2 apiService = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        // sendAuthRequest takes no timestamp argument, unlike sendUserIdRequest below.
        apiService.sendAuthRequest("Android.Users.SendSMS", "1", content)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(responseHandler));
    }

    /**
     * Carries a timestamp both inside the content and as the separate argument of
     * sendUserIdRequest. The two are read at different moments, so they can differ by a few
     * milliseconds.
     */
    @Override
    public void checkUserId(ResponseHandler<ZYZhaoHuiPassword> zyZhaoHuiPasswordResponseHandler) {
        JsonParams params = new JsonParams();
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId",2101);
        String content = params.encodeParams(params);
        ApiService2 apiService = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        apiService.sendUserIdRequest("Common.APP.CheckUserId", "1", String.valueOf(System.currentTimeMillis()), content)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(zyZhaoHuiPasswordResponseHandler));
    }

    /**
     * checkCode goes out as Code, alongside the stored credentials, the app id and a timestamp.
     */
    @Override
    public void deleteUser(String checkCode, String password, ResponseHandler<ZYZhaoHuiPassword> responseHandler) {
        JsonParams params = new JsonParams();
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("Mobile", password);
        params.put("Code", checkCode);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId",2101);
        String content = params.encodeParams(params);

        ApiService2 apiService = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        // Uses the same method, version and timestamp handling as checkUserId; only the operation
        // name and the extra fields differ.
        apiService.sendUserIdRequest("Common.APP.DeleteUserId", "1", String.valueOf(System.currentTimeMillis()), content)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(responseHandler));
    }

}
