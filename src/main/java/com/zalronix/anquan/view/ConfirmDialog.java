/*
 * Presenter takes a weizhi string to fetch the carousel and a tableId to record an ad click, each
 * answered through a ResponseHandler; ConfirmDialogListener gets the carousel's DataBean list, the
 * EmptyBean of a click and any message.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYInformationCarousel;
import com.zalronix.anquan.network.ResponseHandler;

import java.util.List;

/**
 * 轮播广告：加载轮播和统计点击（不是对话框，customview.dialog.ConfirmDialog 才是）。Presenter is the
 * model side, ConfirmDialogListener the screen that shows the slides.
 */
public class ConfirmDialog {

    public interface Presenter {

        void getInfoCarousel(String weizhi, ResponseHandler<ZYInformationCarousel> handler);

        void clickAd(String tableId, ResponseHandler<EmptyBean> handler);
    }

    public interface ConfirmDialogListener {

        void showInfo(String message);

        void onCarouselResult(List<ZYInformationCarousel.DataBean> data);

        void onEmptyResult(EmptyBean bean);
    }
}
