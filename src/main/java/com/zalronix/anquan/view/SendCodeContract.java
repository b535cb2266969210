/*
 * Contract of the SMS code screen and the account calls it uses: password login, third-party login
 * by type and open id, sending an SMS code, and registering with a code. Each presenter call
 * reports through its own ResponseHandler. The listener only shows progress, messages and the
 * send-code result.
 */
package com.zalronix.anquan.view;

import android.content.Context;

import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.httpbean.ZYPhoneCodeBean;
import com.zalronix.anquan.httpbean.ZYSFLogin;
import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;
import com.zalronix.anquan.network.ResponseHandler;

public class SendCodeContract {

    /**
     * The screen that asks for an SMS code.
     */
    public interface SendCodeListener {

        void showProgress();

        void hideProgress();

        void showInfo(String message);

        void onSendCodeResult(ZYPhoneCodeBean bean);

        void onEmptyCallback(Object response);
    }

    /**
     * The account calls; results arrive through the handler.
     */
    public interface Presenter {

        void login(Context context, String account, String password, String modal, String loginTypeId, ResponseHandler<ZYLoginBean> handler);

        void loginByThirdParty(String type, String openId, String modal, String loginTypeId, ResponseHandler<ZYSFLogin> handler);

        /**
         * The int type chooses what kind of code is sent; the account is the number the code goes
         * to.
         */
        void sendSmsCode(int type, String account, ResponseHandler<ZYZhaoHuiPassword> handler);

        /**
         * Unlike RegisterContract's register, this one takes no password, and channel is an int
         * rather than a String.
         */
        void register(Context context, String account, String code, String deviceId, String deviceName, String likeClass, int channel, ResponseHandler<ZYLoginBean> handler);
    }
}
