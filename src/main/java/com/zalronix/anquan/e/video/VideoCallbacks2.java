/*
 * Declares video playback contracts in three roles. A request listener makes play line, duration
 * upload and evaluation calls through typed response handlers. A requester offers the same
 * submissions without handlers, plus no-data and error hooks. A view renders each result bean.
 */
package com.zalronix.anquan.e.video;

import com.zalronix.anquan.httpbean.video.ZYShiZiEvaluateBean;
import com.zalronix.anquan.httpbean.video.ZYUploadCurrDuration;
import com.zalronix.anquan.httpbean.video.ZYVideoEvaluateBean;
import com.zalronix.anquan.httpbean.video.ZYVideoPlayLineBean;
import com.zalronix.anquan.network.ResponseHandler;

import java.util.List;
import java.util.Map;

public class VideoCallbacks2 {

    /**
     * Duration upload results have their own error method, onDurationError, which is separate from
     * showMessage.
     */
    public interface VideoView {
        void showMessage(String message);

        void showPlayLine(ZYVideoPlayLineBean bean);

        void showUploadDuration(ZYUploadCurrDuration bean);

        void onDurationError(String message);

        void showVideoEvaluate(ZYVideoEvaluateBean bean);

        void showShiZiEvaluate(ZYShiZiEvaluateBean bean);

    }

    /**
     * loadPlayLine takes every argument as a String, but uploadDuration takes stage, subject and
     * line as ints, so callers must convert between the two forms.
     */
    public interface VideoRequestListener {
        void loadPlayLines(ResponseHandler<ZYVideoPlayLineBean> responseHandler);

        void loadPlayLine(String courseId, String stageId, String subjectId, String arrayLine,
                String videoType, ResponseHandler<ZYVideoPlayLineBean> responseHandler);

        /**
         * 上传当前时刻
         */
        void uploadDuration(String courseId, int stageId, int subjectId, int arrayLine,
                String videoType, ResponseHandler<ZYUploadCurrDuration> responseHandler);

        /**
         * The two evaluation loaders take the same parameters in the same order, except that
         * loadShiZiEvaluate adds secondsType just before type.
         */
        void loadVideoEvaluate(List<String> name, List<Map<String, String>> distribution,
                int stagId, int subjectId,
                int courseId, int starId, int degrees, String type,
                ResponseHandler<ZYVideoEvaluateBean> responseHandler);

        void loadShiZiEvaluate(List<String> name, List<Map<String, String>> distribution,
                int stagId, int subjectId,
                int courseId, int starId, int degrees, int secondsType, String type,
                ResponseHandler<ZYShiZiEvaluateBean> responseHandler);

    }

    /**
     * The submit methods mirror the listener's loaders without the response handler, and
     * submitPlayInfo keeps loadPlayLine's all-String arguments.
     */
    public interface VideoRequester {

        void onNoData();

        void onRequestError(String msg);

        void submitVideoEvaluate(List<String> name, List<Map<String, String>> distribution,
                int stagId, int subjectId,
                int courseId, int starId, int degrees, String type);

        void submitShiZiEvaluate(List<String> name, List<Map<String, String>> distribution,
                int stagId, int subjectId,
                int courseId, int starId, int degrees, int secondsType, String type);

        void submitPlayInfo(String courseId, String stageId, String subjectId, String arrayLine,
                String videoType);

    }

}
