/*
 * RecyclerView adapter that shows a list of address entries, each with a name, phone, joined
 * address text, a default-address checkbox and edit and delete buttons. Every user action is
 * reported to a PageListener: delete calls onPageLoaded with the entry's tableId and position,
 * toggling the checkbox calls onPageError with the tableId and "1" or "0", and edit calls
 * onPageChanged with the position. The list passed to the constructor is kept by reference, so the
 * adapter reflects later changes to it once notified.
 */
package com.zalronix.anquan.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.callback.PageListener;
import com.zalronix.anquan.httpbean.ZYGetAddressList;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_receiving_address, null);
        return new AddressViewHolder(view);
    }

    private final PageListener listener;

    @Override
    public void onBindViewHolder(final AddressViewHolder holder, final int position) {
        // A recycled row's listener must not report the checked state set below.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.nameView.setText(addresses.get(position).getXingMing());
        holder.phoneView.setText(addresses.get(position).getMobile());
        // Province, city and address are joined with no separator, so "A", "B" and "C" show as
        // "ABC".
        holder.addressView.setText(addresses.get(position).getProvince() + addresses.get(position).getCity() + addresses.get(position).getAddress());
        // Only the exact strings "False" and "True" are handled; any other value leaves the label
        // and checkbox as the row's previous binding set them.
        if (addresses.get(position).getIsDefault().equals("False")) {
            holder.defaultView.setText("设为默认");
            holder.checkBox.setEnabled(true);
            holder.checkBox.setChecked(false);
        } else if (addresses.get(position).getIsDefault().equals("True")) {
            holder.defaultView.setText("默认地址");
            // The default entry's checkbox is disabled, so the user cannot uncheck it; only a
            // non-default row can be toggled, which sends "1".
            holder.checkBox.setEnabled(false);
            holder.checkBox.setChecked(true);
        }
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, so the click reports the index from
                // the last bind, along with that entry's tableId.
                listener.onPageLoaded(addresses.get(position).getTableId(), position);
            }
        });
        // Attached only after the checked state has been set above, so binding a row never reports
        // a change; only user taps reach onPageError.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.defaultView.setText("默认地址");
                    listener.onPageError(addresses.get(position).getTableId(), "1");
                } else {
                    holder.defaultView.setText("设为默认");
                    listener.onPageError(addresses.get(position).getTableId(), "0");
                }
            }
        });
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit passes only the position; the listener looks the entry up itself.
                listener.onPageChanged(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return addresses == null ? 0 : addresses.size();
    }

    private final List<ZYGetAddressList.DataBean> addresses;
    private final Context context;

    public AddressAdapter(Activity context, List<ZYGetAddressList.DataBean> addresses, PageListener pageChangeListener) {
        this.context = context;
        this.listener = pageChangeListener;
        this.addresses = addresses;
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply the positions, so an id follows the index, not the entry.
        return position;
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView phoneView;
        TextView addressView;
        TextView defaultView;
        TextView editButton;
        TextView deleteButton;
        CheckBox checkBox;
        LinearLayout layoutView;

        public AddressViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.item_receiving_address_name);
            phoneView = (TextView) itemView.findViewById(R.id.item_receiving_address_phone);
            addressView = (TextView) itemView.findViewById(R.id.item_receiving_address);
            defaultView = (TextView) itemView.findViewById(R.id.item_receiving_address_is);
            editButton = (TextView) itemView.findViewById(R.id.item_receiving_address_edit);
            deleteButton = (TextView) itemView.findViewById(R.id.item_receiving_address_delete);
            checkBox = (CheckBox) itemView.findViewById(R.id.item_receiving_address_cb);
            layoutView = (LinearLayout) itemView.findViewById(R.id.item_receiving_address_layout);
        }
    }
}
