/*
 * Handles two purchase steps through a ShopPackageApi model: loading product details for payment
 * by product id, and redeeming an activation code for a free package. Both show progress and hide
 * it on either outcome. A success bean goes straight to the view without its result field being
 * checked, and failures go to showInfo.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYPayBean;
import com.zalronix.anquan.api.ShopPackageApi;
import com.zalronix.anquan.view.PayContract;
import com.zalronix.anquan.view.ShopPackageContract;

public class PayPresenter implements PayContract.Presenter {
    private PayContract.View view;
    private ShopPackageContract.Presenter model;

    public PayPresenter(PayContract.View view) {
        this.view = view;
        model = new ShopPackageApi();
    }

    @Override
    public void pay(String jianLiShopProductId) {
        this.view.showProgress();
        model.getShopDetails(jianLiShopProductId, new ResponseHandler<ZYPayBean>() {
            @Override
            public void onNext(ZYPayBean value) {
                view.hideProgress();
                view.onPayDataLoaded(value);
            }

            @Override
            public void onError(String message) {
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    @Override
    public void payByCode(String activeCode) {
        this.view.showProgress();
        model.receiveFreePackage(activeCode, new ResponseHandler<EmptyBean>() {
            @Override
            public void onNext(EmptyBean value) {
                view.hideProgress();
                view.onEmptyResult(value);
            }

            @Override
            public void onError(String message) {
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
