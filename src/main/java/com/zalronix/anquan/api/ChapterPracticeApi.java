/*
 * Loads chapter-practice data through the shared service from ApiClient.getApiService(), not a
 * Retrofit instance built per call. Each method builds the same base parameters (group id and auth
 * key from UserPrefs, plus AppId), adds its own fields, encodes them with encode(), and subscribes
 * a RequestObserver. The request runs on a new thread and the listener is called on the main
 * thread. The methods share no state and may be called in any order.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.BackTimeBean;
import com.zalronix.anquan.httpbean.StudyItemBean2;
import com.zalronix.anquan.httpbean.ZYShouYeListBean;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.view.ChooseDialog;

public class ChapterPracticeApi implements ChooseDialog.ChapterPracticeService {

    @Override
    public void getChapterPracticeList(ResponseHandler<ZYShouYeListBean> listener) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        String json = params.encode();
        // subscribeOn puts the network work on a fresh thread and observeOn moves delivery to the
        // main thread, so the listener may touch views directly.
        ApiClient.getApiService().getShouYeList("JianLiApi.TiKu.ZhangJieLianXiShouYeListFast", "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(listener));
    }

    @Override
    public void getChapterPracticeListBySubject(ResponseHandler<StudyItemBean2> listener, int subjectId) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        // subjectId is sent exactly as given, with no range check here.
        params.put("SubjectId", subjectId);
        String json = params.encode();
        ApiClient.getApiService().getStudyItem("JianLiApi.TiKuV2.ZhangJieLianXiShouYeListFastNew", "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(listener));
    }

    @Override
    public void getBackTime(ResponseHandler<BackTimeBean> listener) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        // ExamId is the fixed string "201", not an argument, so every call sends the same value.
        params.put("ExamId", "201");
        String json = params.encode();
        ApiClient.getApiService().getBackTime("JianLiApi.TiKuV2.BackTime", "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(listener));
    }
}
