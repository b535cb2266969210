package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYCurriculumBean;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.network.ResultCallback;

/**
 * Contract of the course store list: the model loads the recommended packages of a subject and
 * books a live class; the view shows them. The view is also the ResultCallback of a booking.
 */
public class CourseListView {

    public interface CourseContract {

        void fetchRecommendedShops(String subjectId, String shopType, String pageIndex,
                                   ResponseHandler<ZYCurriculumBean> handler);

        void reserveLiveClass(String liveClassId, int typeId, ResponseHandler<EmptyBean> handler);
    }

    public interface CourseListCallback extends ResultCallback {

        void showLoading();

        void hideLoading();

        void showError(String message);

        /**
         * errCode 100.
         */
        void showErrCodeMessage(String message);

        void showCurriculum(ZYCurriculumBean bean);
    }

    public interface CourseListPresenter {

        void loadCurriculum(String subjectId, String shopType, String pageIndex);

        void loadVideoUrl(String liveClassId, int typeId);
    }
}
