package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYConsultationHistroy;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResponseListener;
import com.zalronix.anquan.net.ResponseObserver;
import com.zalronix.anquan.view.SelectionBar;

public class ConsultationHistoryApi implements SelectionBar.ConsultationHistoryService {

    @Override
    public void getConsultationHistory(ResponseListener<ZYConsultationHistroy> listener) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        String json = params.format(params);

        ApiClient.createRetrofit("http://api.exam-service.example/app/api/").a(ApiService2.class)
                .getConsultationHistory("JianLiApi.UserInfoApi.GetZiXunRecordList", "2", String.valueOf(System.currentTimeMillis()), json)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new ResponseObserver(listener));
    }
}
