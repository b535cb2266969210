package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYMyLiveClassBean;
import com.zalronix.anquan.network.ResponseHandler;

/**
 * Contract of the bought live classes (ZYLiveFragment, CourseItemBuyLiveFragment): the model
 * loads them, the view shows them.
 */
public class MyLiveClassContract {

    public interface LiveView {

        void showProgress();

        void hideProgress();

        void showInfo(String message);

        void showLives(ZYMyLiveClassBean bean);
    }

    public interface Model {

        void getMyLiveClass(String subjectId, ResponseHandler<ZYMyLiveClassBean> handler);
    }

    public interface Presenter {

        void loadMyLiveClasses(String subjectId);
    }
}
