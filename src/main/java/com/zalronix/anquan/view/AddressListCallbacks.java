/*
 * Declares three contracts for an address-list screen: a view that shows loading state, errors,
 * messages and the fetched ZYGetAddressList; a reloader that asks for a fresh load with no
 * arguments; and a loader that fetches the list and reports it to a ResponseHandler.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYGetAddressList;
import com.zalronix.anquan.network.ResponseHandler;

public class AddressListCallbacks {

    public interface AddressListView {

        /**
         * 显示 错误的提示信息
         *
         * @param msg
         */
        void showError(String msg);

        /**
         * 显示正在加载
         */
        void showLoading();

        /**
         * 隐藏加载提示
         */
        void hideLoading();

        /**
         * 显示地址列表
         *
         * @param bean
         */
        void showAddressList(ZYGetAddressList bean);

        void showMessage(String msg);
    }

    public interface AddressListReloader {

        void reloadAddressList();
    }

    public interface AddressListLoader {

        void loadAddressList(ResponseHandler<ZYGetAddressList> handler);
    }
}
