/*
 * Asks GetWeiWanCheng for unfinished-exam data. The request carries the stored credentials, a
 * fixed EDirId, the app id, the caller's value as SubjectID and a login flag. These are encoded
 * with encode and sent through ApiService.getWeiWanCheng. The reply is passed to the handler on
 * the main thread.
 */
package com.zalronix.anquan.api;

import android.text.TextUtils;

import com.zalronix.anquan.data.ApiService;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;

public class UnfinishedExamApi {

    /**
     * ResponseHandler is used raw here, so the reply type is not checked at compile time.
     */
    public void fetchUnfinished(String eDirId, ResponseHandler callback) {
        JsonParams params = new JsonParams();

        // Both values are read once into locals because they feed the parameter map and the login
        // check below.
        String usergroupId = UserPrefs.getUserGroupId();
        String authKey = UserPrefs.getAuthKey();

        params.put("UserGroupId", usergroupId);
        params.put("UserAuthKey", authKey);
        params.put("EDirId", "201");
        params.put("AppId", 2101);
        params.put("SubjectID", eDirId);

        // logged in only when both the group id and the auth key are present
        if (TextUtils.isEmpty(usergroupId) || TextUtils.isEmpty(authKey)) {
            // TextUtils.isEmpty treats null and "" alike; for example, a group id of "12" with an
            // empty auth key sends IsDengLu 0.
            params.put("IsDengLu", 0);
        } else {
            params.put("IsDengLu", 1);
        }

        // The flag is put before encode runs, so it is always part of the content.
        String jsonString = params.encode();

        ApiService apiService = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService.class);
        apiService.getWeiWanCheng("JianLiApi.TiKuV2.GetWeiWanCheng", "2", String.valueOf(System.currentTimeMillis()), jsonString)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(callback));
    }
}
