/*
 * Keeps the user's shipping addresses on one screen: a list shown through AddressAdapter and an
 * inline form that both adds and edits. initViews wires the views and asks AddressListPresenter
 * for the address list and the city list. The presenter answers through showAddressList and
 * showCities, which refill the lists that the adapter and the city spinner read. Row actions come
 * back through the PageListener callbacks: edit opens the form, while the default toggle and
 * delete go to presenters, and a finished delete reloads the list. editingTableId carries the
 * add-or-edit choice from openForm to saveAddress.
 */
package com.zalronix.anquan.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.AddressAdapter;
import com.zalronix.anquan.callback.PageListener;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.httpbean.ZYGetAddressList;
import com.zalronix.anquan.httpbean.ZYGetCity;
import com.zalronix.anquan.presenter.AddressDeletePresenter;
import com.zalronix.anquan.presenter.AddressListPresenter;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.view.AddressListCallbacks;
import com.zalronix.anquan.view.CityCallbacks;
import com.zalronix.anquan.view.addressdelete.IAddressDeleteView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址：列表、新增或编辑（下方的表单）、设为默认、删除
 */
public class ZYAddressListActivity extends BaseActivity implements AddressListCallbacks.AddressListView,
        CityCallbacks.CityView, IAddressDeleteView, PageListener {

    /**
     * AddressAdapter gets this list by reference, so it is cleared and refilled in place and the
     * adapter keeps showing the same list object.
     */
    private final List<ZYGetAddressList.DataBean> addresses = new ArrayList<>();
    /**
     * Kept parallel to cityAdapter's entries, so spinner position i is cities.get(i); saveAddress
     * and openForm both rely on this.
     */
    private final List<ZYGetCity.DataBean> cities = new ArrayList<>();
    private AddressAdapter adapter;
    private AddressListPresenter presenter;
    private ArrayAdapter<String> cityAdapter;
    private View form;
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText detailEdit;
    private Spinner citySpinner;
    private CheckBox defaultBox;
    /** "0" while adding, the address's TableId while editing. */
    private String editingTableId = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initViews() {
        form = findViewById(R.id.llAddressForm);
        nameEdit = findViewById(R.id.etAddressName);
        phoneEdit = findViewById(R.id.etAddressPhone);
        detailEdit = findViewById(R.id.etAddressDetail);
        citySpinner = findViewById(R.id.spAddressCity);
        defaultBox = findViewById(R.id.cbAddressDefault);
        // The adapter starts empty and showCities fills it once the presenter answers, so until
        // then the spinner has no items.
        cityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new ArrayList<String>());
        citySpinner.setAdapter(cityAdapter);
        RecyclerView list = findViewById(R.id.rvAddress);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as the PageListener that receives each row's edit, default and
        // delete actions.
        adapter = new AddressAdapter(this, addresses, this);
        list.setAdapter(adapter);
        findViewById(R.id.top_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tvAddressAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openForm(null);
            }
        });
        findViewById(R.id.tvAddressSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });
        presenter = new AddressListPresenter(this, this);
        // Both loads start here. If the form is opened before the cities arrive, no city gets
        // preselected.
        presenter.reloadAddressList();
        presenter.reloadCities();
    }

    /**
     * Shows the form, empty for a new address or filled from the one to edit.
     */
    private void openForm(ZYGetAddressList.DataBean address) {
        // "0" tells the presenter this is a new address; otherwise the row's TableId is sent so
        // that row is updated.
        editingTableId = address == null ? "0" : String.valueOf(address.getTableId());
        nameEdit.setText(address == null ? "" : address.getXingMing());
        phoneEdit.setText(address == null ? "" : address.getMobile());
        detailEdit.setText(address == null ? "" : address.getAddress());
        // Only the exact string "True" counts as default, so any other value, null included,
        // leaves the box unchecked.
        defaultBox.setChecked(address != null && "True".equals(address.getIsDefault()));
        // The address != null test in the loop condition skips the search for a new address. For
        // an edit, the loop does not stop at a match, so the spinner ends on the last city whose
        // province and city both match. With no match it keeps its previous selection.
        for (int i = 0; address != null && i < cities.size(); i++) {
            if (TextUtils.equals(cities.get(i).getProvince(), address.getProvince())
                    && TextUtils.equals(cities.get(i).getCity(), address.getCity())) {
                citySpinner.setSelection(i);
            }
        }
        form.setVisibility(View.VISIBLE);
    }

    private void saveAddress() {
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String detail = detailEdit.getText().toString().trim();
        // When the spinner has no items this returns -1 (AdapterView.INVALID_POSITION), which the
        // range check below rejects.
        int city = citySpinner.getSelectedItemPosition();
        // The upper bound also guards against the city list changing size: with 3 cities, position
        // 3 fails here instead of throwing in cities.get.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(detail) || city < 0 || city >= cities.size()) {
            ToastUtils.showToast(getString(R.string.ord_address_incomplete));
            return;
        }
        // The default checkbox is sent as "1" or "0", and the chosen city's province and city go
        // as separate values.
        presenter.saveAddress(name, phone, detail, defaultBox.isChecked() ? "1" : "0",
                cities.get(city).getProvince(), editingTableId, cities.get(city).getCity());
        // The form is hidden as soon as the request is sent, without waiting for the server's
        // answer.
        form.setVisibility(View.GONE);
    }

    @Override
    public void showAddressList(ZYGetAddressList bean) {
        // The list is cleared before the null check, so an answer without data empties it.
        addresses.clear();
        if (bean.getData() != null) {
            addresses.addAll(bean.getData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCities(List<ZYGetCity.DataBean> list) {
        // Both lists are cleared together so their positions stay aligned; a null list leaves the
        // spinner empty.
        cities.clear();
        cityAdapter.clear();
        if (list != null) {
            cities.addAll(list);
            for (ZYGetCity.DataBean city : list) {
                // Each spinner label is the province and the city joined by a space.
                cityAdapter.add(city.getProvince() + " " + city.getCity());
            }
        }
    }

    /**
     * Default toggle of a row.
     */
    @Override
    public void onPageError(int tableId, String flag) {
        // The row's tableId and flag from the adapter are passed to the presenter unchanged.
        presenter.setDefaultAddress(String.valueOf(tableId), flag);
    }

    /**
     * Edit of a row.
     */
    @Override
    public void onPageChanged(int position) {
        // position indexes the same addresses list the adapter shows.
        openForm(addresses.get(position));
    }

    /**
     * Delete of a row.
     */
    @Override
    public void onPageLoaded(int tableId, int position) {
        // A new presenter is made for each delete. position is not used because the whole list
        // reloads after the server answers.
        new AddressDeletePresenter(this, String.valueOf(tableId)).deleteAddress();
    }

    @Override
    public void onSuccess2(ZYAddressDelete bean) {
        // The reloaded list replaces every row, which removes the deleted one.
        presenter.reloadAddressList();
    }
}
