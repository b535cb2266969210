package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.network.ResultCallback;

public class FreeClassCallbacks {

    public interface FreeClassView extends ResultCallback {

        /**
         * 显示空响应
         *
         * @param bean
         */
        void showEmptyResult(EmptyBean bean);

        /**
         * 显示免听课程
         *
         * @param classes
         */
        void showFreeClasses(ZYFreeClassBean classes);

        /**
         * showError is the view's own; the other three are redeclared from ResultCallback. One implementation of each serves both
         * interfaces.
         */
        void showError(String msg);

        @Override
        void showMessage(String msg);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }

    public interface FreeClassLoader {

        /**
         * Results arrive through handler. requestEmptyResult and requestFreeClasses below take the
         * same arguments without it.
         */
        void loadEmptyResult(String from, int id, ResponseHandler<EmptyBean> handler);

        void loadFreeClasses(String from, ResponseHandler<ZYFreeClassBean> handler);
    }

    public interface FreeClassSubmitter {

        void requestEmptyResult(String from, int id);

        void requestFreeClasses(String from);
    }
}
