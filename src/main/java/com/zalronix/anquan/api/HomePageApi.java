package com.zalronix.anquan.api;

import android.content.Context;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.httpbean.ZYHomePage;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResponseListener;
import com.zalronix.anquan.net.ResponseObserver;
import com.zalronix.anquan.view.HomePageCallbacks;

public class HomePageApi implements HomePageCallbacks.HomePageService {
    @Override
    public void getHomePage(Context context, ResponseListener<ZYHomePage> listener) {
        RequestParams params = new RequestParams();
        params.put("", "");
        params.put("AppId", 2101);
        String json = params.serialize(params);

        ApiClient.createRetrofit("http://api.exam-service.example/app/api/").a(ApiService2.class)
                .getHomePage("JianLiApi.TiKu.GetDefaultGuangGao", "2", String.valueOf(System.currentTimeMillis()), json)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new ResponseObserver(listener));
    }
}
