/*
 * Presenter with one delete call that takes no argument, so the target is not passed in through
 * this interface.
 */
package com.zalronix.anquan.view.addressremove;

public interface IAddressRemovePresenter {

    void deleteAddress();
}
