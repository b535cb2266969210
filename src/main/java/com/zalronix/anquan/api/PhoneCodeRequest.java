/*
 * Requests a phone verification code for a mobile number and code type from
 * JianLiApi.Product.GetJiaoYanMa, serving both the phone-code and verify-code interfaces of
 * LoginContract. Neither method reads stored credentials; the request carries only Mobile, Type
 * and AppId, and services come from RetrofitFactory.
 */
package com.zalronix.anquan.api;

import io.reactivex.schedulers.Schedulers;
import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.network.RetrofitFactory;
import com.zalronix.anquan.httpbean.ZYPhoneCodeBean;
import com.zalronix.anquan.view.LoginContract;

public class PhoneCodeRequest implements LoginContract.PhoneCodeApi, LoginContract.VerifyCodeApi {

    @Override
    public void fetchVerifyCode( String phone, String type, ResponseHandler<ZYPhoneCodeBean> handler) {
        final JsonParams params = new JsonParams();

        params.put("Mobile", phone);
        params.put("Type", type);
        params.put("AppId", 2101);

        // The timestamp is taken before the parameters are encoded but is not part of them; it
        // travels as its own argument.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String hashParams = params.hashParams(params);

        ApiService2 service = RetrofitFactory.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        service.getJiaoYanMa("JianLiApi.Product.GetJiaoYanMa", "2", timeStamp,  hashParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver(handler));
    }

    @Override
    public void fetchVerifyCode(String verfiCode, String newpassword, String phone, String type, ResponseHandler<ZYPhoneCodeBean> handler) {
        final JsonParams params = new JsonParams();

        // Phone and type go under the same Mobile and Type keys as in the two-argument overload.
        params.put("Mobile", phone);
        params.put("Type", type);
        params.put("AppId", 2101);

        String timeStamp = String.valueOf(System.currentTimeMillis());
        String hashParams = params.hashParams(params);

        ApiService2 service = RetrofitFactory.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        // Same service method, method name and version string as the other overload.
        service.getJiaoYanMa("JianLiApi.Product.GetJiaoYanMa", "2", timeStamp,  hashParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver(handler));
    }
}
