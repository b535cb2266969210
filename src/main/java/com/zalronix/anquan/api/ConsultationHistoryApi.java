/*
 * Retrieves the consultation history list for the user whose ids are stored in UserPrefs, and
 * returns it to the listener as ZYConsultationHistroy. It builds the group id, auth key and AppId,
 * encodes them with hashParams, and sends them through a Retrofit service. The call runs on a new
 * thread and the listener is invoked on the Android main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYConsultationHistroy;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.view.SelectionBar;

public class ConsultationHistoryApi implements SelectionBar.ConsultationHistoryService {

    @Override
    public void getConsultationHistory(ResponseHandler<ZYConsultationHistroy> listener) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        // The body is produced by hashParams, the same encoder CityApi and UserInfoApi.getUserInfo
        // use.
        String json = params.hashParams(params);

        // The listener is wrapped in RequestObserver, which receives the emitted response after
        // observeOn has switched to the main thread.
        ApiClient.createRetrofit("https://api.exam-service.example/app/api/").create(ApiService2.class)
                .getConsultationHistory("JianLiApi.UserInfoApi.GetZiXunRecordList", "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(listener));
    }
}
