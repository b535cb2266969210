/*
 * Declares the model call that deletes the address with a given tableId, answered as
 * ZYAddressDelete.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.network.ResponseHandler;

public class DeleteAddressContract {

    public interface IAddressDeleteModel {

        void deleteAddress(String tableId, ResponseHandler<ZYAddressDelete> responseHandler);
    }
}
