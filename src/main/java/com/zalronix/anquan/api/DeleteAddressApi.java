/*
 * Removes one address record identified by tableId. The id and the stored credentials are packed
 * into JsonParams, reduced by hashParams and posted via ApiService2.deleteAddress to the
 * DeleteAddress operation, version "2". The ZYAddressDelete reply is handed to the caller's
 * handler on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.view.DeleteAddressContract;

public class DeleteAddressApi implements DeleteAddressContract.IAddressDeleteModel {

    /**
     * tableId is not validated here; whatever the caller passes is forwarded under the TableId
     * key.
     */
    @Override
    public void deleteAddress(String tableId, ResponseHandler<ZYAddressDelete> responseHandler) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("TableId", tableId);
        params.put("AppId",2101);
        final String jsonStr = params.hashParams(params);
        final String apiName = "JianLiApi.UserInfoApi.DeleteAddress";
        final String version = "2";
        ApiService2 apiService = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        // The timestamp travels as its own argument, and the request itself runs on a new thread,
        // so this method returns before the record is removed.
        apiService.deleteAddress(apiName, version, String.valueOf(System.currentTimeMillis()), jsonStr)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(responseHandler));
    }
}
