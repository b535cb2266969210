package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;

public class CancelAccountView {

    /**
     * Answers of FindPasswordPresenter, told apart by flag: 0 may the account be cancelled, 1 the
     * SMS code was sent, 2 the account was cancelled.
     */
    public interface CancelAccountListener {

        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void onDurationError(String message);

        void onSuccessWithTag(ZYZhaoHuiPassword bean, int flag);
    }
}
