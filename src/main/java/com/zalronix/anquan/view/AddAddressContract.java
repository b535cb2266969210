/*
 * Declares the model call that adds an address; the answer comes back as a ZYAddAddress through
 * the given ResponseHandler.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYAddAddress;
import com.zalronix.anquan.network.ResponseHandler;

public class AddAddressContract {

    public interface IAddAddressModel {

        void addAddress(String name, String phone, String address, String isDefault, String province, String tableId, String city, ResponseHandler<ZYAddAddress> responseHandler);
    }
}
