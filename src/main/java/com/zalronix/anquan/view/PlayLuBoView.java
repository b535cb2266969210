/*
 * Recorded and replayed lesson lists come from two API calls that both answer with ZYPlayLuBoBean,
 * so one listener shows either list.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYPlayLuBoBean;
import com.zalronix.anquan.network.ResponseHandler;

/**
 * 录播 / 直播回放课程详情: the lessons of one class of a subject.
 */
public class PlayLuBoView {

    public interface PlayBackApi {

        /**
         * Takes a packageType first, which the replay call below does not; the remaining arguments
         * are the same and in the same order.
         */
        void fetchLuBoCourseDetail(String packageType, String subjectId, String type, String classTypeId, ResponseHandler<ZYPlayLuBoBean> handler);

        void fetchZhiBoCourseDetail(String subjectId, String type, String classTypeId, ResponseHandler<ZYPlayLuBoBean> handler);
    }

    public interface PlayLuBoListener {

        void showPlayList(ZYPlayLuBoBean playLuBoBean);

        void onObjectResult(Object result);

        void onTwoArgResult(Object data1, Object data2);
    }
}
