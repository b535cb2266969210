/*
 * Declares course learning contracts: a listener loads learnt records, a progress listener submits
 * progress, and a view renders the records. Each action has a plain variant and a Detail variant.
 */
package com.zalronix.anquan.e.video;

import com.zalronix.anquan.httpbean.video.ZYCourseLearnt;
import com.zalronix.anquan.network.ResponseHandler;

public class VideoCallbacks {

    /**
     * Both loaders take the same parameters in the same order, so a caller can switch between them
     * without reordering arguments.
     */
    public interface CourseLearntListener {
        void loadLearnt(int dateType, int userid, int courseId, int stageid, int subjectId,
                int gradeid, int coursetype, int learntType,
                int videotype, ResponseHandler<ZYCourseLearnt> responseHandler);

        void loadLearntDetail(int dateType, int userid, int courseId, int stageid, int subjectId,
                int gradeid, int coursetype, int learntType,
                int videotype, ResponseHandler<ZYCourseLearnt> responseHandler);
    }

    public interface ProgressListener {
        void submitProgress(int dateType, int stageId, int subjectId, int courseId, int learnAll,
                int videoType, int gradeType, int courseType, int sonCourseId);

        void submitProgressDetail(int dateType, int stageId, int subjectId, int courseId,
                int learnAll, int videoType, int gradeType, int courseType,
                int sonCourseId);
    }

    /**
     * The error methods match the plain and Detail loads, and onEmpty and onRetry are separate
     * states.
     */
    public interface CourseLearntView {
        void showCourseLearnt(ZYCourseLearnt bean);

        void showCourseLearntDetail(ZYCourseLearnt bean);

        void showError(String message);

        void showDetailError(String message);

        void onEmpty();

        void onRetry();

    }

}
