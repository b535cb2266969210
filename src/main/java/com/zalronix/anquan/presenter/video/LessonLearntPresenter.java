/*
 * Sends lesson learning progress to the server and reports the reply to a CourseLearntView. Both
 * methods build the same payload from the stored auth key and group id, the fixed app id and the
 * nine ids passed in. They differ only in Status (1 in submitProgress, 0 in submitProgressDetail)
 * and in which view method shows the result. Each call invokes onEmpty before sending and onRetry
 * when a reply or error comes back, so the view can bracket the request. The request runs on a new
 * thread and answers on the main thread.
 */
package com.zalronix.anquan.presenter.video;

import android.text.TextUtils;

import com.zalronix.anquan.e.video.VideoCallbacks.CourseLearntView;
import com.zalronix.anquan.e.video.VideoCallbacks.ProgressListener;
import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.httpbean.video.ZYCourseLearnt;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;

public class LessonLearntPresenter implements ProgressListener {
    private CourseLearntView view;

    public LessonLearntPresenter(CourseLearntView view) {
        this.view = view;
    }

    @Override
    public void submitProgress(int directoryId, int examId, int subjectId, int fourColumnId, int fiveColumnId, int sixColumnId, int lessonId, int classId, int classTypeId) {
        // Signals the view before anything is built; onRetry is the matching call once a reply or
        // error arrives.
        view.onEmpty();

        JsonParams params = new JsonParams();

        params.put("UserAuthKey", AppSettings.getUserAuthkey());
        params.put("UserGroupId", AppSettings.getUserGroupId());
        params.put("AppId", 2101);
        params.put("DirectoryId", directoryId);
        params.put("ExamId", examId);
        params.put("SubjectId", subjectId);
        params.put("FourColumnId", fourColumnId);
        params.put("FiveColumnId", fiveColumnId);
        params.put("SixColumnId", sixColumnId);
        params.put("LessonId", lessonId);
        params.put("ClassId", classId);
        params.put("ClassTypeId", classTypeId);
        // Status 1 is the only field that sets this request apart from submitProgressDetail, which
        // sends the same fields with Status 0.
        params.put("Status", 1);

        String json = params.encodeParams(params);
        ApiClient.createRetrofit("https://apiwebsite.example/app/api/").create(ApiService2.class)
                .getLessonLearnList("Common.Users.LessonLearnList", "1", json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(new ResponseHandler<ZYCourseLearnt>() {
                    @Override
                    public void onNext(ZYCourseLearnt data) {
                        // A null reply returns before onRetry, so in that case the view gets no
                        // follow-up call after onEmpty.
                        if (data == null) {
                            return;
                        }

                        view.onRetry();
                        // Error code "100" goes to showDetailError; every other non-null reply,
                        // whatever its result field or other error code, is passed to
                        // showCourseLearnt.
                        if (!TextUtils.isEmpty(data.geterrCode()) && data.geterrCode().equals("100")) {
                            view.showDetailError(data.geterrMsg());
                        } else {
                            view.showCourseLearnt(data);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        view.onRetry();
                        view.showError(message);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }

    @Override
    public void submitProgressDetail(int directoryId, int examId, int subjectId, int fourColumnId, int fiveColumnId, int sixColumnId, int lessonId, int classId, int classTypeId) {
        view.onEmpty();

        JsonParams params = new JsonParams();

        params.put("UserAuthKey", AppSettings.getUserAuthkey());
        params.put("UserGroupId", AppSettings.getUserGroupId());
        params.put("AppId", 2101);
        params.put("DirectoryId", directoryId);
        params.put("ExamId", examId);
        params.put("SubjectId", subjectId);
        params.put("FourColumnId", fourColumnId);
        params.put("FiveColumnId", fiveColumnId);
        params.put("SixColumnId", sixColumnId);
        params.put("LessonId", lessonId);
        params.put("ClassId", classId);
        params.put("ClassTypeId", classTypeId);
        params.put("Status", 0);

        String json = params.encodeParams(params);
        ApiClient.createRetrofit("https://apiwebsite.example/app/api/").create(ApiService2.class)
                .getLessonLearnList("Common.Users.LessonLearnList", "1", json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(new ResponseHandler<ZYCourseLearnt>() {
                    @Override
                    public void onNext(ZYCourseLearnt data) {
                        // Here onRetry runs before the null check, so even a null reply ends the
                        // request state on the view.
                        view.onRetry();
                        if (data == null) {
                            return;
                        }
                        // Branches are checked in order. Code "100" wins even when the result is
                        // "true". A non-"true" result with a message goes to showError, and a
                        // "true" result goes to showCourseLearntDetail. A non-"true" result with
                        // an empty message and a code other than "100" matches no branch, so the
                        // view sees only onRetry.
                        if (!TextUtils.isEmpty(data.geterrCode()) && data.geterrCode().equals("100")) {
                            view.showDetailError(data.geterrMsg());
                        } else if (!"true".equals(data.getResult()) && !TextUtils.isEmpty(data.geterrMsg())) {
                            view.showError(data.geterrMsg());
                        } else if ("true".equals(data.getResult())) {
                            view.showCourseLearntDetail(data);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        view.onRetry();
                        view.showError(message);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }
}
