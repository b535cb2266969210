/*
 * Three requests about mock-exam rankings for one subject share one recipe. The stored
 * credentials, the app id, EDirID "6" and the subject id are reduced by hashParams and posted
 * through ApiService2, version "2". fetchMyModeRank calls MoKaoOrder, fetchAllModeRank calls
 * MoKaoOrderAll and fetchModeShare calls Share. The three methods are independent and need no call
 * order, and each delivers its own bean type to its callback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.httpbean.AllModeRankBean;
import com.zalronix.anquan.httpbean.ModeShareBean;
import com.zalronix.anquan.httpbean.MyModeRankBean;

public class ModeRankApi {

    /**
     * Returns the caller's own ranking data as MyModeRankBean; the subjectId string is forwarded
     * unchanged under SubjectID.
     */
    public void fetchMyModeRank(String subjectId, CallbackResponseHandler<MyModeRankBean> callback) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId()); //组gid
        params.put("UserAuthKey", UserPrefs.getAuthKey());//用户授权码
        params.put("AppId", 2101);
        // EDirID is fixed at "6" in all three methods; changing it in one but not the others would
        // make their requests disagree.
        params.put("EDirID", "6");
        params.put("SubjectID", subjectId);
        String content = params.hashParams(params);

        ApiService2 apiService = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        apiService.getMyModeRank("JianLiApi.TiKuV2.MoKaoOrder", "2", String.valueOf(System.currentTimeMillis()), content)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(callback));
    }

    /**
     * Builds exactly the same parameters as fetchMyModeRank; only the operation name and the reply
     * type AllModeRankBean differ.
     */
    public void fetchAllModeRank(String subjectId, CallbackResponseHandler<AllModeRankBean> callback) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId()); //组gid
        params.put("UserAuthKey", UserPrefs.getAuthKey());//用户授权码
        params.put("AppId", 2101);

        params.put("EDirID", "6");
        params.put("SubjectID", subjectId);
        String content = params.hashParams(params);

        ApiService2 apiService = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        apiService.getAllModeRank("JianLiApi.TiKuV2.MoKaoOrderAll", "2", String.valueOf(System.currentTimeMillis()), content)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(callback));

    }

    /**
     * Sends the same parameters again, this time to the Share operation; the reply arrives as
     * ModeShareBean.
     */
    public void fetchModeShare(String subjectId, CallbackResponseHandler<ModeShareBean> callback) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId()); //组gid
        params.put("UserAuthKey", UserPrefs.getAuthKey());//用户授权码
        params.put("AppId", 2101);

        params.put("EDirID", "6");
        params.put("SubjectID", subjectId);
        String content = params.hashParams(params);

        ApiService2 apiService = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);

        // Each method builds its own Retrofit and proxy, so the three calls share no client state
        // in this class.
        apiService.getModeShare("JianLiApi.TiKuV2.Share", "2", String.valueOf(System.currentTimeMillis()), content)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(callback));

    }
}
