/*
 * Loads course lists for a subject and registers the user for a live session. The four list
 * methods share one pattern: they read credentials from AppSettings, put a millisecond timestamp
 * inside the parameters, encode them with encodeParams and call a service method that takes no
 * separate timestamp argument, subscribing on Schedulers.io(). enrollLive follows the pattern of
 * the other request classes instead: credentials from UserPrefs, hashParams encoding, a timestamp
 * passed as its own argument, a service built by RetrofitFactory and a new thread. Each result
 * reaches the handler on the Android main thread through RequestObserver.
 */
package com.zalronix.anquan.api;

import io.reactivex.schedulers.Schedulers;
import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.network.RetrofitFactory;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYChooseClass;
import com.zalronix.anquan.httpbean.ZhiBoHuiFangBean;
import com.zalronix.anquan.httpbean.live.MyCourseLiveBean;
import com.zalronix.anquan.view.StatusViewHelper;

public class CourseRequest implements StatusViewHelper.CourseApi {

    @Override
    public void fetchChooseClass(int index, ResponseHandler<ZYChooseClass> handler) {
        final JsonParams params = new JsonParams();

        // The timestamp is taken before the parameters are filled and is placed inside them,
        // because getChooseClass has no separate timestamp argument.
        String timeStamp = String.valueOf(System.currentTimeMillis());

        // Credentials here come from AppSettings, while enrollLive reads them from UserPrefs, so
        // both stores must hold the same user for this class to send one identity.
        params.put("UserAuthKey", AppSettings.getUserAuthkey());
        params.put("UserTableId", AppSettings.getUserTableId());
        params.put("UserGroupId", AppSettings.getUserGroupId());
        // The caller's index is sent as SubjectId.
        params.put("SubjectId", index);
        params.put("Modal", 1);
        params.put("TimeStamp", timeStamp);
        params.put("AppId", 2101);

        // encodeParams is used in each of the four list calls, while enrollLive uses hashParams.
        String encodeHashParams = params.encodeParams(params);

        ApiService2 service = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        // The list calls subscribe on Schedulers.io() where enrollLive and the other request
        // classes subscribe on Schedulers.newThread().
        service.getChooseClass("JianLiApi.KeChengV2.GetChooseClass", "1", encodeHashParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RequestObserver(handler));
    }

    @Override
    public void fetchUserLiveList(int index, ResponseHandler<MyCourseLiveBean> handler) {
        final JsonParams params = new JsonParams();

        String timeStamp = String.valueOf(System.currentTimeMillis());

        params.put("UserAuthKey", AppSettings.getUserAuthkey());
        params.put("UserTableId", AppSettings.getUserTableId());
        params.put("UserGroupId", AppSettings.getUserGroupId());
        params.put("SubjectId", index);
        params.put("Modal", 1);
        params.put("TimeStamp", timeStamp);
        params.put("AppId", 2101);

        String encodeHashParams = params.encodeParams(params);

        ApiService2 service = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        // Same parameters as fetchChooseClass; only the server method and the result type change.
        service.getUserZhiBo("JianLiApi.KeChengV2.GetUserZhiBo", "1", encodeHashParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RequestObserver(handler));
    }

    @Override
    public void fetchReplayList(int position, ResponseHandler<ZhiBoHuiFangBean> handler) {
        final JsonParams params = new JsonParams();

        String timeStamp = String.valueOf(System.currentTimeMillis());

        params.put("UserAuthKey", AppSettings.getUserAuthkey());
        params.put("UserTableId", AppSettings.getUserTableId());
        params.put("UserGroupId", AppSettings.getUserGroupId());
        // The position argument is sent as SubjectId, just as index is in the first two list
        // calls.
        params.put("SubjectId", position);
        params.put("Modal", 1);
        params.put("TimeStamp", timeStamp);
        params.put("AppId", 2101);

        String encodeHashParams = params.encodeParams(params);

        ApiService2 service =
                ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        service.getZhiBoHuiFang("JianLiApi.KeChengV2.GetZhiBoHuiFang", "1", encodeHashParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RequestObserver(handler));
    }

    @Override
    public void fetchShiChangClassList(int position, ResponseHandler<ZYChooseClass> handler) {
        final JsonParams params = new JsonParams();

        String timeStamp = String.valueOf(System.currentTimeMillis());

        params.put("UserAuthKey", AppSettings.getUserAuthkey());
        params.put("UserTableId", AppSettings.getUserTableId());
        params.put("UserGroupId", AppSettings.getUserGroupId());
        params.put("SubjectId", position);
        params.put("Modal", 1);
        params.put("TimeStamp", timeStamp);
        params.put("AppId", 2101);


        String encodeHashParams = params.encodeParams(params);

        ApiService2 service = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        // Unlike the other three list calls, this method name starts with the Android prefix
        // rather than JianLiApi.
        service.getChooseClassShiChang("Android.WangXiaoV2.GetChooseClassShiChang", "1", encodeHashParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RequestObserver(handler));
    }

    @Override
    public void enrollLive(String courseId, int id, ResponseHandler<EmptyBean> handler) {
        final JsonParams params = new JsonParams();

        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        // courseId is sent as LiveId and id as TypeId.
        params.put("LiveId", courseId);
        params.put("AppId", 2101);
        params.put("TypeId", id);

        String hashParams = params.hashParams(params);

        // The service comes from RetrofitFactory rather than ApiClient, as in PhoneCodeRequest.
        ApiService2 service = RetrofitFactory.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        // Here the timestamp is a separate argument to liveBaoMing and is not part of the encoded
        // parameters.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        service.liveBaoMing("Common.APP.LiveBaoMing", "2", timeStamp,  hashParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver(handler));
    }
}
