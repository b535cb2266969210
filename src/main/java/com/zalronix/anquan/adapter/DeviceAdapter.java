/*
 * Shows discovered LelinkServiceInfo devices by name and forwards a tapped device to a
 * DeviceListener. The adapter owns its device list. setDevices copies a new batch into that list
 * and refreshes every row, and getDevices hands out the same list object. A selected device is
 * stored and read back through its own setter and getter.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.zalronix.anquan.R;
import com.zalronix.anquan.callback.DeviceListener;

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter {

    /**
     * Created empty in the constructor and refilled in place by setDevices, so anyone holding it
     * from getDevices sees the same list.
     */
    private List<LelinkServiceInfo> devices;
    private DeviceListener listener;
    private Context context;
    private LelinkServiceInfo selectedDevice;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateDeviceHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDevice((DeviceViewHolder)holder, position);
    }

    public void setListener(DeviceListener listener){
        this.listener = listener;
    }

    public DeviceAdapter(Context context){
        this.context = context;
        devices = new ArrayList<LelinkServiceInfo>();
    }

    public DeviceViewHolder inflateDeviceHolder(ViewGroup parent,int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_player_layout,parent,false);
        DeviceViewHolder holder = new DeviceViewHolder(view);
        return holder;
    }

    public void bindDevice(DeviceViewHolder holder, final int position){
        // Null entries return early, with no text or click listener set on the row.
        final LelinkServiceInfo device = devices.get(position);
        if (device == null){
            return;
        }
        String name = device.getName();
        Log.e("touping", device.getIp());
        holder.nameText.setText(name);
        // Every device name is drawn in the address_button_red colour.
        holder.nameText.setTextColor(context.getResources().getColor(R.color.address_button_red));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // Reports the tapped row's position and device. Taps do nothing while no
                    // listener is set.
                    listener.onDeviceFound(position,device);
                }
            }
        });
    }

    /**
     * A null batch is ignored and the current devices stay. Otherwise the list is cleared and
     * refilled, so passing an empty list empties the adapter, and notifyDataSetChanged redraws
     * every row.
     */
    public void setDevices(List<LelinkServiceInfo>lists){
        if (lists != null){
            devices.clear();
            devices.addAll(lists);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    public LelinkServiceInfo getSelectedDevice(){
        return selectedDevice;
    }

    public void setSelectedDevice(LelinkServiceInfo device){
        selectedDevice = device;
    }

    public List<LelinkServiceInfo> getDevices(){
        // Never returns null, because a missing list is replaced with a new empty one. The
        // returned list is the adapter's own, so changes made through it need a notify call before
        // they show.
        if(devices==null){
            devices = new ArrayList<>();
        }
        return devices;
    }

    /**********************************************ViewHolder**************************************/
    class DeviceViewHolder extends RecyclerView.ViewHolder{

        TextView tag;
        private TextView nameText;
        private ImageView iconImage;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView)itemView.findViewById(R.id.player_item_text);
            iconImage = (ImageView)itemView.findViewById(R.id.player_item_image);
            // The icon is hidden on every device row, leaving only the name visible.
            iconImage.setVisibility(View.GONE);
        }
    }
}
