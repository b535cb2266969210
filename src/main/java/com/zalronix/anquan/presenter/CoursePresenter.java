/*
 * Every request goes through one CourseRequest model and checks its reply with isAnswered, so the
 * failure rules live in one place. The three list loads and the booking show loading first and
 * hide it in both callbacks. loadClassList shows no loading at all. Transport errors go to
 * onMessage2 for the list loads and to showMessage for the last lesson and the booking.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.CourseRequest;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYChooseClass;
import com.zalronix.anquan.httpbean.ZhiBoHuiFangBean;
import com.zalronix.anquan.httpbean.live.MyCourseLiveBean;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.StatusViewHelper;

/**
 * Presenter of the my-courses hub. The chosen classes, the live list and the replay list reach
 * the view in onSuccess2, where the view tells them apart by type; the last lesson goes to
 * onTopInfoLoaded and a booking to onReserveResult. errCode 100 ends the login, any other
 * "false" result is shown as a message.
 */
public class CoursePresenter {
    private StatusViewHelper.OnRetryListener view;
    /**
     * Always a CourseRequest, created in the constructor.
     */
    private StatusViewHelper.CourseApi model;

    public CoursePresenter(StatusViewHelper.OnRetryListener view) {
        this.view = view;
        model = new CourseRequest();
    }

    /**
     * 获取所选班级
     */
    public void loadCourseList(int subjectId) {
        view.showLoading();
        model.fetchChooseClass(subjectId, new ResponseHandler<ZYChooseClass>() {
            @Override
            public void onNext(ZYChooseClass bean) {
                // Loading is hidden before isAnswered runs, so it closes even when the reply is
                // rejected.
                view.hideLoading();
                // isAnswered has already reported any failure, so nothing else happens here when
                // it returns false.
                if (isAnswered(bean.getResult(), bean.getErrCode(), bean.getErrMsg())) {
                    view.onSuccess2(bean);
                }
            }

            @Override
            public void onError(String message) {
                view.hideLoading();
                view.onMessage2(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    /**
     * 获取上次听课记录
     */
    public void loadClassList(int subjectId) {
        // No loading is shown for this call, and a transport error goes to showMessage rather than
        // onMessage2.
        model.fetchShiChangClassList(subjectId, new ResponseHandler<ZYChooseClass>() {
            @Override
            public void onNext(ZYChooseClass bean) {
                if (isAnswered(bean.getResult(), bean.getErrCode(), bean.getErrMsg())) {
                    view.onTopInfoLoaded(bean);
                }
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    /**
     * 获取直播列表
     */
    public void loadLiveList(int subjectId) {
        view.showLoading();
        model.fetchUserLiveList(subjectId, new ResponseHandler<MyCourseLiveBean>() {
            @Override
            public void onNext(MyCourseLiveBean bean) {
                view.hideLoading();
                if (isAnswered(bean.getResult(), bean.getErrCode(), bean.getErrMsg())) {
                    view.onSuccess2(bean);
                }
            }

            @Override
            public void onError(String message) {
                view.hideLoading();
                view.onMessage2(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    /**
     * 获取直播回放列表
     */
    public void loadPlaybackList(int subjectId) {
        view.showLoading();
        model.fetchReplayList(subjectId, new ResponseHandler<ZhiBoHuiFangBean>() {
            @Override
            public void onNext(ZhiBoHuiFangBean bean) {
                view.hideLoading();
                if (isAnswered(bean.getResult(), bean.getErrCode(), bean.getErrMsg())) {
                    view.onSuccess2(bean);
                }
            }

            @Override
            public void onError(String message) {
                view.hideLoading();
                view.onMessage2(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    /**
     * 预约直播（mode 0）或取消预约（mode 1）
     */
    public void updateReservation(String tableId, int mode) {
        view.showLoading();
        model.enrollLive(tableId, mode, new ResponseHandler<EmptyBean>() {
            @Override
            public void onNext(EmptyBean bean) {
                view.hideLoading();
                if (isAnswered(bean.getResult(), bean.getErrCode(), bean.getErrMsg())) {
                    view.onReserveResult(bean);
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
        });
    }

    /**
     * True when the answer is not a failure; a failure is shown here.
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
