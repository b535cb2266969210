/*
 * Declares one password change call: the old password, the new one and its confirmation go in, and
 * the outcome returns through a ZYSaveUserInfo handler.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYSaveUserInfo;
import com.zalronix.anquan.network.ResponseHandler;

public class PasswordChangeContract {

    public interface Presenter {

        void changePassword(String originPwd, String newPwd, String confirmPwd, ResponseHandler<ZYSaveUserInfo> handler);
    }
}
