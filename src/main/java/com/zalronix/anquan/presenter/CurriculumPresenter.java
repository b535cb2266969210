/*
 * Fetches a curriculum for a user group, table and date through CourseApi and routes the reply to
 * a CourseListCallback view. Loading is shown before each request, and the curriculum handler
 * hides it when a reply or error arrives. A second entry point asks the same model to reserve a
 * live class and hands the whole reply to a CallbackResponseHandler built around the view.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.CourseApi;
import com.zalronix.anquan.httpbean.ZYCurriculumBean;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.CourseListView.CourseContract;
import com.zalronix.anquan.view.CourseListView.CourseListCallback;
import com.zalronix.anquan.view.CourseListView.CourseListPresenter;

public class CurriculumPresenter implements CourseListPresenter {
    private CourseListCallback view;
    private CourseContract model;

    public CurriculumPresenter(CourseListCallback view) {
        this.view = view;
        model = new CourseApi();
    }

    @Override
    public void loadCurriculum(String userGroupId, String userTableId, String classDate) {
        view.showLoading();
        model.fetchRecommendedShops(userGroupId, userTableId, classDate, new ResponseHandler<ZYCurriculumBean>() {
            @Override
            public void onNext(ZYCurriculumBean data) {
                view.hideLoading();
                if (data != null) {
                    // A result equal to the string "false" marks a server-side failure; any other
                    // result, including null, counts as success and goes to showCurriculum.
                    if ("false".equals(data.getResult())) {
                        // error code 100 has its own callback
                        if ("100".equals(data.getErrCode())) {
                            view.showErrCodeMessage(data.getErrMsg());
                        } else {
                            view.showError(data.getErrMsg());
                        }
                    } else {
                        view.showCurriculum(data);
                    }
                } else {
                    // A null body is reported through showError with a fixed message.
                    view.showError("暂无数据");
                }
            }

            @Override
            public void onError(String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    @Override
    public void loadVideoUrl(String appId, int lessonId) {
        view.showLoading();
        // Unlike loadCurriculum, nothing here calls hideLoading; the reply goes only to the
        // CallbackResponseHandler built with the view.
        model.reserveLiveClass(appId, lessonId, new CallbackResponseHandler(view));
    }
}
