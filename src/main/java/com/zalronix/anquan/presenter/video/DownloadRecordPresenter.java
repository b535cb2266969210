/*
 * Reports a batch of download records to the server whenever a JSON array arrives through the
 * JsonArrayListener callback. The array is embedded as CLList alongside the stored auth key and
 * group id, the fixed app id and a millisecond timestamp. These are encoded into one JSON string
 * and posted with the InsertDwlRecord method name and version "1". The reply is ignored: both
 * handler methods are empty and the view is not called.
 */
package com.zalronix.anquan.presenter.video;

import com.zalronix.anquan.e.video.JsonCallbacks.JsonArrayListener;
import com.zalronix.anquan.e.video.JsonCallbacks.JsonArrayView;
import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.httpbean.video.ZYBaseHttpObjectBean;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;

import org.json.JSONArray;

public class DownloadRecordPresenter implements JsonArrayListener {
    private JsonArrayView view;

    public DownloadRecordPresenter(JsonArrayView view) {
        this.view = view;
    }

    @Override
    public void onJsonArray(JSONArray downloadArray) {
        JsonParams params = new JsonParams();
        params.put("UserAuthKey", AppSettings.getUserAuthkey());
        params.put("UserGroupId", AppSettings.getUserGroupId());
        params.putArray("CLList", downloadArray);
        params.put("AppId", 2101);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));

        String json = params.encodeParams(params);

        // A new Retrofit service is built on each call; the request runs on a new thread and its
        // callback is delivered on the Android main thread, where it does nothing.
        ApiClient.createRetrofit("https://apiwebsite.example/app/api/").create(ApiService2.class)
                .insertDownloadRecord("Common.APP.InsertDwlRecord", "1", json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(new ResponseHandler<ZYBaseHttpObjectBean>() {
                    @Override
                    public void onNext(ZYBaseHttpObjectBean data) {
                    }

                    @Override
                    public void onError(String message) {
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }
}
