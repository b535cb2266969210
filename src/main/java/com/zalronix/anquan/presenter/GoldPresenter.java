/*
 * Asks for the gold balance used as an order discount through the inherited loadGoldNum, so all
 * response handling is the parent's.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.sign.SignContract;
import com.zalronix.anquan.sign.SignInvitePresenter;

/**
 * 下单时的金币余额（抵扣用），结果交给 showResult
 */
public class GoldPresenter extends SignInvitePresenter {

    public GoldPresenter(SignContract.SignView view) {
        super(view);
    }

    public void requestData() {
        loadGoldNum();
    }
}
