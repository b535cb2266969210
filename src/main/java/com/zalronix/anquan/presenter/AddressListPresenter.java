/*
 * Drives two views from four models. The address view shows loading, the list and errors, and the
 * city view shows the city data. Every handler treats a null bean or a "false" result as a failure
 * and shows either errMsg or the fallback text "暂无数据". Saves and default changes do not patch the
 * view; on success they call reloadAddressList, so the view redraws from a fresh list. Each
 * request passes its view as the ResponseHandler tag.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.AddAddressApi;
import com.zalronix.anquan.api.AddressListApi;
import com.zalronix.anquan.api.CityApi;
import com.zalronix.anquan.api.SetDefaultAddressApi;
import com.zalronix.anquan.httpbean.ZYAddAddress;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.httpbean.ZYGetAddressList;
import com.zalronix.anquan.httpbean.ZYGetCity;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.AddAddressContract;
import com.zalronix.anquan.view.AddressListCallbacks;
import com.zalronix.anquan.view.CityCallbacks;
import com.zalronix.anquan.view.SetDefaultAddressContract;

/**
 * 收货地址：列表、城市数据、新增或修改、设为默认。修改成功后重新加载列表。
 */
public class AddressListPresenter implements AddressListCallbacks.AddressListReloader, CityCallbacks.CityReloader {
    /**
     * Receives the loading, list and error calls. It must be non-null, since every address request
     * calls it without a check.
     */
    AddressListCallbacks.AddressListView view;
    /**
     * Receives only the city results and city errors.
     */
    CityCallbacks.CityView cityView;
    AddressListCallbacks.AddressListLoader listModel;
    CityCallbacks.CityLoader cityModel;
    AddAddressContract.IAddAddressModel addModel;
    SetDefaultAddressContract.ISetDefaultAddressModel defaultModel;

    /**
     * Builds its own four API models, so a caller supplies only the two views.
     */
    public AddressListPresenter(AddressListCallbacks.AddressListView view, CityCallbacks.CityView cityView) {
        this.view = view;
        this.cityView = cityView;
        listModel = new AddressListApi();
        cityModel = new CityApi();
        addModel = new AddAddressApi();
        defaultModel = new SetDefaultAddressApi();
    }

    @Override
    public void reloadAddressList() {
        view.showLoading();
        listModel.loadAddressList(new ResponseHandler<ZYGetAddressList>() {
            @Override
            public void onNext(ZYGetAddressList bean) {
                view.hideLoading();
                // The null test comes first, so getResult and getErrMsg are read only on a real
                // bean. A null bean shows "暂无数据", and a bean with result "false" shows its own
                // errMsg.
                if (bean != null && !"false".equals(bean.getResult())) {
                    view.showAddressList(bean);
                } else {
                    view.showError(bean == null ? "暂无数据" : bean.getErrMsg());
                }
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    @Override
    public void reloadCities() {
        // Shows no loading state; cityView gets only the data or an error text.
        cityModel.loadCities(new ResponseHandler<ZYGetCity>() {
            @Override
            public void onNext(ZYGetCity bean) {
                if (bean != null && !"false".equals(bean.getResult())) {
                    // Passes on only the Data list, not the whole bean as the address list does.
                    cityView.showCities(bean.getData());
                } else {
                    cityView.showError(bean == null ? "暂无数据" : bean.getErrMsg());
                }
            }

            @Override
            public void onError(String msg) {
                cityView.showError(msg);
            }

            @Override
            public Object getTag() {
                return cityView;
            }
        });
    }

    /**
     * tableId "0" adds a new address, any other changes that one.
     */
    public void saveAddress(String name, String phone, String address, String isDefault, String province, String tableId, String city) {
        view.showLoading();
        addModel.addAddress(name, phone, address, isDefault, province, tableId, city, new ResponseHandler<ZYAddAddress>() {
            @Override
            public void onNext(ZYAddAddress bean) {
                // hideLoading runs first, and reloadAddressList then calls showLoading again, so a
                // success briefly hides and then reshows the loader.
                view.hideLoading();
                if (bean != null && !"false".equals(bean.getResult())) {
                    // Refetches from the server instead of inserting the saved row, so the shown
                    // list matches what the server now holds.
                    reloadAddressList();
                } else {
                    view.showError(bean == null ? "暂无数据" : bean.getErrMsg());
                }
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    /**
     * flag "1" makes the address the default one, "0" clears it.
     */
    public void setDefaultAddress(String tableId, String flag) {
        view.showLoading();
        defaultModel.setDefaultAddress(tableId, flag, new ResponseHandler<ZYAddressDelete>() {
            @Override
            public void onNext(ZYAddressDelete bean) {
                view.hideLoading();
                if (bean != null && !"false".equals(bean.getResult())) {
                    // The same reload as saveAddress; the whole list is refetched rather than one
                    // row's flag being flipped here.
                    reloadAddressList();
                } else {
                    view.showError(bean == null ? "暂无数据" : bean.getErrMsg());
                }
            }

            @Override
            public void onError(String msg) {
                // A failed request also hides the loader, so the loader shown at the start never
                // stays up after a network error.
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
