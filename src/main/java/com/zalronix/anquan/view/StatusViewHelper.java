package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYChooseClass;
import com.zalronix.anquan.httpbean.ZhiBoHuiFangBean;
import com.zalronix.anquan.httpbean.live.MyCourseLiveBean;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.network.ResultCallback;

/**
 * Contract of the my-courses hub (MyCourseFragment): the model loads the chosen classes, the last
 * lesson, the live list and the replay list, and books or cancels a live; the view gets the lists
 * in onSuccess2 and the rest in its own callbacks.
 */
public class StatusViewHelper {

    public interface OnRetryListener extends ResultCallback {

        void onTopInfoLoaded(ZYChooseClass bean);

        void onReserveResult(EmptyBean bean);
    }

    public interface CourseApi {

        void fetchChooseClass(int subjectId, ResponseHandler<ZYChooseClass> handler);

        void fetchUserLiveList(int subjectId, ResponseHandler<MyCourseLiveBean> handler);

        void fetchReplayList(int subjectId, ResponseHandler<ZhiBoHuiFangBean> handler);

        void fetchShiChangClassList(int subjectId, ResponseHandler<ZYChooseClass> handler);

        void enrollLive(String liveId, int typeId, ResponseHandler<EmptyBean> handler);
    }
}
