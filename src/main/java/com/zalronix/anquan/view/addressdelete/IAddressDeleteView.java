/*
 * Screen side of the address delete: loading hooks, a duration error, a message, and the
 * ZYAddressDelete result in onSuccess2.
 */
package com.zalronix.anquan.view.addressdelete;

import com.zalronix.anquan.httpbean.ZYAddressDelete;

public interface IAddressDeleteView {

    void showLoading();

    void hideLoading();

    void onDurationError(String message);

    void showMessage(String message);

    void onSuccess2(ZYAddressDelete bean);
}
