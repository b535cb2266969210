/*
 * Declares the model call that changes a password from userName, xyCode and newPassword, answered
 * as ZYZhaoHuiPassword.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;
import com.zalronix.anquan.network.ResponseHandler;

public class ChangePasswordContract {

    public interface IChangePasswordModel {

        void changePassword(String userName, String xyCode, String newPassword, ResponseHandler<ZYZhaoHuiPassword> responseHandler);
    }
}
