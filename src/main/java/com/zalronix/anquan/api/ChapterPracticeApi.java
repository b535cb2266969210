package com.zalronix.anquan.api;

import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.BackTimeBean;
import com.zalronix.anquan.httpbean.StudyItemBean2;
import com.zalronix.anquan.httpbean.ZYShouYeListBean;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResponseListener;
import com.zalronix.anquan.net.ResponseObserver;
import com.zalronix.anquan.view.ChooseDialog;

public class ChapterPracticeApi implements ChooseDialog.ChapterPracticeService {

    @Override
    public void getChapterPracticeList(ResponseListener<ZYShouYeListBean> listener) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        String json = params.build();
        ApiClient.getService().getShouYeList("JianLiApi.TiKu.ZhangJieLianXiShouYeListFast", "2", String.valueOf(System.currentTimeMillis()), json)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new ResponseObserver(listener));
    }

    @Override
    public void getChapterPracticeListBySubject(ResponseListener<StudyItemBean2> listener, int subjectId) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        params.put("SubjectId", subjectId);
        String json = params.build();
        ApiClient.getService().getStudyItem("JianLiApi.TiKuV2.ZhangJieLianXiShouYeListFastNew", "2", String.valueOf(System.currentTimeMillis()), json)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new ResponseObserver(listener));
    }

    @Override
    public void getBackTime(ResponseListener<BackTimeBean> listener) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        params.put("ExamId", "201");
        String json = params.build();
        ApiClient.getService().getBackTime("JianLiApi.TiKuV2.BackTime", "2", String.valueOf(System.currentTimeMillis()), json)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new ResponseObserver(listener));
    }
}
