/*
 * Asks the server for play domain data for one exam id and hands it to a CoursePlayDomainView. The
 * request carries the stored auth key and group id, the exam id, a millisecond timestamp and the
 * fixed app id, encoded as JSON and sent with the GetXianlu method name. It runs on a new thread
 * and answers on the main thread.
 */
package com.zalronix.anquan.presenter.video;

import com.zalronix.anquan.e.video.CoursePlayCallbacks.CoursePlayDomainView;
import com.zalronix.anquan.e.video.CoursePlayCallbacks.CoursePlayUrlListener;
import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.httpbean.video.ZYBaseHttpObjectBean;
import com.zalronix.anquan.httpbean.video.ZYCoursePlayDomainBeen;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;

public class PlayDomainPresenter implements CoursePlayUrlListener {
    /**
     * Package-visible and not cleared here; the handler still checks it for null before each call.
     */
    CoursePlayDomainView view;


    public PlayDomainPresenter(CoursePlayDomainView view) {
        this.view = view;
    }

    @Override
    public void onPlayUrl(String examId) {
        JsonParams params = new JsonParams();
        params.put("UserAuthKey", AppSettings.getUserAuthkey());
        params.put("UserGroupId", AppSettings.getUserGroupId());
        params.put("ExamId", examId);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 2101);

        String json = params.encodeParams(params);
        ApiClient.createRetrofit("https://apiwebsite.example/app/api/").create(ApiService2.class)
                .getPlayDomain("Common.APP.GetXianlu", "1", json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(new ResponseHandler<ZYBaseHttpObjectBean<ZYCoursePlayDomainBeen>>() {
                    @Override
                    public void onNext(ZYBaseHttpObjectBean<ZYCoursePlayDomainBeen> data) {

                        if (view != null) {
                            // Every failure reaches the view the same way: a null body, a body
                            // without result data and a network error all call
                            // showPlayDomain(null). The view must therefore treat null as no
                            // domain being available.
                            if (data == null || data.getResultData() == null) {
                                view.showPlayDomain(null);
                                return;
                            }
                            view.showPlayDomain(data.getResultData());
                        }

                    }

                    @Override
                    public void onError(String message) {
                        if (view != null) {
                            view.showPlayDomain(null);
                        }
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }
}
