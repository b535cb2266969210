/*
 * Fetches the question list of one exam paper, and offers a filtered variant that also takes a
 * subject id plus collection and error type ids. Both methods send the stored credentials, the
 * paper id, the answering mode and the redo flag. They add OnlyError and Rid only when those
 * values are positive, then serialize with encode and call the same getPaperQuestionList endpoint.
 * The request runs on a new thread, and the handler receives the result on the Android main
 * thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYPaperQuestionListBean;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;

/**
 * Loads the question list of an exam paper.
 */
public class PaperQuestionApi {
    public void fetchPaperQuestions(int paperId, int mode, int answerType,
                                     int versionId, int errorOnly,
                                     CallbackResponseHandler<ZYPaperQuestionListBean> handler) {
        JsonParams p = new JsonParams();
        p.put("UserGroupId", UserPrefs.getUserGroupId());
        p.put("UserAuthKey", UserPrefs.getAuthKey());
        p.put("PaperId", paperId);
        p.put("ZuoTiMoShi", mode);
        p.put("IsReDo", answerType);
        // Here the subject comes from UserPrefs.getUserDirectory, whereas the filtered variant
        // takes it as an argument.
        p.put("SubjectID", UserPrefs.getUserDirectory());
        // Optional filters are only sent when set
        if (errorOnly > 0) {
            p.put("OnlyError", errorOnly);
        }
        // versionId follows the same rule: 0 or below omits Rid, while 3 sends Rid=3.
        if (versionId > 0) {
            p.put("Rid", versionId);
        }
        p.put("AppId", 2101);
        String json = p.encode();

        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .getPaperQuestionList("JianLiApi.TiKuV2.GetExamPaperQuestionList", "2",
                        String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYPaperQuestionListBean>(handler));
    }

    public void fetchPaperQuestionsFiltered(int subjectId, int paperId, int mode, int answerType,
                                             int versionId, int errorOnly,
                                             String collectType, String errorType,
                                             CallbackResponseHandler<ZYPaperQuestionListBean> handler) {
        JsonParams p = new JsonParams();
        p.put("UserGroupId", UserPrefs.getUserGroupId());
        p.put("UserAuthKey", UserPrefs.getAuthKey());
        p.put("PaperId", paperId);
        p.put("ZuoTiMoShi", mode);
        p.put("IsReDo", answerType);
        p.put("SubjectID", subjectId);
        // collectType and errorType are put on every call, with no positivity check like the one
        // applied to OnlyError and Rid.
        p.put("ShouCangTypeId", collectType);
        p.put("CuoTiTypeId", errorType);
        if (errorOnly > 0) {
            p.put("OnlyError", errorOnly);
        }
        if (versionId > 0) {
            p.put("Rid", versionId);
        }
        p.put("AppId", 2101);
        String json = p.encode();

        // Both methods call the same endpoint and differ only in the extra keys they add.
        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .getPaperQuestionList("JianLiApi.TiKuV2.GetExamPaperQuestionList", "2",
                        String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYPaperQuestionListBean>(handler));
    }
}
