/*
 * Covers three order steps for course packages: creating order info, inserting an order record and
 * reporting ad order tracking. Each method adds the stored group id, auth key and AppId to
 * JsonParams and serializes them with hashParams. It then calls its own ApiService2 endpoint,
 * along with a method name, a short string argument and a millisecond timestamp. The call runs on
 * a new thread, and RequestObserver hands the typed response to the handler on the Android main
 * thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.CreateOrderId;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.IsCreateOrderBean;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.order.OrderContract;

/**
 * Creates course orders and reports ad order tracking.
 */
public class OrderApi implements OrderContract {
    @Override
    public void createOrder(String productId, String couponId, int orderType,
                             ResponseHandler<CreateOrderId> handler) {
        JsonParams p = new JsonParams();
        p.put("UserGroupId", UserPrefs.getUserGroupId());
        p.put("UserAuthKey", UserPrefs.getAuthKey());
        p.put("PackageId", productId);
        p.put("AppId", 2101);
        // The coupon id is sent under YouHuiQuanId and orderType under Gold, while productId
        // becomes PackageId.
        p.put("YouHuiQuanId", couponId);
        p.put("Gold", orderType);
        String json = p.hashParams(p);

        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService2.class)
                .createOrderInfo("JianLiApi.KeChengV2.CreateOrderInfo", "2",
                        String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<CreateOrderId>(handler));
    }

    @Override
    public void insertOrder(String productId, String price, int couponFlag,
                             ResponseHandler<IsCreateOrderBean> handler) {
        JsonParams p = new JsonParams();
        p.put("UserGroupId", UserPrefs.getUserGroupId());
        p.put("UserAuthKey", UserPrefs.getAuthKey());
        p.put("PackageId", productId);
        // The same price string fills both Cash and OriginalCash, so a price of "99.00" puts
        // "99.00" in the body twice.
        p.put("Cash", price);
        p.put("OriginalCash", price);
        // couponFlag is passed under ZeroOrderFlag as an integer.
        p.put("ZeroOrderFlag", couponFlag);
        p.put("AppId", 2101);
        String json = p.hashParams(p);

        // InsertOrder_New is named under the Common prefix rather than JianLiApi.
        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService2.class)
                .insertOrderNew("Common.KeCheng.InsertOrder_New", "2",
                        String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<IsCreateOrderBean>(handler));
    }

    @Override
    public void trackAdOrder(String tableId, String orderId, ResponseHandler<EmptyBean> handler) {
        JsonParams p = new JsonParams();
        p.put("UserGroupId", UserPrefs.getUserGroupId());
        p.put("UserAuthKey", UserPrefs.getAuthKey());
        // tableId and orderId are sent as strings under TableId and OrderId.
        p.put("TableId", tableId);
        p.put("OrderId", orderId);
        p.put("AppId", 2101);
        String json = p.hashParams(p);

        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService2.class)
                .getAdOrderTrack("Common.APP.AdOrderTrack", "1",
                        String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<EmptyBean>(handler));
    }
}
