package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.httpbean.ZYRecordingBean;

/**
 * Contract of the bought courses (CourseItemBuyCourseFragment) and the recorded courses
 * (ZYRecordingFragment), both loaded by AlreadyBugPresenter.
 */
public class CourseBuyContract {

    public interface CourseBuyView {

        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void onDurationError(String message);

        void showCourses(ZYFreeClassBean bean);

        void showRecordings(ZYRecordingBean bean);
    }
}
