/*
 * View and presenter for saving user info: the presenter call takes no arguments, and the view
 * gets loading hooks, a logout message, info text and the ZYSaveUserInfo.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYSaveUserInfo;

public class SaveUserInfoContract {

    public interface View {

        void showLoading();

        void hideLoading();

        void exitLogin(String message);

        void showInfo(String message);

        void showData(ZYSaveUserInfo bean);
    }

    public interface Presenter {

        void saveUserInfo();
    }
}
