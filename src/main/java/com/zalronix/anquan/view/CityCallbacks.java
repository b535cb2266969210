/*
 * Declares three contracts for a city list: a view that shows loading state, errors, messages and
 * a list of ZYGetCity.DataBean entries; a reloader with no arguments; and a loader that delivers a
 * ZYGetCity response to a ResponseHandler.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYGetCity;
import com.zalronix.anquan.network.ResponseHandler;

import java.util.List;

public class CityCallbacks {

    public interface CityView {

        /**
         * 显示错误的提示信息
         *
         * @param msg
         */
        void showError(String msg);

        /**
         * 显示加载提示信息
         */
        void showLoading();

        /**
         * 隐藏加载提示信息
         */
        void hideLoading();

        /**
         * 显示 城市信息列表
         *
         * @param list
         */
        void showCities(List<ZYGetCity.DataBean> list);

        void showMessage(String msg);
    }

    public interface CityReloader {

        void reloadCities();
    }

    public interface CityLoader {

        void loadCities(ResponseHandler<ZYGetCity> handler);
    }
}
