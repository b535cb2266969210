/*
 * Requests the paper list for a subject and paper type from GetLiNianZhenTIExamList, version "3".
 * The stored credentials, SubjectID, an empty EDirID, PaperType and the app id are encoded with
 * encode and sent via ApiService.getPaperList. The PaperListBean reply is delivered to the
 * callback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.httpbean.PaperListBean;

public class LiNianExamListApi {
    public void fetchLiNianExamList(int subjectId, int paperType, CallbackResponseHandler<PaperListBean> callback) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId()); //组gid
        params.put("UserAuthKey", UserPrefs.getAuthKey());//用户授权码
        params.put("SubjectID", subjectId);
        // EDirID is always sent as an empty string, so the key is present even though no value is
        // chosen.
        params.put("EDirID", "");
        params.put("PaperType", paperType);
        params.put("AppId", 2101);

        String content = params.encode();
        ApiService apiService = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService.class);
        // This operation uses version "3", while most operations in these classes use "2".
        apiService.getPaperList("JianLiApi.TiKu.GetLiNianZhenTIExamList", "3", String.valueOf(System.currentTimeMillis()), content)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(callback));
    }
}
