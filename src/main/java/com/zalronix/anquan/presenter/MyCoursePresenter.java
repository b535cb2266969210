/*
 * Fetches course lesson lists through an ApiService2 built by RetrofitFactory, not through a model
 * object. Each of the three methods builds a JsonParams map from the caller's ids and paging
 * values, plus user keys and display settings read from AppSettings. It encodes the map and sends
 * it to the service with a method-name string and "1". The request runs on the RxJava io scheduler
 * and its result is observed on the Android main thread. There a RequestObserver wraps a
 * ResponseHandler that hides loading and routes the ZYMyCourse reply to the view.
 * RetrofitFactory.createRetrofit is called again on every request.
 */
package com.zalronix.anquan.presenter;

import android.text.TextUtils;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.network.RetrofitFactory;
import com.zalronix.anquan.httpbean.ZYMyCourse;
import com.zalronix.anquan.view.MyCourseContract;

public class MyCoursePresenter implements MyCourseContract.Presenter {
    private MyCourseContract.CourseViewCallback view;

    public MyCoursePresenter(MyCourseContract.CourseViewCallback view) {
        this.view = view;
    }

    @Override
    public void loadClassLessons(int modal, int classId, int subjectId, int classType,int pageIndex, int pageSize) {
        view.showLoading();
        JsonParams params = new JsonParams();
        params.put("UserAuthKey", AppSettings.getUserAuthkey());
        params.put("UserTableId", AppSettings.getUserTableId());
        // This load takes the group id from getCourseUserGroupId, while the other two loads use
        // getUserGroupId.
        params.put("UserGroupId", AppSettings.getCourseUserGroupId());
        params.put("ClassType", classType);
        params.put("SubjectId", subjectId);
        params.put("ClassId", classId);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("Modal", 1);
        // TimeStamp is the current time in milliseconds as a string, so each encoded request
        // differs even for the same page.
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 2101);
        // The hide-learnt setting is sent as 1 when true and 0 when false.
        params.put("IsYiXueKeCheng", AppSettings.getCourseDetailsLearntHide()?1:0);
        if (modal==2){
            params.put("IsPaiXu", AppSettings.getCourseDetailsBackRank());
        }else {
            params.put("IsPaiXu", AppSettings.getCourseDetailsLearntRank());
        }

        // Every key must be in params before this encoding; a put after this line would not reach
        // the request.
        final String encodeParams = params.encodeParams(params);
        ApiService2 apiService = RetrofitFactory.createRetrofit("https://api.example/app/api/")
                .create(ApiService2.class);
        apiService.requestCourseList(
                "JianLiApi.KeChengV2.GetClassLessonListNewOne", "1", encodeParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(new RequestObserver(new ResponseHandler<ZYMyCourse>() {
                    @Override
                    public void onNext(ZYMyCourse value) {
                        view.hideLoading();
                        // Checks run in order: error code "100" logs out with the message;
                        // otherwise any non-empty error message is shown; only a reply with
                        // neither reaches showData. For example, errCode "200" with message "x"
                        // shows "x" and no data.
                        if (value.getErrCode() != null && value.getErrCode().equals("100")) {
                            view.exitLogin(value.getErrMsg());
                        }else if (value.getErrMsg()!=null&&!TextUtils.isEmpty(value.getErrMsg())){
                            view.showInfo(value.getErrMsg());
                        } else {
                            view.showData(value);
                        }

                    }

                    @Override
                    public void onError(String message) {
                        // A failure hides loading and shows the message, like the other two
                        // loads.
                        view.hideLoading();
                        view.showInfo(message);
                    }

                    @Override
                    public Object getTag() {
                        return view;
                    }
                }));
    }

    @Override
    public void loadReplayLessons(int classId, int subjectId,int classType, int pageIndex, int pageSize) {
        view.showLoading();
        JsonParams params = new JsonParams();
        params.put("UserAuthKey", AppSettings.getUserAuthkey());
        params.put("UserTableId", AppSettings.getUserTableId());
        params.put("UserGroupId", AppSettings.getUserGroupId());
        params.put("ClassType", classType);
        params.put("SubjectId", subjectId);
        params.put("ClassId", classId);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 2101);
        params.put("IsYiXueKeCheng", AppSettings.getCourseDetailsLearntHide()?1:0);
        params.put("IsPaiXu", AppSettings.getCourseDetailsBackRank());

        final String encodeParams = params.encodeParams(params);
        ApiService2 apiService = RetrofitFactory.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        apiService.requestCourseList("JianLiApi.KeChengV2.GetClassZhiBoHuiFangLessonList", "1", encodeParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(new RequestObserver(new ResponseHandler<ZYMyCourse>() {
                        @Override
                        public void onNext(ZYMyCourse value) {
                            view.hideLoading();
                            if (value.getErrCode() != null && value.getErrCode().equals("100")) {
                                view.exitLogin(value.getErrMsg());
                            }else  if (value.getErrMsg()!=null&&!TextUtils.isEmpty(value.getErrMsg())){
                                view.showInfo(value.getErrMsg());
                            } else {
                                view.showData(value);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            view.hideLoading();
                            view.showInfo(message);
                        }

                        @Override
                        public Object getTag() {
                            return view;
                        }
                    }));

    }

    @Override
    public void loadLessonsByLessonId(int classId, int lessonId, int subjectId,int modal, int pageIndex, int pageSize) {
        view.showLoading();
        JsonParams params = new JsonParams();
        params.put("UserAuthKey", AppSettings.getUserAuthkey());
        params.put("UserTableId", AppSettings.getUserTableId());
        params.put("UserGroupId", AppSettings.getUserGroupId());
        params.put("LessonId", lessonId);
        params.put("Subjectid", subjectId);
        params.put("ClassId", classId);
        params.put("Modal", 1);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 2101);
        if (modal==2){
            params.put("IsPaiXu", AppSettings.getCourseDetailsBackRank());
        }else {
            params.put("IsPaiXu", AppSettings.getCourseDetailsLearntRank());
        }
        params.put("IsYiXueKeCheng", AppSettings.getCourseDetailsLearntHide()?1:0);

        final String encodeParams = params.encodeParams(params);
        ApiService2 apiService = RetrofitFactory.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        apiService.requestLessonList("JianLiApi.KeChengV2.GetLessonListByLessonId", "1", encodeParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(new RequestObserver(new ResponseHandler<ZYMyCourse>() {
                        @Override
                        public void onNext(ZYMyCourse value) {
                            view.hideLoading();
                            if (value.getErrCode() != null && value.getErrCode().equals("100")) {
                                view.exitLogin(value.getErrMsg());
                            }else if (value.getErrMsg()!=null&&!TextUtils.isEmpty(value.getErrMsg())){
                                view.showInfo(value.getErrMsg());
                            }else if (value.getResultData()!=null){
                                view.showLessonData(value);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            view.hideLoading();
                            view.showInfo(message);
                        }

                        @Override
                        public Object getTag() {
                            // The tag of this handler is null rather than the view.
                            return null;
                        }
                    }));

    }
}
