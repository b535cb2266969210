/*
 * Requests a paper for one subject and two chapter values. The stored user group id and auth key,
 * the three arguments and the app id go into a JsonParams, which is encoded and passed to the
 * service's getKaoDianPaper. A RequestObserver then hands the ZYKaoDianPaperBean reply to the
 * caller's handler on the Android main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.KaoDianPaperContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChapterPaperApi implements KaoDianPaperContract.Model {
    @Override
    public void getChapterPaper(String subjectId, String chapterOne, String chapterTwo, final ResponseHandler<ZYKaoDianPaperBean> handler) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.put("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.put("SubjectID", subjectId);
        jsonParams.put("ZhangJieOne", chapterOne);
        jsonParams.put("ZhangJieTwo", chapterTwo);
        jsonParams.put("AppId", 2101);
        // encode() is called with no argument, unlike the hashParams and encodeParams forms used
        // by the other request classes; the string it returns is the whole payload.
        String json = jsonParams.encode();

        // The service comes from ApiClient.getApiService() rather than from a Retrofit built for a
        // base URL. subscribeOn puts the network call on an io thread wherever it sits in the
        // chain, and observeOn moves delivery to the main thread.
        ApiClient.getApiService().getKaoDianPaper("JianLiApi.TiKuV2.ZhangJieZuJuan",
                "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ZYKaoDianPaperBean>(handler));
    }
}
