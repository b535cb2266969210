/*
 * Groups the login screen's contract: SendCodeListener gets progress, messages and the results of
 * login, SMS code and third-party login; Presenter starts password login, sfLogin, a password
 * reset request and code login; PhoneCodeApi and VerifyCodeApi each fetch a ZYPhoneCodeBean.
 */
package com.zalronix.anquan.view;

import android.content.Context;

import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.httpbean.ZYPhoneCodeBean;
import com.zalronix.anquan.httpbean.ZYSFLogin;
import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;
import com.zalronix.anquan.network.ResponseHandler;

public class LoginContract {

    public interface SendCodeListener {

        void showProgress();

        void hideProgress();

        /**
         * 显示提示信息，请求失败时是错误原因
         */
        void showInfo(String message);

        /**
         * 账号密码或验证码登录的结果，成败由 bean 的 Result 判断
         */
        void onLoginResult(ZYLoginBean bean);

        void onSmsCodeSent(ZYZhaoHuiPassword bean);

        void onThirdPartyLoginResult(ZYSFLogin bean);
    }

    public interface Presenter {

        /**
         * packageCode and imei go along with the credentials here, while sfLogin takes the same
         * two values in the opposite order, imei first.
         */
        void login(Context context, String username, String password, String packageCode, String imei);

        void sfLogin(String code, String phone, String imei, String packageCode);

        void resetPassword(int aType, String phone);

        void loginWithCode(Context context, String username, String code, String uuid, String darkslateType, String darkslate, int regType);
    }

    public interface PhoneCodeApi {

        void fetchVerifyCode(String phone, String type, ResponseHandler<ZYPhoneCodeBean> handler);
    }

    public interface VerifyCodeApi {

        void fetchVerifyCode(String verfiCode, String newpassword, String phone, String type, ResponseHandler<ZYPhoneCodeBean> handler);
    }
}
