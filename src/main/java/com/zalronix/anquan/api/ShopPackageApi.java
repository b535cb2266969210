/*
 * Two requests about one package id. Both send the stored group id, auth key, package id and app
 * id, encoded with hashParams, through an ApiService2 created by RetrofitFactory. getShopDetails
 * reads package details into a ZYPayBean. receiveFreePackage posts the same fields to another
 * method name and returns only an EmptyBean, with no data to read back. Both results reach the
 * caller's handler on the main thread through RequestObserver.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYPayBean;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.network.RetrofitFactory;
import com.zalronix.anquan.view.ShopPackageContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopPackageApi implements ShopPackageContract.Presenter {
    /**
     * The payloads of the two methods are identical; only the service method and the method name
     * string decide which operation the server performs.
     */
    @Override
    public void getShopDetails(String packageId, final ResponseHandler<ZYPayBean> handler) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.put("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.put("PackageId",packageId);
        jsonParams.put("AppId", 2101);
        String json = jsonParams.hashParams(jsonParams);
        RetrofitFactory.createRetrofit("https://api.example/app/api/")
                .create(ApiService2.class).getShopDetails("Common.KeCheng.GetShopDetails",
                "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ZYPayBean>(handler));
    }

    @Override
    public void receiveFreePackage(String packageId, final ResponseHandler<EmptyBean> handler) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.put("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.put("PackageId",packageId);
        jsonParams.put("AppId", 2101);
        String json = jsonParams.hashParams(jsonParams);
        // The detail call uses a Common. method name, while this one uses the JianLiApi.KeChengV2
        // group.
        RetrofitFactory.createRetrofit("https://api.example/app/api/")
                .create(ApiService2.class).receiveFreePackage("JianLiApi.KeChengV2.InsertLingYuanTaoCan",
                "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<EmptyBean>(handler));
    }
}
