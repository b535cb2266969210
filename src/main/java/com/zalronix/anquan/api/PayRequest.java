/*
 * Fetches payment data for an order, either WeChat pay data through Common.AppPay.GetWeiXinPay or
 * app-pay data through Order.OrderInfo.GetAppPay. Both methods put the auth key first, then group
 * id and AppId, encode with encodeParams, pass the current time as a separate argument and deliver
 * the result to the handler on the Android main thread.
 */
package com.zalronix.anquan.api;

import io.reactivex.schedulers.Schedulers;
import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.OrderPayInfoNew;
import com.zalronix.anquan.httpbean.ZYOrderPayWxInfo;
import com.zalronix.anquan.view.PayView;

public class PayRequest implements PayView.PayApi {

    @Override
    public void fetchWeChatPayInfo(String orderId, ResponseHandler<ZYOrderPayWxInfo> handler) {
        final JsonParams params = new JsonParams();

        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("AppId", 2101);
        params.put("OrderId", orderId);

        // This class encodes with encodeParams, where the order and Alipay requests use
        // hashParams, yet the timestamp still goes separately, unlike CourseRequest's list calls.
        String hashParams = params.encodeParams(params);

        ApiService2 service = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        service.getWeiXinPay("Common.AppPay.GetWeiXinPay", "2", timeStamp, hashParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver(handler));
    }

    @Override
    public void fetchAppPayInfo(String orderId, int payType, ResponseHandler<OrderPayInfoNew> handler) {
        final JsonParams params = new JsonParams();

        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("AppId", 2101);
        // The orderId argument is sent as paymentTradeRecordId and payType as aggregatePay; the
        // server sees only these key names.
        params.put("paymentTradeRecordId", orderId);
        params.put("aggregatePay", payType);

        String hashParams = params.encodeParams(params);

        ApiService2 service = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        service.getAppPay("Order.OrderInfo.GetAppPay", "2", timeStamp, hashParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver(handler));
    }
}
