/*
 * Requests the consultation articles collected by the signed-in user, who is identified only by
 * the stored group id and auth key. The params are serialized with encodeParams and sent via the
 * getZiXunShouCang call on a new thread. RequestObserver passes the outcome to the handler on the
 * Android main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYConsultation;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.consultationcollection.ConsultationCollectionContract;

/**
 * Loads the consultation articles the user has collected.
 */
public class ConsultationCollectionApi implements ConsultationCollectionContract {
    @Override
    public void fetchConsultationCollection(ResponseHandler<ZYConsultation> handler) {
        JsonParams p = new JsonParams();
        p.put("UserGroupId", UserPrefs.getUserGroupId());
        p.put("UserAuthKey", UserPrefs.getAuthKey());
        p.put("AppId", 2101);
        // The request takes no paging or filter arguments, so the body holds just the two
        // credentials and AppId.
        String json = p.encodeParams(p);

        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService2.class)
                .getZiXunShouCang("JianLiApi.UserInfoApi.ZiXunShouCang", "2",
                        String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYConsultation>(handler));
    }
}
