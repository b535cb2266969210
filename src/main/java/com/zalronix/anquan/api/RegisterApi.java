/*
 * Both requests collect their fields into JsonParams, encode them and send them with a method
 * name, version "1" and a timestamp through a Retrofit client made per call. Work runs on the io
 * scheduler and the result reaches the handler on the main thread via RequestObserver. The two
 * differ only in method name and fields.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.httpbean.ZYRegisterBean;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.RegisterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Registration and password reset, both checked against the SMS code the server sent. Reads no
 * stored credentials.
 */
public class RegisterApi implements RegisterContract.Model {

    @Override
    public void register(String mobile, String code, String password, String loginTypeId, String modal, String deviceId, String likeClass, String channel, ResponseHandler<ZYRegisterBean> handler) {
        JsonParams params = new JsonParams();
        params.put("Mobile", mobile);
        params.put("Code", code);
        params.put("Password", password);
        params.put("LoginTypeId", loginTypeId);
        params.put("Modal", modal);
        params.put("DeviceId", deviceId);
        params.put("LikeClass", likeClass);
        params.put("QuDaoBao", channel);
        params.put("AppId", 2101);
        // encodeParams produces the req string here, not the hashParams used by the profile
        // requests.
        String json = params.encodeParams(params);
        ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class)
                .sendRegisterRequest("Android.Users.Register", "1", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ZYRegisterBean>(handler));
    }

    /**
     * Same request as ChangePasswordApi: UserName, the code under XiaoYanMa and the new password.
     */
    @Override
    public void resetPassword(String mobile, String code, String password, ResponseHandler<ZYRegisterBean> handler) {
        JsonParams params = new JsonParams();
        params.put("UserName", mobile);
        params.put("XiaoYanMa", code);
        params.put("Password", password);
        params.put("AppId", 2101);
        // The fields carry their own TimeStamp besides the outer timestamp argument; the two come
        // from separate clock reads and can differ by a few milliseconds.
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String json = params.encodeParams(params);
        ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class)
                .sendRegisterRequest("Android.Auth.ChangePassword", "1", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ZYRegisterBean>(handler));
    }
}
