/*
 * Makes two requests about a live class. One fetches class listings as ZYFreeClassBean. The other
 * posts a reservation and returns an EmptyBean. Each builds its parameters from UserPrefs and its
 * arguments, encodes them with encodeParams, and sends them through its own Retrofit service. The
 * call runs on a new thread and the listener fires on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.view.FreeClassCallbacks;

public class FreeClassApi implements FreeClassCallbacks.FreeClassLoader {
    @Override
    public void loadFreeClasses(String liveClassId, ResponseHandler<ZYFreeClassBean> listener) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        // liveClassId is sent under the key ExamID, and no auth key is included in this request.
        params.put("ExamID", liveClassId);
        params.put("AppId", 2101);
        // The body holds only three entries here, so the server has no auth key to check for this
        // listing.
        String json = params.encodeParams(params);

        ApiClient.createRetrofit("http://api.exam-service.example/app/api/").create(ApiService2.class)
                .getFreeClass("JianZaoApi.JZSCourseV4.ShiTingKeShouYe", "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(listener));
    }

    @Override
    public void loadEmptyResult(String liveClassId, int typeId, ResponseHandler<EmptyBean> listener) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("LiveClassId", liveClassId);
        params.put("AppId", 2101);
        // typeId is passed through unchanged as an int.
        params.put("TypeId", typeId);
        String json = params.encodeParams(params);

        // insertReservation is parsed into EmptyBean, so the listener learns only whatever
        // RequestObserver reports as success or failure.
        ApiClient.createRetrofit("https://api.exam-service.example/app/api/").create(ApiService2.class)
                .insertReservation("JianZaoApi.JZSCourseV4.InsertYuYue", "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(listener));
    }
}
