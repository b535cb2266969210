/*
 * Removes one paper of the signed-in user by sending a request built from stored credentials and
 * the paper id. The parameters are serialized with encode and passed to the deleteAppPaper service
 * call, together with a method name, a fixed "2" and the current time in milliseconds. The call
 * runs on a new thread, and the result reaches the handler on the Android main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.paperdelete.PaperDeleteContract;

/**
 * Deletes a paper record of the current user.
 */
public class AppPaperDeleteApi implements PaperDeleteContract {
    @Override
    public void deleteAppPaper(int paperId, ResponseHandler<ZYDeleteAppPaperBean> handler) {
        // Credentials are fetched from UserPrefs on every call rather than cached in this object.
        JsonParams p = new JsonParams();
        p.put("UserGroupId", UserPrefs.getUserGroupId());
        p.put("UserAuthKey", UserPrefs.getAuthKey());
        p.put("PaperId", paperId);
        p.put("AppId", 2101);
        String json = p.encode();

        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .deleteAppPaper("JianLiApi.TiKu.DeleteAppPaper", "2",
                        String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYDeleteAppPaperBean>(handler));
    }
}
