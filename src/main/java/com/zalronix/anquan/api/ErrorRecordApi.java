/*
 * Deletes one error record of the signed-in user. The record id and a table name are combined with
 * the stored credentials, serialized with hashParams and posted via the deleteErrorRecord call on
 * a new thread. The outcome is passed to the handler on the Android main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.RequestListeners.ErrorRecordContract;

/**
 * Deletes an error record of the current user.
 */
public class ErrorRecordApi implements ErrorRecordContract {
    @Override
    public void deleteErrorRecord(String recordId, String chapterId,
                                   ResponseHandler<ZYAddressDelete> handler) {
        JsonParams p = new JsonParams();
        p.put("UserGroupId", UserPrefs.getUserGroupId());
        p.put("UserAuthKey", UserPrefs.getAuthKey());
        p.put("RId", recordId);
        // chapterId is sent under the TableName key and recordId under RId, both as strings.
        p.put("TableName", chapterId);
        p.put("AppId", 2101);
        String json = p.hashParams(p);

        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService2.class)
                .deleteErrorRecord("JianLiApi.UserInfoApi.DeleteErrorRecord", "2",
                        String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYAddressDelete>(handler));
    }
}
