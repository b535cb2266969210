/*
 * Declares the contracts for fetching a course play domain. A listener starts the request with a
 * message and a handler typed to the wrapped domain bean, and a view shows the unwrapped bean.
 */
package com.zalronix.anquan.e.video;

import com.zalronix.anquan.httpbean.video.ZYBaseHttpObjectBean;
import com.zalronix.anquan.httpbean.video.ZYCoursePlayDomainBeen;
import com.zalronix.anquan.network.ResponseHandler;

public class CoursePlayCallbacks {

    public interface CoursePlayListener {
        /**
         * 请求视频播放域名
         */
        void requestPlayDomain(String msg, ResponseHandler<ZYBaseHttpObjectBean<ZYCoursePlayDomainBeen>> responseHandler);
    }

    /**
     * Receives a play address as a plain string, separately from the domain request.
     */
    public interface CoursePlayUrlListener {
        void onPlayUrl(String url);
    }

    public interface CoursePlayDomainView {
        /**
         * 显示视频播放的域名
         */
        void showPlayDomain(ZYCoursePlayDomainBeen bean);
    }

}
