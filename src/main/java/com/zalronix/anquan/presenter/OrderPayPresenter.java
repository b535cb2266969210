/*
 * Fetches the parameters a page needs to launch Alipay or WeChat payment. requestPayInfo asks for
 * the current app payment info for a channel type. requestWxOrder asks for WeChat parameters of
 * the order given at construction. Both hide loading on every outcome and map Result "false" with
 * ErrCode "100" to onDurationError, and other failures to showError.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.PayRequest;
import com.zalronix.anquan.httpbean.OrderPayInfoNew;
import com.zalronix.anquan.httpbean.ZYOrderPayWxInfo;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.PayInfoCallbacks;
import com.zalronix.anquan.view.PayView;

/**
 * 订单支付：取支付宝、微信的支付参数
 */
public class OrderPayPresenter {
    PayInfoCallbacks.PayInfoView view;
    PayView.PayApi model;
    /**
     * Read only by requestWxOrder; requestPayInfo sends its own orderId argument instead.
     */
    private String orderId;

    public OrderPayPresenter(PayInfoCallbacks.PayInfoView view, String orderId) {
        this.view = view;
        this.orderId = orderId;
        model = new PayRequest();
    }

    /**
     * @param type 5 支付宝，6 微信
     */
    public void requestPayInfo(String orderId, final int type) {
        // type is final so onNext can hand it back; for example, 6 makes onPayInfo receive (bean,
        // 6) for a WeChat launch.
        view.showLoading();
        model.fetchAppPayInfo(orderId, type, new ResponseHandler<OrderPayInfoNew>() {
            @Override
            public void onNext(OrderPayInfoNew bean) {
                view.hideLoading();
                if (bean != null) {
                    // Any Result other than "false", null included, is treated as usable pay info.
                    if ("false".equals(bean.getResult())) {
                        if ("100".equals(bean.getErrCode())) {
                            view.onDurationError(bean.getErrMsg());
                        } else {
                            view.showError(bean.getErrMsg());
                        }
                    } else {
                        view.onPayInfo(bean, type);
                    }
                } else {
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

    /**
     * 旧订单的微信支付参数
     */
    public void requestWxOrder() {
        // Needs no arguments because the order was fixed when the presenter was built.
        view.showLoading();
        model.fetchWeChatPayInfo(orderId, new ResponseHandler<ZYOrderPayWxInfo>() {
            @Override
            public void onNext(ZYOrderPayWxInfo bean) {
                view.hideLoading();
                if (bean != null) {
                    if ("false".equals(bean.getResult())) {
                        if ("100".equals(bean.getErrCode())) {
                            view.onDurationError(bean.getErrMsg());
                        } else {
                            view.showError(bean.getErrMsg());
                        }
                    } else {
                        view.onWxPayInfo(bean);
                    }
                } else {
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
