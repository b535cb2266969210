/*
 * Asks the server about one message by id for the signed-in user. The stored group id, auth key,
 * the message id as XiaoXiId, and the app id go into a JsonParams, which hashParams turns into the
 * request string. The request goes through ApiService2's post method on an io thread.
 * RequestObserver delivers the ZYIsTranslate result to the handler on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYIsTranslate;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.MessageReadContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageReadCheckApi implements MessageReadContract.Presenter {
    @Override
    public void checkMessageRead(String messageId, final ResponseHandler<ZYIsTranslate> handler) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.put("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.put("XiaoXiId",messageId);
        jsonParams.put("AppId", 2101);
        String json = jsonParams.hashParams(jsonParams);

        // Unlike its sibling classes, this call uses the service method named post, so the
        // endpoint is chosen only by the method name string passed first.
        ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class).post("JianLiApi.UserInfoApi.IsChaKan",
                "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ZYIsTranslate>(handler));
    }
}
