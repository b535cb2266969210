/*
 * Sends one add-or-edit request for an address record. The caller's fields, the stored group id
 * and auth key, and the app id are packed into a JsonParams map. hashParams reduces the map to one
 * string, which goes to the ApiService2 addEditAddress endpoint. RequestObserver passes the
 * ZYAddAddress reply to the given handler.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.ZYAddAddress;
import com.zalronix.anquan.view.AddAddressContract;

public class AddAddressApi implements AddAddressContract.IAddAddressModel {
    /**
     * Returns at once: subscribeOn starts the request on a new thread, and observeOn delivers the
     * result on the Android main thread.
     */
    @Override
    public void addAddress(String name, String phone, String address, String isDefault, String province, String tableId, String city, ResponseHandler<ZYAddAddress> responseHandler) {

        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("XingMing",name);
        params.put("Mobile",phone);
        params.put("Address",address);
        params.put("Province",province);
        params.put("City",city);
        params.put("IsDefault",isDefault);
        params.put("TableId",tableId);
        params.put("AppId",2101);
        // hashParams runs after every put, so only keys already added reach the request string.
        final String jsonStr = params.hashParams(params);
        final String apiName = "JianLiApi.UserInfoApi.AddEditAddress";
        final String version = "2";
        ApiService2 apiService = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        // The millisecond timestamp is read at call time and sent as its own argument beside the
        // encoded parameters.
        apiService.addEditAddress(apiName, version, String.valueOf(System.currentTimeMillis()), jsonStr)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(responseHandler));


    }
}
