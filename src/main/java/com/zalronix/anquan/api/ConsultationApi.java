/*
 * Provides two list requests for consultation content that send no stored credentials: a paged
 * article list and a recommendation list, both keyed by a location value. Each method packs its
 * arguments into JsonParams, serializes them with hashParams and calls a different ApiService2
 * endpoint. Each call also passes a method name, a fixed "2" and a millisecond timestamp. The
 * network work runs on a new thread, and the handler is invoked on the Android main thread.
 */
package com.zalronix.anquan.api;

import android.content.Context;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.httpbean.ZYFragmentConsultation;
import com.zalronix.anquan.httpbean.ZYRecommendation;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.consultation.ConsultationContract;

/**
 * Loads consultation articles and hot recommendations.
 */
public class ConsultationApi implements ConsultationContract {
    @Override
    public void fetchConsultationList(Context context, String location, String pageIndex,
                                       String pageSize, ResponseHandler<ZYFragmentConsultation> handler) {
        // No UserGroupId or UserAuthKey is added, so this request carries nothing about who is
        // signed in.
        JsonParams p = new JsonParams();
        p.put("WeiZhi", location);
        // Paging values are sent as the caller's strings without conversion to numbers; for
        // example pageIndex "1" and pageSize "10".
        p.put("PageIndex", pageIndex);
        p.put("PageSize", pageSize);
        p.put("AppId", 2101);
        String json = p.hashParams(p);
        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService2.class)
                .getZiXunData("JianLiApi.Product.GetZiXunData", "2",
                        String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYFragmentConsultation>(handler));
    }

    @Override
    public void fetchRecommendations(Context context, String location,
                                      ResponseHandler<ZYRecommendation> handler) {
        // This uses the same location key as the article list but has no paging keys.
        JsonParams p = new JsonParams();
        p.put("WeiZhi", location);
        p.put("AppId", 2101);
        String json = p.hashParams(p);
        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService2.class)
                .getReMenTuiJian("JianLiApi.Product.ReMenTuiJian", "2",
                        String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYRecommendation>(handler));
    }
}
