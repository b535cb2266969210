/*
 * Declares the contracts for a free-course screen. The view shows loading state, errors and a
 * ZYFreeAuditionsBean. The loader fetches free classes by id, or auditions by user and course,
 * into a ResponseHandler, and the submitter offers the same two requests without a handler.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYFreeAuditionsBean;
import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.network.ResponseHandler;

public class FreeCourseCallbacks {

    public interface FreeCourseView {

        /**
         * 显示错误提示信息
         *
         * @param message
         */
        void showError(String message);

        /**
         * 显示正在加载
         */
        void showLoading();

        /**
         * 隐藏加载信息
         */
        void hideLoading();

        /**
         * 显示免听课程
         *
         * @param classes
         */
        void showAuditions(ZYFreeAuditionsBean classes);
    }

    public interface FreeCourseLoader {

        void loadFreeClasses(int id, ResponseHandler<ZYFreeClassBean> handler);

        void loadAuditions(String userId, int courseId, ResponseHandler<ZYFreeAuditionsBean> handler);
    }

    public interface FreeCourseSubmitter {

        void requestFreeClasses(int id);

        void requestAuditions(String userId, int courseId);
    }
}
