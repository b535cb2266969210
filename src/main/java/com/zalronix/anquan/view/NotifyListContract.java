/*
 * View gets loading, exitLogin and message hooks and untyped data; Presenter has one argument-free
 * load.
 */
package com.zalronix.anquan.view;

public class NotifyListContract {

    public interface View {

        void showLoading();

        void hideLoading();

        void exitLogin(String message);

        void showData(Object data);

        void showInfo(String message);
    }

    public interface Presenter {

        void loadNotifyList();
    }
}
