/*
 * Sends two course requests: one lists audition items for an exam and subject, the other posts a
 * lesson id. Both follow the same path: put parameters into a JsonParams, encode them with
 * encodeParams, and send through a Retrofit service whose call runs on a new thread.
 * RequestObserver then hands the result to the listener on the main thread. The methods share no
 * state.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYFreeAuditionsBean;
import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.view.FreeCourseCallbacks;

public class FreeAuditionApi implements FreeCourseCallbacks.FreeCourseLoader {
    @Override
    public void loadAuditions(String examId, int subjectId, ResponseHandler<ZYFreeAuditionsBean> listener) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        // These keys end in a capital D (SubjectID, ExamID), unlike the SubjectId used in
        // ErrorSubjectApi and ChapterPracticeApi; each endpoint receives the spelling written
        // here.
        params.put("SubjectID", subjectId);
        params.put("ExamID", examId);
        params.put("AppId", 2101);
        String json = params.encodeParams(params);
        ApiClient.createRetrofit("https://api.exam-service.example/app/api/").create(ApiService2.class)
                .getFreeAuditions("JianLiApi.KeCheng.ShiTingKe", "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(listener));
    }

    @Override
    public void loadFreeClasses(int lessonId, ResponseHandler<ZYFreeClassBean> listener) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("LessonID", lessonId);
        params.put("AppId", 2101);
        String json = params.encodeParams(params);
        // The response is parsed as ZYFreeClassBean, the same type FreeClassApi.loadFreeClasses
        // returns from a different endpoint.
        ApiClient.createRetrofit("http://api.exam-service.example/app/api/").create(ApiService2.class)
                .getFreeClass("JianLiApi.KeCheng.ShiTingCiShuAdd", "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(listener));
    }
}
