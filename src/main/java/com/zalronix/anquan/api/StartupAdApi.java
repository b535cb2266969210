package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ADBean;
import com.zalronix.anquan.httpbean.AlertGuangGaoBean;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResponseCallback;
import com.zalronix.anquan.net.ResponseListener;
import com.zalronix.anquan.net.ResponseObserver;

public class StartupAdApi {
    public void loadStartupAd(ResponseCallback<ADBean> listener) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        String json = params.build();
        ApiClient.createRetrofit("http://api.exam-service.example/app/api/").a(ApiService.class)
                .getAd("Common.APP.GetKaiPinTu", "1", String.valueOf(System.currentTimeMillis()), json)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new ResponseObserver(listener));
    }

    /**
     * 加载弹窗广告
     */
    public void loadAlertAd(ResponseListener<AlertGuangGaoBean> listener) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        String json = params.build();
        ApiClient.createRetrofit("http://api.exam-service.example/app/api/").a(ApiService.class)
                .getAlertAd("Common.App.GetAlertGuangGao", "1", String.valueOf(System.currentTimeMillis()), json)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new ResponseObserver(listener));
    }
}
