/*
 * Fetches the Alipay order string for the order fixed at construction and hands it to the view.
 * Result "false" with ErrCode "100" becomes onDurationError, other failures and network errors
 * become showError, and success becomes onAliPayInfo.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.AliPayInfoRequest;
import com.zalronix.anquan.httpbean.ZYOrderPayAliInfo;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.AliPayInfoView;
import com.zalronix.anquan.view.WxPayCallbacks;

/**
 * 订单的支付宝订单串（GetAliPayKeyString），页面拿它交给PayTask
 */
public class WxOrderPresenter {
    WxPayCallbacks.WxPayView view;
    AliPayInfoView.AliPayInfoApi model;
    /**
     * Set once in the constructor and sent on every request.
     */
    private String orderId;

    public WxOrderPresenter(WxPayCallbacks.WxPayView view, String orderId) {
        this.view = view;
        this.orderId = orderId;
        model = new AliPayInfoRequest();
    }

    /**
     * The page passes "0" for an old order and the order id after creating one; either way the
     * presenter's order is the one requested.
     */
    public void requestPayParams(String payType) {
        view.showLoading();
        model.fetchAliPayInfo(orderId, new ResponseHandler<ZYOrderPayAliInfo>() {
            @Override
            public void onNext(ZYOrderPayAliInfo bean) {
                view.hideLoading();
                if (bean != null) {
                    // Any Result other than "false", null included, is treated as a usable order
                    // string.
                    if ("false".equals(bean.getResult())) {
                        if ("100".equals(bean.getErrCode())) {
                            view.onDurationError(bean.getErrMsg());
                        } else {
                            view.showError(bean.getErrMsg());
                        }
                    } else {
                        view.onAliPayInfo(bean);
                    }
                } else {
                    // A null bean is shown as the 暂无数据 error.
                    view.showError("暂无数据");
                }
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
