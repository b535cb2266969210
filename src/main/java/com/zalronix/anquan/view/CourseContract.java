package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYCourse;
import com.zalronix.anquan.httpbean.ZYMyCourse;

/**
 * Contract of a class's lesson lists (ZYCourseThreeLanMuTypeFragment, ZYCourseFragment): the
 * presenter loads the classes, the lessons of a class or the lessons around one lesson.
 */
public class CourseContract {

    public interface CourseListView {

        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void onDurationError(String message);

        void showStatus(int status);

        void onSuccess2(ZYCourse course);

        void onSuccess2(ZYMyCourse course);
    }

    public interface ICoursePresenter {

        void loadClassLessons(int type, int classId, int subjectId, int classType, int page, int size);

        void loadPlaybackLessons(int classId, int subjectId, int classType, int page, int size);

        void loadLessonsByLessonId(int classId, int lessonId, int subjectId, int type, int page, int size);
    }
}
