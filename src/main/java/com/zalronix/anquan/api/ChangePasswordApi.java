/*
 * Submits a password change keyed by user name and verification code. The three inputs, the app id
 * and a millisecond timestamp are encoded by encodeParams. The result is posted to the
 * Android.Auth.ChangePassword operation, version "1", through ApiService2.sendAuthRequest.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;
import com.zalronix.anquan.view.ChangePasswordContract;

public class ChangePasswordApi implements ChangePasswordContract.IChangePasswordModel {
    @Override
    public void changePassword(String userName, String xyCode, String newPassword, ResponseHandler<ZYZhaoHuiPassword> responseHandler) {
        JsonParams params = new JsonParams();
        params.put("UserName", userName);
        params.put("XiaoYanMa", xyCode);
        params.put("Password", newPassword);
        params.put("AppId", 2101);
        // No stored group id or auth key is read here; the caller's user name and code identify
        // the account.
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String content = params.encodeParams(params);
        ApiService2 apiService = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        // sendAuthRequest takes no separate timestamp argument, which is why the timestamp is
        // placed inside the parameters above.
        apiService.sendAuthRequest("Android.Auth.ChangePassword", "1", content)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(responseHandler));
    }
}
