package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYErrorSubject;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResponseListener;
import com.zalronix.anquan.net.ResponseObserver;
import com.zalronix.anquan.view.ErrorSubjectCallbacks;

public class ErrorSubjectApi implements ErrorSubjectCallbacks.ErrorSubjectLoader {

    @Override
    public void loadErrorSubjects(String examId, int subjectId, int paperType, ResponseListener<ZYErrorSubject> listener) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("Directory", examId);
        params.put("SubjectId", subjectId);
        params.put("PaperType", paperType);
        params.put("AppId", 2101);
        String json = params.serialize(params);

        ApiClient.createRetrofit("http://api.exam-service.example/app/api/").a(ApiService2.class)
                .getErrorSubject("JianLiApi.UserInfoApi.ErrorSbj", "2", String.valueOf(System.currentTimeMillis()), json)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new ResponseObserver(listener));
    }
}
