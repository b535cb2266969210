/*
 * Presenter calls for the verify code, the password and a password reset.
 */
package com.zalronix.anquan.view;

public interface IFindPasswordPresenter {

    void getVerifyCode(int type, String mobileNo);

    void getPassword();

    void resetPassword(String mobileNo, String vcCode);
}
