/*
 * Deletes an address by id through a DeleteAddressApi model. The constructor stores the view and
 * the id, and deleteAddress shows loading and sends the id. The reply handler hides loading and
 * then picks one view callback: onDurationError for a "false" result with code "100", showMessage
 * for other "false" results or a null body, and onSuccess2 for everything else.
 */
package com.zalronix.anquan.presenter;

import android.content.Context;

import com.zalronix.anquan.api.DeleteAddressApi;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.DeleteAddressContract.IAddressDeleteModel;
import com.zalronix.anquan.view.addressdelete.IAddressDeletePresenter;
import com.zalronix.anquan.view.addressdelete.IAddressDeleteView;

/**
 *描述：
 * 删除地址的业务
 */

public class AddressDeletePresenter implements IAddressDeletePresenter {
    IAddressDeleteView view;
    IAddressDeleteModel model;
    private String addressId;
    private Context context;

    public AddressDeletePresenter(IAddressDeleteView view, String addressId) {
        this.view = view;
        this.addressId = addressId;
        model = new DeleteAddressApi();
    }

    @Override
    public void deleteAddress() {
        view.showLoading();
        // The address id is sent unchanged, and a null or empty id is not checked here.
        model.deleteAddress(addressId, new ResponseHandler<ZYAddressDelete>() {

            @Override
            public void onNext(ZYAddressDelete zyAddressDelete) {
                view.hideLoading();
                if (zyAddressDelete != null) {
                    // Only the exact string "false" counts as failure, so a null result field is
                    // still passed to onSuccess2.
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

            // Errors hide loading before showing the message, matching the order used in onNext.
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
