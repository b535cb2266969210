/*
 * Declares one model call that sends a table id and a status and answers with ZYAddressDelete
 * through the handler.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.network.ResponseHandler;

public class SetDefaultAddressContract {

    public interface ISetDefaultAddressModel {

        void setDefaultAddress(String tableId, String tableStatus, ResponseHandler<ZYAddressDelete> responseHandler);
    }
}
