package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.net.CourseApiClient;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResponseListener;
import com.zalronix.anquan.net.ResponseObserver;
import com.zalronix.anquan.view.FreeClassCallbacks;

public class FreeClassApi implements FreeClassCallbacks.FreeClassLoader {
    @Override
    public void loadFreeClasses(String liveClassId, ResponseListener<ZYFreeClassBean> listener) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("ExamID", liveClassId);
        params.put("AppId", 2101);
        String json = params.serialize(params);

        CourseApiClient.createRetrofit("http://api.exam-service.example/app/api/").a(ApiService2.class)
                .getFreeClass("JianZaoApi.JZSCourseV4.ShiTingKeShouYe", "2", String.valueOf(System.currentTimeMillis()), json)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new ResponseObserver(listener));
    }

    @Override
    public void loadEmptyResult(String liveClassId, int typeId, ResponseListener<EmptyBean> listener) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("LiveClassId", liveClassId);
        params.put("AppId", 2101);
        params.put("TypeId", typeId);
        String json = params.serialize(params);

        CourseApiClient.createRetrofit("http://api.exam-service.example/app/api/").a(ApiService2.class)
                .insertReservation("JianZaoApi.JZSCourseV4.InsertYuYue", "2", String.valueOf(System.currentTimeMillis()), json)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new ResponseObserver(listener));
    }
}
