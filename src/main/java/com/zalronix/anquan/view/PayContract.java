package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYPayBean;

/**
 * Contract of the package detail screen (its model is ShopPackageContract.Presenter): the view
 * shows a package's details and the redeemed state of a zero-price package.
 */
public class PayContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void showInfo(String message);

        void onPayDataLoaded(ZYPayBean payBean);

        void onEmptyResult(EmptyBean bean);
    }

    /**
     * The detail screen's side of View.
     */
    public interface OnPayActionListener extends View {
    }

    public interface Presenter {

        void pay(String packageId);

        void payByCode(String activeCode);
    }
}
