/*
 * Loads two lists for a directory and subject of the signed-in user: collected papers and the exam
 * record history. Both methods send the stored credentials, the directory type, the subject id and
 * a type value, then serialize with hashParams. They call an ApiService2 endpoint with a method
 * name, a short string argument and a millisecond timestamp. The work runs on a new thread, and
 * RequestObserver delivers the typed result to the handler on the Android main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYCollectionDetails;
import com.zalronix.anquan.httpbean.ZYHistoricalTest;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.ICollectionDetailsModel;

/**
 * Loads collected papers and the exam record list.
 */
public class PaperRecordApi implements ICollectionDetailsModel {
    @Override
    public void fetchCollectionDetails(String directoryType, int subjectId, int type,
                                        ResponseHandler<ZYCollectionDetails> handler) {
        JsonParams p = new JsonParams();
        p.put("UserGroupId", UserPrefs.getUserGroupId());
        p.put("UserAuthKey", UserPrefs.getAuthKey());
        p.put("Directory", directoryType);
        p.put("SubjectId", subjectId);
        // The single type argument fills both PaperType and FenLei, so type 2 sends 2 under each
        // key.
        p.put("PaperType", type);
        p.put("FenLei", type);
        p.put("AppId", 2101);
        String json = p.hashParams(p);

        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService2.class)
                .getPaperShouCang("JianLiApi.UserInfoApi.PaperShouCang", "2",
                        String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYCollectionDetails>(handler));
    }

    @Override
    public void fetchExamRecordList(String directoryType, int subjectId, int type,
                                     ResponseHandler<ZYHistoricalTest> handler) {
        JsonParams p = new JsonParams();
        p.put("UserGroupId", UserPrefs.getUserGroupId());
        p.put("UserAuthKey", UserPrefs.getAuthKey());
        p.put("Directory", directoryType);
        p.put("SubjectId", subjectId);
        // Unlike the collection request, only PaperType carries the type here, and FenLei is not
        // sent.
        p.put("PaperType", type);
        p.put("AppId", 2101);
        String json = p.hashParams(p);

        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService2.class)
                .getExamRecordList("JianLiApi.UserInfoApi.GetExamRecordList", "3",
                        String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYHistoricalTest>(handler));
    }
}
