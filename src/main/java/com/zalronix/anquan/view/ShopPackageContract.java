/*
 * Package shop calls: load a package's details as a ZYPayBean, or receive a package for free,
 * which answers with an EmptyBean.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYPayBean;
import com.zalronix.anquan.network.ResponseHandler;

public class ShopPackageContract {

    public interface Presenter {

        void getShopDetails(String packageId, ResponseHandler<ZYPayBean> handler);

        void receiveFreePackage(String packageId, ResponseHandler<EmptyBean> handler);
    }
}
