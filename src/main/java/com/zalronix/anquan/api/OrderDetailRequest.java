/*
 * Fetches an order's details and a single refund record, each with the user's group id and auth
 * key from UserPrefs. Both methods encode their parameters with hashParams, pass the current time
 * as a separate argument and return the parsed bean to the caller's handler on the Android main
 * thread through RequestObserver. They share no state; each call builds its own parameters and
 * Retrofit service.
 */
package com.zalronix.anquan.api;

import io.reactivex.schedulers.Schedulers;
import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.OrderRefusedBean;
import com.zalronix.anquan.httpbean.ZYOrderDetails;
import com.zalronix.anquan.view.OrderPayDialog;

public class OrderDetailRequest implements OrderPayDialog.OrderDetailApi {

    @Override
    public void fetchOrderDetail(String orderId, String state, ResponseHandler<ZYOrderDetails> handler) {
        final JsonParams params = new JsonParams();

        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        // The detail call sends capitalised keys OrderId and State, with the caller's values
        // passed through unchanged.
        params.put("OrderId", orderId);
        params.put("State", state);
        params.put("AppId", 2101);

        String hashParams = params.hashParams(params);

        ApiService2 service = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        service.getOrderDetails("JianLiApi.UserInfoApiV2.GetOrderXiangQIng", "2", timeStamp,  hashParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver(handler));
    }

    @Override
    public void fetchRefundDetail(String orderId, String subOrderId, ResponseHandler<OrderRefusedBean> handler) {
        final JsonParams params = new JsonParams();

        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        // The refund call uses lower-camel keys orderId and subOrderId, unlike fetchOrderDetail;
        // the key spelling is exactly what the server receives, so changing its case changes the
        // request.
        params.put("orderId", orderId);
        params.put("subOrderId", subOrderId);
        params.put("AppId", 2101);

        String hashParams = params.hashParams(params);

        ApiService2 service = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // A different server module, Order.OrderInfo, from the detail call, under the same version
        // string "2".
        service.getRefundSingle("Order.OrderInfo.GetRefundSingle", "2", timeStamp,  hashParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver(handler));
    }
}
