/*
 * Its only call sends a password for confirmation and answers with ZYAddressDelete through the
 * handler.
 */
package com.zalronix.anquan.view.password;

import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.network.ResponseHandler;

public interface IAddressRemoveModel {

    void confirmPassword(String password, ResponseHandler<ZYAddressDelete> handler);
}
