/*
 * Queries the state of one order for the user whose group id and auth key come from UserPrefs, and
 * passes the parsed ZYGetOrderState to the listener. The order id and AppId are added, the
 * parameters are encoded with encodeParams, and the request is sent through a Retrofit service. It
 * runs on a new thread and reports on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYGetOrderState;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.view.OrderStateCallbacks;

public class OrderStateApi implements OrderStateCallbacks.OrderStateLoader {

    @Override
    public void loadOrderState(String orderId, ResponseHandler<ZYGetOrderState> listener) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("OrderId", orderId);
        params.put("AppId", 2101);
        String json = params.encodeParams(params);

        // Each call creates its own subscription, and several queries for the same order can run
        // at once.
        ApiClient.createRetrofit("https://api.exam-service.example/app/api/").create(ApiService2.class)
                .getOrderState("JianLiApi.UserInfoApi.GetOrderState", "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(listener));
    }
}
