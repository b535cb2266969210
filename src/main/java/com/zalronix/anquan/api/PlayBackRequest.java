/*
 * Fetches course detail for two kinds of course, LuBo and ZhiBo, through the same service method
 * getKeChengXiangQin, switching only the server method name. Both methods read group id and auth
 * key from UserPrefs, encode with hashParams, pass the current time separately and return a
 * ZYPlayLuBoBean to the caller's handler on the Android main thread. Only the LuBo call adds a
 * PackageID.
 */
package com.zalronix.anquan.api;

import io.reactivex.schedulers.Schedulers;
import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.ZYPlayLuBoBean;
import com.zalronix.anquan.view.PlayLuBoView;

public class PlayBackRequest implements PlayLuBoView.PlayBackApi {


    @Override
    public void fetchLuBoCourseDetail(String packageType, String subjectId, String type, String classTypeId, ResponseHandler<ZYPlayLuBoBean> handler) {
        final JsonParams params = new JsonParams();

        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        // Arguments are renamed on the way out: subjectId goes as SubjectID, type as ClassType and
        // classTypeId as ExamID, and these key names with their ID casing are what the server
        // receives.
        params.put("SubjectID", subjectId);
        params.put("ClassType", type);
        params.put("ExamID", classTypeId);
        params.put("AppId", 2101);
        // PackageID is added last, before hashParams is called, so it is part of the encoded
        // string.
        params.put("PackageID", packageType);

        String hashParams = params.hashParams(params);

        ApiService2 service = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        service.getKeChengXiangQin("JianLiApi.KeCheng.LuBoKeChengXiangQin", "2", timeStamp,  hashParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver(handler));
    }

    @Override
    public void fetchZhiBoCourseDetail(String subjectId, String type, String classTypeId, ResponseHandler<ZYPlayLuBoBean> handler) {
        final JsonParams params = new JsonParams();

        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("SubjectID", subjectId);
        params.put("ClassType", type);
        params.put("ExamID", classTypeId);
        // No PackageID here, which is the only parameter difference from fetchLuBoCourseDetail.
        params.put("AppId", 2101);

        String hashParams = params.hashParams(params);

        ApiService2 service = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // Same service method as the LuBo call, so both return the same bean type.
        service.getKeChengXiangQin("JianLiApi.KeCheng.ZhiBoKeChengXiangQin", "2", timeStamp,  hashParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver(handler));
    }
}
