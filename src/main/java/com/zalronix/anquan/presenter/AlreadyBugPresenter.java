/*
 * Each load builds a JsonParams map from the stored group id and auth key plus the call's own
 * values, and turns it into one string with hashParams. It sends that string to ApiService2 with
 * the method name, "2" and the current time in milliseconds. The request runs on a new thread, its
 * result is delivered on the Android main thread, and a RequestObserver wraps the ResponseHandler
 * that updates the view. Both loads hide the loading dialog before looking at the result.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.httpbean.ZYRecordingBean;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.CourseBuyContract;

/**
 * 已购课程: the user's bought packages and recorded courses. Builds its requests directly
 * through ApiClient, as CoursePresenter2 does. errCode 100 ends the login, any other "false"
 * result is shown as a message.
 */
public class AlreadyBugPresenter {

    /**
     * Every callback calls this view without a check, so it must not be null.
     */
    private CourseBuyContract.CourseBuyView view;

    public AlreadyBugPresenter(CourseBuyContract.CourseBuyView view) {
        this.view = view;
    }

    /**
     * 已购套餐; showLoading false loads without the loading dialog (a silent reload).
     */
    public void loadCourses(String typeId, String pageIndex, String pageSize, boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        }
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("TypeId", typeId);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        // Sent as the int 2101, unlike the string arguments typeId, pageIndex and pageSize.
        params.put("AppId", 2101);
        String json = params.hashParams(params);
        // observeOn puts onNext and onError on the main thread, so the view calls are made there;
        // subscribeOn runs the request itself on a new thread.
        ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class)
                .getFreeClass("JianLiApi.KeChengV2.MyKeChengTaoCan", "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYFreeClassBean>(new ResponseHandler<ZYFreeClassBean>() {
                    @Override
                    public void onNext(ZYFreeClassBean bean) {
                        // Called whatever showLoading was, so the view must accept hideLoading
                        // without a matching showLoading.
                        view.hideLoading();
                        // isAnswered reports a failure to the view itself, so only a usable bean
                        // reaches showCourses.
                        if (isAnswered(bean.getResult(), bean.getErrCode(), bean.getErrMsg())) {
                            view.showCourses(bean);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        view.hideLoading();
                        view.showMessage(message);
                    }

                    @Override
                    public Object getTag() {
                        return view;
                    }
                }));
    }

    /**
     * 我的录播课程, grouped by subject.
     */
    public void loadCourseList(String examId) {
        view.showLoading();
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("ExamID", examId);
        params.put("AppId", 2101);
        // The same request shape as loadCourses, with ExamID in place of the type and paging
        // values.
        String json = params.hashParams(params);
        ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class)
                .getRecordingPlayback("JianLiApi.KeCheng.MyKeChengLuBo", "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYRecordingBean>(new ResponseHandler<ZYRecordingBean>() {
                    @Override
                    public void onNext(ZYRecordingBean bean) {
                        view.hideLoading();
                        // Only errCode "100" is checked here; any other reply, even one whose
                        // result is "false", goes to showRecordings.
                        if ("100".equals(bean.getErrCode())) {
                            view.onDurationError(bean.getErrMsg());
                        } else {
                            view.showRecordings(bean);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        view.hideLoading();
                        view.showMessage(message);
                    }

                    @Override
                    public Object getTag() {
                        return view;
                    }
                }));
    }

    /**
     * Order matters: errCode is tested before result, so a reply with errCode "100" and result
     * "false" calls onDurationError only, not showMessage. It returns true only when neither test
     * matches, for example errCode "0" with result "true".
     */
    private boolean isAnswered(String result, String errCode, String errMsg) {
        if ("100".equals(errCode)) {
            view.onDurationError(errMsg);
            return false;
        }
        if ("false".equals(result)) {
            view.showMessage(errMsg);
            return false;
        }
        return true;
    }
}
