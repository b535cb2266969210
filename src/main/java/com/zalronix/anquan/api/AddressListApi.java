package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYGetAddressList;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResponseListener;
import com.zalronix.anquan.net.ResponseObserver;
import com.zalronix.anquan.view.AddressListCallbacks;

public class AddressListApi implements AddressListCallbacks.AddressListLoader {

    @Override
    public void loadAddressList(ResponseListener<ZYGetAddressList> listener) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        String json = params.serialize(params);

        ApiClient.createRetrofit("http://api.exam-service.example/app/api/").a(ApiService2.class)
                .getAddressList("JianLiApi.UserInfoApi.GetAddressList", "2", String.valueOf(System.currentTimeMillis()), json)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new ResponseObserver(listener));
    }
}
