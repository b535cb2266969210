/*
 * Model uploads a head image as a Base64 string and saves nickName, xueLiId, sex, workNianXianId
 * and age, each answered through a ResponseHandler; ConfirmCallback receives the ZYSaveImageBean
 * or ZYSaveUserInfo, along with loading, message and exitLogin hooks.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYSaveImageBean;
import com.zalronix.anquan.httpbean.ZYSaveUserInfo;
import com.zalronix.anquan.network.ResponseHandler;

/**
 * 个人资料：上传头像、保存个人信息
 */
public class ConfirmDialog2 {

    public interface ConfirmCallback {

        void showLoading();

        void hideLoading();

        void exitLogin(String message);

        void showInfo(String message);

        void onHeadImageSaved(ZYSaveImageBean bean);

        void onUserInfoSaved(ZYSaveUserInfo bean);
    }

    public interface Model {

        void uploadHeadImage(String imageBase64, ResponseHandler<ZYSaveImageBean> handler);

        void saveUserInfo(String nickName, String xueLiId, String sex, String workNianXianId, int age, ResponseHandler<ZYSaveUserInfo> handler);
    }
}
