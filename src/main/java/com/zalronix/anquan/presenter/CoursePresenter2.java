/*
 * Fetches course lesson lists for a class directly over Retrofit instead of through a model
 * object. Each of the three methods shows loading and builds a JsonParams map from the stored user
 * values in AppSettings, the caller's ids and paging, a millisecond timestamp and the user's sort
 * and hide preferences. The map is encoded to a JSON string and sent as one argument alongside a
 * method-name string. The request runs on the io scheduler and delivers on the Android main
 * thread, where the handler hides loading and picks a view callback from the error code and
 * message.
 */
package com.zalronix.anquan.presenter;

import android.text.TextUtils;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.httpbean.ZYCourse;
import com.zalronix.anquan.httpbean.ZYMyCourse;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.CourseContract;

public class CoursePresenter2 implements CourseContract.ICoursePresenter {

    private CourseContract.CourseListView view;

    public CoursePresenter2(CourseContract.CourseListView view) {
        this.view = view;
    }

    /**
     * 获得班级下的课程List
     */
    @Override
    public void loadClassLessons(int type, int classId, int subjectId, int classType, int page, int size) {
        // type only chooses the stored sort preference sent as IsPaiXu: 2 uses the back-rank
        // setting, and any other value uses the learnt-rank setting.
        view.showLoading();
        JsonParams params = new JsonParams();
        params.put("UserAuthKey", AppSettings.getUserAuthkey());
        params.put("UserTableId", AppSettings.getUserTableId());
        params.put("UserGroupId", AppSettings.getUserGroupId());
        params.put("ClassType", classType);
        params.put("SubjectId", subjectId);
        params.put("ClassId", classId);
        params.put("PageIndex", page);
        params.put("PageSize", size);
        params.put("Modal", 1);
        // The wall-clock time in milliseconds is sent as a string, so every request carries a
        // fresh value.
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 2101);
        // The boolean hide preference is sent as an integer flag: 1 when true, 0 when false.
        params.put("IsYiXueKeCheng", AppSettings.getCourseDetailsLearntHide() ? 1 : 0);
        if (type == 2) {
            params.put("IsPaiXu", AppSettings.getCourseDetailsBackRank());
        } else {
            params.put("IsPaiXu", AppSettings.getCourseDetailsLearntRank());
        }

        // encodeParams is handed the same params object it is called on, and the resulting string
        // becomes the third request argument.
        String json = params.encodeParams(params);

        // createRetrofit and create run on every call, so the presenter keeps no client between
        // requests.
        ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class)
                .requestCourse("JianLiApi.KeChengV2.GetClassLessonListNewOne", "1", json)//接口调用
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(new RequestObserver(new ResponseHandler<ZYCourse>() {
                    @Override
                    public void onNext(ZYCourse data) {
                        view.hideLoading();
                        // Decision order: errCode "100" wins first. Otherwise an empty or null
                        // errMsg counts as success even if errCode holds another value, and only a
                        // non-empty message is shown as an error. For example, errCode "5" with
                        // errMsg "" calls onSuccess2.
                        if (data.getErrCode() != null && data.getErrCode().equals("100")) {
                            view.onDurationError(data.getErrMsg());
                        } else if (data.getErrMsg() == null || TextUtils.isEmpty(data.getErrMsg())) {
                            view.onSuccess2(data);
                        } else {
                            view.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // A failure here hides loading and shows the failure text.
                        view.hideLoading();
                        view.showMessage(msg);
                    }

                    @Override
                    public Object getTag() {
                        return view;
                    }
                }));
    }

    /**
     * 获得班级下的课程直播回放List
     */
    @Override
    public void loadPlaybackLessons(int classId, int subjectId, int classType, int page, int size) {
        // Unlike loadClassLessons, IsPaiXu here always comes from the back-rank preference, and no
        // Modal field is sent.
        view.showLoading();
        JsonParams params = new JsonParams();
        params.put("UserAuthKey", AppSettings.getUserAuthkey());
        params.put("UserTableId", AppSettings.getUserTableId());
        params.put("UserGroupId", AppSettings.getUserGourpId());
        params.put("ClassType", classType);
        params.put("SubjectId", subjectId);
        params.put("ClassId", classId);
        params.put("PageIndex", page);
        params.put("PageSize", size);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 2101);
        params.put("IsYiXueKeCheng", AppSettings.getCourseDetailsLearntHide() ? 1 : 0);
        params.put("IsPaiXu", AppSettings.getCourseDetailsBackRank());

        String json = params.encodeParams(params);

        // This targets the playback method name but reuses requestCourse and the ZYCourse reply
        // type, so onNext follows the same decision order as the class list.
        ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class)
                .requestCourse("JianLiApi.KeChengV2.GetClassZhiBoHuiFangLessonList", "1", json)//接口调用
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(new RequestObserver(new ResponseHandler<ZYCourse>() {
                    @Override
                    public void onNext(ZYCourse data) {
                        view.hideLoading();
                        if (data.getErrCode() != null && data.getErrCode().equals("100")) {
                            view.onDurationError(data.getErrMsg());
                        } else if (data.getErrMsg() == null || TextUtils.isEmpty(data.getErrMsg())) {
                            view.onSuccess2(data);
                        } else {
                            view.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }

                    @Override
                    public Object getTag() {
                        return view;
                    }
                }));
    }

    /**
     * 根据课程Id获得相关的课程List
     */
    @Override
    public void loadLessonsByLessonId(int classId, int lessonId, int subjectId, int type, int page, int size) {
        // Lessons are keyed by lessonId here. Paging, the timestamp, Modal and both preferences
        // are sent as in loadClassLessons.
        view.showLoading();
        JsonParams params = new JsonParams();
        params.put("UserAuthKey", AppSettings.getUserAuthkey());
        params.put("UserTableId", AppSettings.getUserTableId());
        params.put("UserGroupId", AppSettings.getUserGourpId());
        params.put("LessonId", lessonId);
        // The subject is sent under the key "Subjectid", a different spelling from the other two
        // methods, so copying keys between methods changes the request.
        params.put("Subjectid", subjectId);
        params.put("ClassId", classId);
        params.put("Modal", 1);
        params.put("PageIndex", page);
        params.put("PageSize", size);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 2101);

        if (type == 2) {
            params.put("IsPaiXu", AppSettings.getCourseDetailsBackRank());
        } else {
            params.put("IsPaiXu", AppSettings.getCourseDetailsLearntRank());
        }
        params.put("IsYiXueKeCheng", AppSettings.getCourseDetailsLearntHide() ? 1 : 0);

        String json = params.encodeParams(params);

        // This call goes through requestMyCourse and parses into ZYMyCourse instead of ZYCourse.
        ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class)
                .requestMyCourse("JianLiApi.KeChengV2.GetLessonListByLessonId", "1", json)//接口调用
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(new RequestObserver(new ResponseHandler<ZYMyCourse>() {
                    @Override
                    public void onNext(ZYMyCourse data) {
                        view.hideLoading();
                        if (data.getErrCode() != null && data.getErrCode().equals("100")) {
                            view.onDurationError(data.getErrMsg());
                        } else if (data.getErrMsg() == null || TextUtils.isEmpty(data.getErrMsg())) {
                            // On success, a null getResultData() triggers no view callback at all:
                            // loading is already hidden, but neither onSuccess2 nor showMessage
                            // runs.
                            if (data.getResultData() != null) {
                                view.onSuccess2(data);
                            }
                        } else {
                            view.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }

                    @Override
                    public Object getTag() {
                        // This handler returns null as its tag, while the other two in this class
                        // return the view.
                        return null;
                    }
                }));
    }
}
