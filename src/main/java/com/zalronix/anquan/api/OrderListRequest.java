/*
 * Requests the user's order list from Order.OrderInfo.GetOrderList with credentials from UserPrefs
 * and passes the parsed MyOrderNewBean to the caller's handler on the Android main thread.
 */
package com.zalronix.anquan.api;

import io.reactivex.schedulers.Schedulers;
import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.MyOrderNewBean;
import com.zalronix.anquan.view.MyOrderView;

public class OrderListRequest implements MyOrderView.OrderListApi {

    @Override
    public void fetchOrderList(String state, ResponseHandler<MyOrderNewBean> handler) {
        final JsonParams params = new JsonParams();

        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);

        // the list is always requested with state 0, whatever is passed in
        params.put("state",0);


        // The key "state" is lowercase and added after AppId; hashParams returns a string built
        // from the params as they stand here, so any key added after this line would not be sent.
        String hashParams = params.hashParams(params);

        ApiService2 service = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The timestamp travels as a separate argument, not inside the encoded parameters.
        service.getOrderList("Order.OrderInfo.GetOrderList", "2", timeStamp,  hashParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver(handler));
    }
}
