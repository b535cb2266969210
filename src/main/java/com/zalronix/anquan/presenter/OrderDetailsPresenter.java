/*
 * Serves the order detail and payment screens. Building the presenter immediately requests the
 * order detail for orderId and state. queryOrderState checks payment status on a separate state
 * model and view. loadRefusedInfo fetches a sub-order's refund data on the detail model. Detail
 * and refund answers share one rule: Result "false" with ErrCode "100" means expired login, other
 * "false" shows the server message, and anything else is success.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.OrderDetailRequest;
import com.zalronix.anquan.api.OrderStateApi;
import com.zalronix.anquan.httpbean.OrderRefusedBean;
import com.zalronix.anquan.httpbean.ZYGetOrderState;
import com.zalronix.anquan.httpbean.ZYOrderDetails;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.OrderDetailsCallbacks;
import com.zalronix.anquan.view.OrderPayDialog;
import com.zalronix.anquan.view.OrderStateCallbacks;

/**
 * 订单详情：创建时就加载订单详情，另外查订单状态和子订单的退费信息
 */
public class OrderDetailsPresenter {
    OrderPayDialog.OnPayActionListener view;
    /**
     * Assigned only by the OrderDetailsView constructor, which queryOrderState needs.
     */
    OrderStateCallbacks.OrderStateView stateView;
    OrderPayDialog.OrderDetailApi model;
    OrderStateCallbacks.OrderStateLoader stateModel;

    /**
     * The request starts inside the constructor, so the view must already accept showLoading when
     * the presenter is created.
     */
    public OrderDetailsPresenter(OrderPayDialog.OnPayActionListener view, String orderId, String state) {
        this.view = view;
        model = new OrderDetailRequest();
        stateModel = new OrderStateApi();
        // Runs before the second constructor assigns stateView; its callbacks use only view.
        loadOrderDetails(orderId, state);
    }

    /**
     * 待支付订单页还要查订单状态
     */
    public OrderDetailsPresenter(OrderDetailsCallbacks.OrderDetailsView view, String orderId, String state) {
        // Casts the same object to OnPayActionListener, so the page must implement both interfaces
        // or the cast fails at runtime.
        this((OrderPayDialog.OnPayActionListener) view, orderId, state);
        stateView = view;
    }

    private void loadOrderDetails(String orderId, String state) {
        view.showLoading();
        model.fetchOrderDetail(orderId, state, new ResponseHandler<ZYOrderDetails>() {
            @Override
            public void onNext(ZYOrderDetails bean) {
                view.hideLoading();
                if (bean != null) {
                    // Result "false" with ErrCode "100" calls onDurationError, any other "false"
                    // shows the message, and any other Result, null included, goes to
                    // onOrderDetailsLoaded.
                    if ("false".equals(bean.getResult())) {
                        if ("100".equals(bean.getErrCode())) {
                            view.onDurationError(bean.getErrMsg());
                        } else {
                            view.showMessage(bean.getErrMsg());
                        }
                    } else {
                        view.onOrderDetailsLoaded(bean);
                    }
                } else {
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

    /**
     * 支付回来后向服务器查订单是否已支付
     */
    public void queryOrderState(String orderId, String state) {
        // Only orderId goes to loadOrderState.
        stateView.showLoading();
        stateModel.loadOrderState(orderId, new ResponseHandler<ZYGetOrderState>() {
            @Override
            public void onNext(ZYGetOrderState bean) {
                stateView.hideLoading();
                // Unlike the other calls here, every failed Result, ErrCode "100" included, goes
                // to showError, so this request never reports an expired login.
                if (bean != null && !"false".equals(bean.getResult())) {
                    stateView.showOrderState(bean);
                } else {
                    // A null bean shows 暂无数据; otherwise the server's ErrMsg is shown.
                    stateView.showError(bean == null ? "暂无数据" : bean.getErrMsg());
                }
            }

            @Override
            public void onError(String msg) {
                stateView.hideLoading();
                stateView.showError(msg);
            }

            @Override
            public Object getTag() {
                return stateView;
            }
        });
    }

    /**
     * 子订单的退费信息
     */
    public void loadRefusedInfo(String orderId, String subOrderId) {
        view.showLoading();
        // Goes through the detail model and the pay view, with the same loading and Result/ErrCode
        // handling as loadOrderDetails.
        model.fetchRefundDetail(orderId, subOrderId, new ResponseHandler<OrderRefusedBean>() {
            @Override
            public void onNext(OrderRefusedBean bean) {
                view.hideLoading();
                if (bean != null) {
                    if ("false".equals(bean.getResult())) {
                        if ("100".equals(bean.getErrCode())) {
                            view.onDurationError(bean.getErrMsg());
                        } else {
                            view.showMessage(bean.getErrMsg());
                        }
                    } else {
                        view.onRefusedBean(bean);
                    }
                } else {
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
