/*
 * Asks the server to verify a password for the signed-in user. The password joins the stored group
 * id, auth key and AppId in JsonParams, is serialized with hashParams and is sent through
 * confirmThePassword on a new thread. The reply, typed as ZYAddressDelete, reaches the handler on
 * the Android main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.password.IAddressRemoveModel;

/**
 * Checks the current user's password with the server.
 */
public class PasswordConfirmApi implements IAddressRemoveModel {
    @Override
    public void confirmPassword(String password, ResponseHandler<ZYAddressDelete> handler) {
        JsonParams p = new JsonParams();
        p.put("UserGroupId", UserPrefs.getUserGroupId());
        p.put("UserAuthKey", UserPrefs.getAuthKey());
        // This method puts the password string into the params unchanged.
        p.put("Password", password);
        p.put("AppId", 2101);
        String json = p.hashParams(p);

        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService2.class)
                .confirmThePassword("JianLiApi.UserInfoApi.ConfirmThePassword", "2",
                        String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYAddressDelete>(handler));
    }
}
