/*
 * Sets an address record's default flag on the server. tableId and tableStatus, together with the
 * stored credentials and the app id, are reduced by hashParams. They are posted through
 * ApiService2.setDefaultAddress to SetDefaultAddress, version "2". The ZYAddressDelete reply goes
 * to the caller's handler on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.view.SetDefaultAddressContract;

public class SetDefaultAddressApi implements SetDefaultAddressContract.ISetDefaultAddressModel {
    @Override
    public void setDefaultAddress(String tableId, String tableStatus, ResponseHandler<ZYAddressDelete> responseHandler) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("TableId", tableId);
        // The caller's tableStatus is sent under the IsDefault key, the same key AddAddressApi
        // uses for its isDefault argument.
        params.put("IsDefault", tableStatus);
        params.put("AppId",2101);
        final String jsonStr = params.hashParams(params);
        final String apiName = "JianLiApi.UserInfoApi.SetDefaultAddress";
        final String version = "2";
        ApiService2 apiService = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        // Each call runs on its own new thread, so nothing here orders this request against other
        // address requests; their replies arrive in whatever order the server answers.
        apiService.setDefaultAddress(apiName, version, String.valueOf(System.currentTimeMillis()), jsonStr)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(responseHandler));
    }
}
