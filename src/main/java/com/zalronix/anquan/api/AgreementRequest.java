/*
 * Requests the current user's agreement data from the server through ApiService.getAgreement,
 * either as a status check or as the agreement text. Both methods build the same parameters from
 * UserPrefs, encode them into one string, pass the current time as a separate argument and deliver
 * the result to the caller's handler through RequestObserver on the Android main thread. The two
 * methods differ only in the method-name string sent as the first argument.
 */
package com.zalronix.anquan.api;

import io.reactivex.schedulers.Schedulers;
import com.zalronix.anquan.data.ApiService;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.httpbean.AgreementBean;

public class AgreementRequest {

    public void fetchAgreementStatus(CallbackResponseHandler<AgreementBean> handler) {
        final JsonParams params = new JsonParams();

        // The group id and auth key are read from UserPrefs at call time, so each request carries
        // whatever UserPrefs holds at that moment.
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);

        String hashParams = params.encode();

        // A new Retrofit service is built on every call rather than kept in a field.
        ApiService service = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService.class);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // subscribeOn puts the network work on a fresh thread and observeOn hands results back to
        // the main thread, so the handler may update views.
        service.getAgreement("Common.Users.GetIsAgreeApp", "1", timeStamp,  hashParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver(handler));
    }

    public void fetchAgreementText(CallbackResponseHandler<AgreementBean> handler) {
        final JsonParams params = new JsonParams();

        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);

        String hashParams = params.encode();

        ApiService service = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService.class);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // Same request as fetchAgreementStatus except for the method name sent to the server.
        service.getAgreement("Common.Users.AgreementApp", "1", timeStamp,  hashParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver(handler));
    }
}
