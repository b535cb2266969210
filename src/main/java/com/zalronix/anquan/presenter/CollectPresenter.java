/*
 * Adds a question to the user's favourites or removes it. Each method shows loading and builds a
 * JSON body from the stored credentials and the given ids. It sends the body on a new thread and
 * receives the reply on the main thread. Both methods skip everything when the callback is null.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.data.ApiService;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYDeleteShiTiShouCangBean;
import com.zalronix.anquan.httpbean.ZYShiTiShouCangBean;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResultCallback;

/**
 * 试题收藏与取消收藏。结果带着题目id（tag）回到onSuccessWithTag，页面据此更新那道题
 */
public class CollectPresenter extends BasePresenter {

    /**
     * A null callback makes both methods do nothing, not even show loading.
     */
    public CollectPresenter(ResultCallback request) {
        this.request = request;
    }

    /**
     * paperType and subjectId are sent only when adding; a removal needs only the favourite id and
     * the question id.
     */
    public void addCollection(int paperId, int sbjId, int paperType, int subjectId) {
        if (request != null) {
            request.showLoading();
            JsonParams params = new JsonParams();
            params.put("UserGroupId", UserPrefs.getUserGroupId());
            params.put("UserAuthKey", UserPrefs.getAuthKey());
            params.put("PaperId", paperId);
            params.put("SbjId", sbjId);
            params.put("PaperType", paperType);
            params.put("SubjectId", subjectId);
            params.put("AppId", 2101);
            String json = params.encode();
            ApiClient.createRetrofit("https://api.example/api/").create(ApiService.class)
                    .getShiTiShouCang("JianLiApi.TiKuV2.ShiTiShouCang", "2", String.valueOf(System.currentTimeMillis()), json)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .subscribeWith(new RequestObserver<ZYShiTiShouCangBean>(new CallbackResponseHandler<ZYShiTiShouCangBean>(sbjId, request)));
        }
    }

    /**
     * shouCangId names the stored favourite to delete; sbjId is sent as well and again travels
     * with the reply.
     */
    public void cancelCollection(int shouCangId, int sbjId) {
        if (request != null) {
            request.showLoading();
            JsonParams params = new JsonParams();
            params.put("UserGroupId", UserPrefs.getUserGroupId());
            params.put("UserAuthKey", UserPrefs.getAuthKey());
            params.put("ShouCangId", shouCangId);
            params.put("SbjId", sbjId);
            params.put("AppId", 2101);
            String json = params.encode();
            ApiClient.createRetrofit("https://api.example/api/").create(ApiService.class)
                    .deleteShiTiShouCang("JianLiApi.TiKuV2.DeleteShiTiShouCang", "2", String.valueOf(System.currentTimeMillis()), json)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .subscribeWith(new RequestObserver<ZYDeleteShiTiShouCangBean>(new CallbackResponseHandler<ZYDeleteShiTiShouCangBean>(sbjId, request)));
        }
    }
}
