/*
 * Submits a password change for the signed-in user. The current, new and confirmation passwords go
 * into a JsonParams with the stored group id, auth key and app id. The JsonParams is encoded with
 * hashParams and posted through an ApiService2 from a new Retrofit. The ZYSaveUserInfo reply
 * reaches the handler on the main thread through RequestObserver.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYSaveUserInfo;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.PasswordChangeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PasswordChangeApi implements PasswordChangeContract.Presenter {

    @Override
    public void changePassword(String originPwd, String newPwd, String confirmPwd, final ResponseHandler<ZYSaveUserInfo> handler) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.put("UserAuthKey", UserPrefs.getAuthKey());
        // The key is spelled OrginPwd; renaming it changes the field name the payload carries.
        jsonParams.put("OrginPwd", originPwd);
        jsonParams.put("NewPwd", newPwd);
        // newPwd and confirmPwd are both sent exactly as given; no comparison between them happens
        // in this method, so any match check lies with the caller or the server.
        jsonParams.put("ConfirmPwd", confirmPwd);
        jsonParams.put("AppId", 2101);
        String json = jsonParams.hashParams(jsonParams);
        ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class).updateUserPwd("JianLiApi.UserInfoApi.UpdateUserPwd",
                "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ZYSaveUserInfo>(handler));

    }
}
