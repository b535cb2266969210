/*
 * Records a favourite on the server. fenlei, relationId and tableType go into a JsonParams map
 * with the stored group id, auth key and app id. hashParams reduces the map to a string, and
 * ApiService2.addShouCang posts it. RequestObserver forwards the reply, typed as ZYAddressDelete,
 * to the caller's handler.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.view.AddFavoriteContract;

public class AddFavoriteApi implements AddFavoriteContract.IAddFavoriteModel {
    /**
     * Non-blocking: the call runs on a new thread, and the handler sees the result only after
     * observeOn has moved it to the Android main thread.
     */
    @Override
    public void addFavorite(String fenlei, String relationId, String tableType, ResponseHandler<ZYAddressDelete> responseHandler) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("FenLei", fenlei);
        params.put("RelationId", relationId);
        params.put("TableType", tableType);
        params.put("AppId",2101);
        final String jsonStr = params.hashParams(params);
        final String apiName = "JianLiApi.Product.AddShouCang";
        final String version = "2";
        // A Retrofit instance and service proxy are built anew on each call rather than kept in a
        // field.
        ApiService2 apiService = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        apiService.addShouCang(apiName, version, String.valueOf(System.currentTimeMillis()), jsonStr)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(responseHandler));
    }
}
