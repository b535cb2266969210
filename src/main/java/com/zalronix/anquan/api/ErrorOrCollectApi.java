/*
 * Loads either the wrong-answer book or the favourites book for one subject, chosen by fenLei.
 * Both branches send the same encoded parameters through ApiService.getErrorOrCollect, version
 * "3". They differ only in operation name, so both replies arrive as ErrorOrCollectBean on the
 * main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.httpbean.ErrorOrCollectBean;

public class ErrorOrCollectApi {

    /**
     * Only the value 1 selects ErrorSbjNew; every other value, for example 0 or 2, falls through
     * to PaperShouCangNew.
     */
    public void fetchErrorOrCollect(int fenLei, int subjectId, CallbackResponseHandler<ErrorOrCollectBean> callback) {
        if (fenLei == 1) {//错题本
            JsonParams params = new JsonParams();
            params.put("UserGroupId", UserPrefs.getUserGroupId()); //组gid
            params.put("UserAuthKey", UserPrefs.getAuthKey());//用户授权码
            params.put("SubjectID", subjectId);
            params.put("AppId", 2101);
            // The content is produced by encode, while most ApiService2-based callers in this
            // package use hashParams instead.
            String content = params.encode();
            ApiService apiService = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService.class);
            apiService.getErrorOrCollect("JianLiApi.TiKuV2.ErrorSbjNew", "3", String.valueOf(System.currentTimeMillis()), content)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(callback));
        } else {//收藏本
            JsonParams params = new JsonParams();
            params.put("UserGroupId", UserPrefs.getUserGroupId()); //组gid
            params.put("UserAuthKey", UserPrefs.getAuthKey());//用户授权码
            params.put("SubjectID", subjectId);
            params.put("AppId", 2101);
            String content = params.encode();
            ApiService apiService = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService.class);
            // This is the same call as in the branch above with the favourites operation name, so
            // any change to the parameters has to be made in both branches to keep them aligned.
            apiService.getErrorOrCollect("JianLiApi.TiKuV2.PaperShouCangNew", "3", String.valueOf(System.currentTimeMillis()), content)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(callback));
        }
    }
}
