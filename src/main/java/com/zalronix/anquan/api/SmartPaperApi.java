/*
 * Requests a paper for one subject. The stored group id, auth key, subject id and app id are
 * encoded with encode() and sent through ApiService, not ApiService2, created from a new Retrofit
 * for the base URL. The reply is a ZYKaoDianPaperBean, the same type ChapterPaperApi returns, and
 * it reaches the handler on the main thread through RequestObserver.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.PaperLoadView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SmartPaperApi implements PaperLoadView.Presenter {
    @Override
    public void getIntelligentPaper(String subjectId, final ResponseHandler<ZYKaoDianPaperBean> handler) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.put("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.put("SubjectID", subjectId);
        jsonParams.put("AppId", 2101);
        // Encoded with no-argument encode(), as in ChapterPaperApi, rather than hashParams.
        String json = jsonParams.encode();

        // Uses the getKaoDianPaper service method that ChapterPaperApi also calls, but passes its
        // own method name string and no chapter fields.
        ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService.class).getKaoDianPaper("JianLiApi.TiKu.ZhiNengZuJuan",
                "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ZYKaoDianPaperBean>(handler));
    }
}
