/*
 * Changes the mobile number bound to the signed-in user. The code and the new number join the
 * stored credentials and AppId, are serialized with hashParams and are sent via updateUserMobile
 * on a new thread. The reply, typed as ZYAddFeedBack, is handed to the handler on the Android main
 * thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYAddFeedBack;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.mobile.IAddFeedBackModel;

/**
 * Updates the mobile number bound to the current user.
 */
public class UserMobileApi implements IAddFeedBackModel {
    @Override
    public void updateMobile(String authCode, String mobile,
                              ResponseHandler<ZYAddFeedBack> handler) {
        JsonParams p = new JsonParams();
        p.put("UserGroupId", UserPrefs.getUserGroupId());
        p.put("UserAuthKey", UserPrefs.getAuthKey());
        // authCode is sent under Code and mobile under Mobile, both as the caller's strings.
        p.put("Code", authCode);
        p.put("Mobile", mobile);
        p.put("AppId", 2101);
        String json = p.hashParams(p);

        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService2.class)
                .updateUserMobile("JianLiApi.UserInfoApi.UpdateUserMobile", "2",
                        String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYAddFeedBack>(handler));
    }
}
