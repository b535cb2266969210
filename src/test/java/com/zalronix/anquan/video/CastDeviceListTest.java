package com.zalronix.anquan.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.DeviceAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * J49: the cast device list shows each found device by name, and a tap reports that device with
 * its row; a null list keeps the devices shown.
 */
@RunWith(RobolectricTestRunner.class)
public class CastDeviceListTest {

    private LelinkServiceInfo device(String name, String ip) {
        LelinkServiceInfo device = new LelinkServiceInfo();
        ReflectionHelpers.setField(device, "name", name);
        ReflectionHelpers.setField(device, "ip", ip);
        return device;
    }

    @Test
    public void tapReportsTheDevice() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceAdapter adapter = new DeviceAdapter(screen);
        final Object[] picked = new Object[2];
        adapter.setListener((position, device) -> {
            picked[0] = position;
            picked[1] = device;
        });
        LelinkServiceInfo tv = device("客厅电视", "192.168.1.20");
        adapter.setDevices(Arrays.asList(device("书房投影", "192.168.1.21"), tv));
        adapter.setDevices(null);
        assertEquals(2, adapter.getItemCount());

        FrameLayout parent = new FrameLayout(screen);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("客厅电视", ((TextView) row.itemView.findViewById(R.id.player_item_text)).getText().toString());
        row.itemView.performClick();
        assertEquals(1, picked[0]);
        assertSame(tv, picked[1]);
    }
}
