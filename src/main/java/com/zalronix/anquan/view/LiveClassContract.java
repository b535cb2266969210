/*
 * Model loads live classes as ZYLiveClass through a ResponseHandler, Presenter.loadLiveClasses
 * takes no arguments, and View has only loading and message hooks, with no data callback.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYLiveClass;
import com.zalronix.anquan.network.ResponseHandler;

public class LiveClassContract {

    public interface Model {

        void getLiveClassData(ResponseHandler<ZYLiveClass> handler);
    }

    public interface View {

        void showLoading();

        void hideLoading();

        void showInfo(String message);
    }

    public interface Presenter {

        void loadLiveClasses();
    }
}
