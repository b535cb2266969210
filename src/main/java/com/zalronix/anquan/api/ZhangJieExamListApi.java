/*
 * Requests the chapter-practice paper list for a directory and subject. The stored credentials,
 * eDirId, subjectId, an empty PaperType and the app id are reduced by hashParams. The content goes
 * through the shared ApiClient.getApiService proxy to ZhangJieLianXiListFast, and the bean is
 * delivered to the callback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.httpbean.ZYZhangJieExamListBean;

public class ZhangJieExamListApi {
    public void fetchZhangJieExamList(String eDirId, int subjectId, CallbackResponseHandler<ZYZhangJieExamListBean> callback) {

        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId()); //组gid
        params.put("UserAuthKey", UserPrefs.getAuthKey());//用户授权码
        params.put("EDirID", eDirId);
        params.put("SubjectID", subjectId);
        // PaperType is sent as an empty string on every call, so callers cannot choose it.
        params.put("PaperType", "");//试卷类型
        params.put("AppId", 2101);
        String content = params.hashParams(params);
        // Like BackTimeApi, this uses the shared service rather than building a Retrofit per call.
        ApiClient.getApiService().getZhangJieExamList("JianLiApi.TiKu.ZhangJieLianXiListFast", "2", String.valueOf(System.currentTimeMillis()), content)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(callback));
    }
}
