/*
 * Sits between a carousel view and the InfoCarouselApi model. loadCarousel requests the slides for
 * weizhi and hands either the data or an error text to the view. reportClick, and statistics
 * through it, send a click count for one slide. Each request passes the view as its
 * ResponseHandler tag.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.InfoCarouselApi;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYInformationCarousel;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.ConfirmDialog;

/**
 * 轮播广告：weizhi is the place whose slides are loaded ("2101" the question bank). A failed
 * click count is not shown.
 */
public class AdPresenter {
    private ConfirmDialog.ConfirmDialogListener view;
    /**
     * Typed as ConfirmDialog.Presenter but filled with an InfoCarouselApi, which supplies both
     * calls used here.
     */
    private ConfirmDialog.Presenter model;
    private String weizhi;

    public AdPresenter(ConfirmDialog.ConfirmDialogListener view, String weizhi) {
        this.view = view;
        this.weizhi = weizhi;
        model = new InfoCarouselApi();
    }

    public void loadCarousel() {
        model.getInfoCarousel(weizhi, new ResponseHandler<ZYInformationCarousel>() {
            @Override
            public void onNext(ZYInformationCarousel value) {
                // A result of "false" means the server answered with a failure, so its errMsg goes
                // to showInfo instead of any slides.
                if ("false".equals(value.getResult())) {
                    view.showInfo(value.getErrMsg());
                } else {
                    view.onCarouselResult(value.getData());
                }
            }

            @Override
            public void onError(String message) {
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                // Hands the view to ResponseHandler as this request's tag.
                return view;
            }
        });
    }

    /**
     * 统计广告点击
     */
    public void reportClick(String tableId) {
        model.clickAd(tableId, new ResponseHandler<EmptyBean>() {
            @Override
            public void onNext(EmptyBean value) {
                view.onEmptyResult(value);
            }

            @Override
            public void onError(String message) {
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    /**
     * A page opened from an ad counts as a click on it.
     */
    public void statistics(String tableId) {
        reportClick(tableId);
    }
}
