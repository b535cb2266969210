/*
 * Fetches the user's coupon list through CouponApi. Result "false" with ErrCode "100" is mapped to
 * onDurationError, other failures to showMessage, and success to showResult.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.CouponApi;
import com.zalronix.anquan.httpbean.YouHuiQBean;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.sign.SignContract;

/**
 * 优惠券列表，结果交给 showResult
 */
public class VoucherPresenter {
    SignContract.SignView view;
    CouponApi model;

    public VoucherPresenter(SignContract.SignView view) {
        this.view = view;
        model = new CouponApi();
    }

    public void requestData() {
        view.showLoading();
        // The base handler gets a null view. onNext, onError and getTag are all overridden here to
        // report to this presenter's SignView instead.
        model.fetchCoupons(new CallbackResponseHandler<YouHuiQBean>(null) {
            @Override
            public void onNext(YouHuiQBean bean) {
                view.hideLoading();
                if (bean != null) {
                    // Any Result other than "false", null included, counts as success and reaches
                    // showResult.
                    if ("false".equals(bean.getResult())) {
                        if ("100".equals(bean.getErrCode())) {
                            view.onDurationError(bean.getErrMsg());
                        } else {
                            view.showMessage(bean.getErrMsg());
                        }
                    } else {
                        view.showResult(bean);
                    }
                } else {
                    // A null bean is reported as 暂无数据 rather than passed to showResult.
                    view.showMessage("暂无数据");
                }
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showMessage(msg);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
