/*
 * Removes an address. The presenter keeps the view and address id from its constructor, and
 * deleteAddress passes that id to a PasswordConfirmApi model through its confirmPassword method.
 * The reply handler hides loading, sends a "false" result with code "100" to onDurationError, and
 * shows the server message for other "false" results. Any result that is not exactly "false" goes
 * to onSuccess2, including a null result field.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.PasswordConfirmApi;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.password.IAddressRemoveModel;
import com.zalronix.anquan.view.addressremove.IAddressRemovePresenter;
import com.zalronix.anquan.view.addressremove.IAddressRemoveView;

public class AddressDeleteAltPresenter implements IAddressRemovePresenter {
    IAddressRemoveView view;
    IAddressRemoveModel model;
    private String addressId;

    public AddressDeleteAltPresenter(IAddressRemoveView view, String addressId) {
        this.view = view;
        this.addressId = addressId;
        model = new PasswordConfirmApi();
    }

    @Override
    public void deleteAddress() {
        view.showLoading();
        model.confirmPassword(addressId, new ResponseHandler<ZYAddressDelete>() {

            @Override
            public void onNext(ZYAddressDelete zyAddressDelete) {
                view.hideLoading();
                // A null body is not treated as success and only shows the fixed placeholder text.
                if (zyAddressDelete != null) {

                    if ("false".equals(zyAddressDelete.getResult())) {
                        if ("100".equals(zyAddressDelete.getErrCode())) {
                            view.onDurationError(zyAddressDelete.getErrMsg());
                        } else {
                            view.showMessage(zyAddressDelete.getErrMsg());
                        }
                    } else {
                        view.onSuccess2(zyAddressDelete);
                    }
                } else {
                    view.showMessage("暂无数据");
                }
            }

            // Failures reported by the handler arrive as text, which is shown as-is after loading
            // is hidden.
            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showMessage(msg);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
