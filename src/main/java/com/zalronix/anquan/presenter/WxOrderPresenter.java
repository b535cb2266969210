package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.WeiXinPayApi;
import com.zalronix.anquan.httpbean.ZYWeiXinPayParms;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.WeiXinPayContract;
import com.zalronix.anquan.view.WxPayCallbacks;

/**
 * 旧订单的微信支付参数，客户端再拿它去微信统一下单
 */
public class WxOrderPresenter {
    WxPayCallbacks.WxPayView view;
    WeiXinPayContract.IWeiXinPayModel model;
    private String orderId;

    public WxOrderPresenter(WxPayCallbacks.WxPayView view, String orderId) {
        this.view = view;
        this.orderId = orderId;
        model = new WeiXinPayApi();
    }

    /**
     * The page passes "0" for an old order and the order id after creating one; either way the
     * presenter's order is the one requested.
     */
    public void requestPayParams(String payType) {
        view.showLoading();
        model.fetchWeiXinPayParams(orderId, new ResponseHandler<ZYWeiXinPayParms>() {
            @Override
            public void onNext(ZYWeiXinPayParms bean) {
                view.hideLoading();
                if (bean != null) {
                    if ("false".equals(bean.getResult())) {
                        if ("100".equals(bean.getErrCode())) {
                            view.onDurationError(bean.getErrMsg());
                        } else {
                            view.showError(bean.getErrMsg());
                        }
                    } else {
                        view.onWxPayParams(bean);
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
