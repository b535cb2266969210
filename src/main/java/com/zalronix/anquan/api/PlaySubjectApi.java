/*
 * Fetches the exam papers attached to one lesson. lessonId, the stored credentials and the app id
 * are reduced by hashParams and sent to GetTExamPaperListByLessonClassId through
 * ApiService.getPlaySubject. The PaperSubjectBean reply is handed to the callback on the main
 * thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.httpbean.PlaySubjectBean;

public class PlaySubjectApi {

    /**
     * The request starts on a new thread, and this method returns at once without a result.
     */
    public void fetchPlaySubjects(String lessonId, int sbjType, CallbackResponseHandler<PlaySubjectBean>callback){

        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId()); //组gid
        params.put("UserAuthKey", UserPrefs.getAuthKey());//用户授权码
        params.put("AppId", 2101);
        params.put("LessonId",lessonId);
        // hashParams runs after LessonId has been added, so all four keys are included in the
        // content.
        String content = params.hashParams(params);
        ApiService apiService = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService.class);

        apiService.getPlaySubject("JianLiApi.KeChengV2.GetTExamPaperListByLessonClassId", "2", String.valueOf(System.currentTimeMillis()), content)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(callback));
    }
}
