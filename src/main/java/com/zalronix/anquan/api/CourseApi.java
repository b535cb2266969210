/*
 * Handles two course requests: fetching recommended course items for a subject and booking a live
 * class. Both add the stored credentials and AppId to JsonParams, serialize them with hashParams
 * and call an ApiService2 endpoint with a method name, a fixed "2" and a millisecond timestamp.
 * The call runs on a new thread, and the result is observed on the Android main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYCurriculumBean;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.network.RetrofitFactory;
import com.zalronix.anquan.view.CourseListView.CourseContract;

/**
 * Loads recommended courses and books live class reservations.
 */
public class CourseApi implements CourseContract {
    @Override
    public void fetchRecommendedShops(String subjectId, String shopType, String pageIndex,
                                       ResponseHandler<ZYCurriculumBean> handler) {
        JsonParams p = new JsonParams();
        p.put("UserGroupId", UserPrefs.getUserGroupId());
        p.put("UserAuthKey", UserPrefs.getAuthKey());
        // The exam id is fixed to "201" and paging is fixed to page 1 with size 100, so one call
        // asks for up to 100 items.
        p.put("ExamId", "201");
        p.put("SubjectId", subjectId);
        p.put("PageIndex", 1);
        p.put("PageSize", 100);
        p.put("AppId", 2101);
        String json = p.hashParams(p);

        // This request is built through RetrofitFactory, while every other request in these
        // classes goes through ApiClient.
        RetrofitFactory.createRetrofit("https://api.example/api/")
                .create(ApiService2.class)
                .getShouYeTuiJianShop("Common.KeCheng.GetShouYeTuiJianShop", "2",
                        String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYCurriculumBean>(handler));
    }

    @Override
    public void reserveLiveClass(String subjectId, int examId,
                                  ResponseHandler<EmptyBean> handler) {
        JsonParams p = new JsonParams();
        p.put("UserGroupId", UserPrefs.getUserGroupId());
        p.put("UserAuthKey", UserPrefs.getAuthKey());
        // The subjectId argument is sent as LiveClassId, and examId is sent as TypeId.
        p.put("LiveClassId", subjectId);
        p.put("TypeId", examId);
        p.put("AppId", 2101);
        String json = p.hashParams(p);
        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService2.class)
                .insertYuYue("JianLiApi.KeChengV2.InsertYuYue", "2",
                        String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<EmptyBean>(handler));
    }
}
