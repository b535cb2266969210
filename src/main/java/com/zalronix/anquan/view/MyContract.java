/*
 * MyView receives the user info as ZYGetUserInfo and the study statistics as StudyInfoBean, plus
 * loading, message and exitLogin hooks; Presenter has one argument-free load for each.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.StudyInfoBean;
import com.zalronix.anquan.httpbean.ZYGetUserInfo;

/**
 * 个人中心：个人信息和学习统计
 */
public class MyContract {

    public interface MyView {

        void showLoading();

        void hideLoading();

        void exitLogin(String message);

        void showInfo(String message);

        void showUserInfo(ZYGetUserInfo bean);

        void showStudyInfo(StudyInfoBean bean);
    }

    public interface Presenter {

        void loadUserInfo();

        void loadStudyInfo();
    }
}
