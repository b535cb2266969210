/*
 * Offers two mock-exam requests: listing contests for a subject and signing the user up for one.
 * Unlike most of these classes, it implements no contract interface and takes
 * CallbackResponseHandler callbacks. Both methods build JsonParams with the stored credentials and
 * AppId, serialize them with encode and call ApiService with a method name, "2" and a millisecond
 * timestamp. Each call runs on a new thread and reports on the Android main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYDryCompeBeanExanListBean;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;

/**
 * Loads mock exam contests and signs the user up for one.
 */
public class MockExamApi {
    public void fetchMockExamList(String subjectId, int year,
                                   CallbackResponseHandler<ZYDryCompeBeanExanListBean> handler) {
        JsonParams p = new JsonParams();
        p.put("UserGroupId", UserPrefs.getUserGroupId());
        p.put("UserAuthKey", UserPrefs.getAuthKey());
        // subjectId is a string here but an int in signUpMockExam; both are put under SubjectID.
        p.put("SubjectID", subjectId);
        // The year argument is sent under the PaperType key as an integer.
        p.put("PaperType", year);
        p.put("AppId", 2101);
        String json = p.encode();

        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .getDryCompeExamList("JianLiApi.TiKuV2.GetMoKaoDaSaiExamList", "2",
                        String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYDryCompeBeanExanListBean>(handler));
    }

    public void signUpMockExam(int subjectId, String paperName,
                                CallbackResponseHandler<EmptyBean> handler) {
        JsonParams p = new JsonParams();
        p.put("UserGroupId", UserPrefs.getUserGroupId());
        p.put("UserAuthKey", UserPrefs.getAuthKey());
        p.put("SubjectID", subjectId);
        // paperName is sent as the PaperId value, while subjectId goes out as an integer
        // SubjectID.
        p.put("PaperId", paperName);
        p.put("AppId", 2101);
        String json = p.encode();

        // The sign-up uses getEmptyResult, with the response typed as EmptyBean.
        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .getEmptyResult("JianLiApi.TiKuV2.MoKaoBaoMing", "2",
                        String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<EmptyBean>(handler));
    }
}
