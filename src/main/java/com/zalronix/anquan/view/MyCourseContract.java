package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYMyCourse;

/**
 * Contract of a class's lessons in the player's course tab: the presenter loads the lessons of a
 * class, the replay lessons, or the lessons around one lesson.
 */
public class MyCourseContract {

    public interface CourseViewCallback {

        void showLoading();

        void hideLoading();

        void showInfo(String message);

        void exitLogin(String message);

        void showData(ZYMyCourse course);

        void showLessonData(ZYMyCourse course);

        void onPositionChanged(int position);
    }

    public interface Presenter {

        void loadClassLessons(int modal, int classId, int subjectId, int classType, int pageIndex, int pageSize);

        void loadReplayLessons(int classId, int subjectId, int classType, int pageIndex, int pageSize);

        void loadLessonsByLessonId(int classId, int lessonId, int subjectId, int modal, int pageIndex, int pageSize);
    }
}
