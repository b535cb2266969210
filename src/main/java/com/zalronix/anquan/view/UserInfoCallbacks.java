/*
 * Declares two separate fetches: the user's profile as ZYGetUserInfo and study info as
 * StudyInfoBean, each through its own handler.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.StudyInfoBean;
import com.zalronix.anquan.httpbean.ZYGetUserInfo;
import com.zalronix.anquan.network.ResponseHandler;

public class UserInfoCallbacks {

    public interface UserInfoService {

        void getUserInfo(ResponseHandler<ZYGetUserInfo> listener);

        void getStudyInfo(ResponseHandler<StudyInfoBean> listener);
    }
}
