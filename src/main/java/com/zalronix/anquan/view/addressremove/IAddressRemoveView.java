/*
 * Has the same callbacks as IAddressDeleteView, declared again in this package, with
 * ZYAddressDelete delivered in onSuccess2.
 */
package com.zalronix.anquan.view.addressremove;

import com.zalronix.anquan.httpbean.ZYAddressDelete;

public interface IAddressRemoveView {

    void showLoading();

    void hideLoading();

    void onDurationError(String message);

    void showMessage(String message);

    void onSuccess2(ZYAddressDelete bean);
}
