/*
 * Declares three calls answered as ZYZhaoHuiPassword: send an SMS of smsType to a mobile, check
 * the user id, and delete the user with checkCode and password.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;
import com.zalronix.anquan.network.ResponseHandler;

public class FindPasswordContract {

    public interface IFindPasswordModel {

        void sendSms(int smsType, String mobile, ResponseHandler<ZYZhaoHuiPassword> responseHandler);

        void checkUserId(ResponseHandler<ZYZhaoHuiPassword> zyZhaoHuiPasswordResponseHandler);

        void deleteUser(String checkCode, String password, ResponseHandler<ZYZhaoHuiPassword> responseHandler);
    }
}
