/*
 * Runs three order requests through OrderApi for an IOrderView: creating an order, checking it
 * through insertOrder, and submitting it through trackAdOrder. Each call shows loading, then on
 * success or error hides it and passes the result or message to the matching view method.
 * detachView clears the view. After that, new calls do nothing and replies still in flight are
 * dropped, because every entry point and callback checks for a null view first.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.OrderApi;
import com.zalronix.anquan.httpbean.CreateOrderId;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.IsCreateOrderBean;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.order.IOrderPresenter;
import com.zalronix.anquan.view.order.IOrderView;
import com.zalronix.anquan.view.order.OrderContract;

public class OrderPresenter implements IOrderPresenter {

    /**
     * Set to null by detachView; every method and callback below reads it behind a null check, so
     * it may be detached at any time.
     */
    IOrderView view;
    OrderContract model;
    private String token;

    public OrderPresenter(IOrderView view, String token) {
        this.view = view;
        this.token=token;
        model = new OrderApi();
    }

    @Override
    public void createOrder(String goodsId, String skuId,int quantity) {
        if (view != null) {
            view.showLoading();

            // The handler checks view again because the reply can arrive after detachView; getTag
            // reads the field at call time, so it returns null once the view is detached.
            model.createOrder(goodsId, skuId,quantity, new ResponseHandler<CreateOrderId>() {

                @Override
                public void onNext(CreateOrderId result) {
                    if (view != null) {
                        view.hideLoading();
                        view.onCreateOrderResult(result);
                    }
                }

                @Override
                public void onError(String message) {
                    if (view != null) {
                        view.hideLoading();
                        view.showError(message);
                    }
                }

                @Override
                public Object getTag() {
                    return view;
                }
            });

        }
    }

    @Override
    public void checkOrder(String goodsId, String skuId,int quantity) {
        if (view != null) {
            view.showLoading();

            // Same shape as createOrder, but the IsCreateOrderBean result goes to
            // onCreateOrderStatus.
            model.insertOrder(goodsId, skuId,quantity, new ResponseHandler<IsCreateOrderBean>() {

                @Override
                public void onNext(IsCreateOrderBean result) {
                    if (view != null) {
                        view.hideLoading();
                        view.onCreateOrderStatus(result);
                    }
                }

                @Override
                public void onError(String message) {
                    if (view != null) {
                        view.hideLoading();
                        view.showError(message);
                    }
                }

                @Override
                public Object getTag() {
                    return view;
                }
            });

        }
    }

    @Override
    public void submitOrder(String goodsId, String skuId) {
        if (view!=null){
            view.showLoading();
            // The EmptyBean reply carries no data the presenter reads; it is passed on unchanged
            // so the view can react to completion.
            model.trackAdOrder(goodsId, skuId, new ResponseHandler<EmptyBean>() {

                @Override
                public void onNext(EmptyBean data) {
                    if (view!=null){
                        view.hideLoading();
                        view.onEmptyResultIgnored(data);
                    }
                }

                @Override
                public void onError(String message) {
                    if (view!=null){
                        view.hideLoading();
                        view.showError(message);
                    }
                }

                @Override
                public Object getTag() {
                    return view;
                }
            });
        }
    }

    /**
     * Call this when the view goes away; a request already sent still completes, but its result
     * reaches no view.
     */
    public void detachView() {
        view = null;
    }

}
