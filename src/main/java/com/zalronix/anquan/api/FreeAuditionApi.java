package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYFreeAuditionsBean;
import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.net.CourseApiClient;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResponseListener;
import com.zalronix.anquan.net.ResponseObserver;
import com.zalronix.anquan.view.FreeCourseCallbacks;

public class FreeAuditionApi implements FreeCourseCallbacks.FreeCourseLoader {
    @Override
    public void loadAuditions(String examId, int subjectId, ResponseListener<ZYFreeAuditionsBean> listener) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("SubjectID", subjectId);
        params.put("ExamID", examId);
        params.put("AppId", 2101);
        String json = params.serialize(params);
        CourseApiClient.createRetrofit("http://api.exam-service.example/app/api/").a(ApiService2.class)
                .getFreeAuditions("JianLiApi.KeCheng.ShiTingKe", "2", String.valueOf(System.currentTimeMillis()), json)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new ResponseObserver(listener));
    }

    @Override
    public void loadFreeClasses(int lessonId, ResponseListener<ZYFreeClassBean> listener) {
        RequestParams params = new RequestParams();
        params.put("LessonID", lessonId);
        params.put("AppId", 2101);
        String json = params.serialize(params);
        CourseApiClient.createRetrofit("http://api.exam-service.example/app/api/").a(ApiService2.class)
                .getFreeClass("JianLiApi.KeCheng.ShiTingCiShuAdd", "2", String.valueOf(System.currentTimeMillis()), json)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new ResponseObserver(listener));
    }
}
