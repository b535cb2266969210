/*
 * Runs a full address cycle on the address list screen for the seeded user, who starts with one
 * default address. The test adds a second address as the default, makes the first the default
 * again, edits the second, and then deletes it. After each save it waits until the server rows and
 * the drawn list agree. The list, the city spinner and the form are all on this one screen.
 */
package com.zalronix.anquan.order;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYAddressListActivity;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import server.Store;

/**
 * Shipping addresses. Adding one as the default, making the first the default again,
 * editing and deleting all land on the server and show in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void logIn() {
        StandIn.fresh();
        StandIn.logIn();
    }

    @Test
    public void addDefaultEditAndDelete() {
        ZYAddressListActivity page = Robolectric.buildActivity(ZYAddressListActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rvAddress);
        Spinner city = page.findViewById(R.id.spAddressCity);
        // The one seeded row and the 8 city choices must both be loaded before the form is used.
        StandIn.idleUntil(() -> list.getChildCount() == 1 && city.getCount() == 8);
        assertEquals("北京市北京市朝阳区安全路1号", text(list.getChildAt(0), R.id.item_receiving_address));

        page.findViewById(R.id.tvAddressAdd).performClick();
        ((EditText) page.findViewById(R.id.etAddressName)).setText("李四");
        ((EditText) page.findViewById(R.id.etAddressPhone)).setText("13900000002");
        ((EditText) page.findViewById(R.id.etAddressDetail)).setText("天河路2号");
        // Index 2 is the city that gives the new row its province and city prefix.
        city.setSelection(2);
        ((CheckBox) page.findViewById(R.id.cbAddressDefault)).setChecked(true);
        page.findViewById(R.id.tvAddressSave).performClick();
        StandIn.idleUntil(() -> list.getChildCount() == 2);
        // The new row comes second, and its text is the province and city followed by the detail.
        assertEquals("广东省广州市天河路2号", text(list.getChildAt(1), R.id.item_receiving_address));
        // Saving a new default clears the flag on the old one, so only one row is True.
        assertEquals("False", addresses().get(0).get("IsDefault"));
        assertEquals("True", addresses().get(1).get("IsDefault"));

        ((CheckBox) list.getChildAt(0).findViewById(R.id.item_receiving_address_cb)).performClick();
        // Ticking the first row's checkbox makes it the default. The wait also needs the second
        // row's checkbox to be enabled, which is true once the list is redrawn.
        StandIn.idleUntil(() -> "True".equals(addresses().get(0).get("IsDefault"))
                && list.getChildAt(1).findViewById(R.id.item_receiving_address_cb).isEnabled());
        assertEquals("False", addresses().get(1).get("IsDefault"));

        // Edit fills the form with the row's values.
        list.getChildAt(1).findViewById(R.id.item_receiving_address_edit).performClick();
        assertEquals("李四", ((EditText) page.findViewById(R.id.etAddressName)).getText().toString());
        ((EditText) page.findViewById(R.id.etAddressDetail)).setText("天河路3号");
        page.findViewById(R.id.tvAddressSave).performClick();
        // The edit changes the same row in place, so index 1 is still the edited address.
        StandIn.idleUntil(() -> "天河路3号".equals(addresses().get(1).get("Address"))
                && text(list.getChildAt(1), R.id.item_receiving_address).endsWith("天河路3号"));
        // A completed save hides the form.
        assertEquals(View.GONE, page.findViewById(R.id.llAddressForm).getVisibility());

        list.getChildAt(1).findViewById(R.id.item_receiving_address_delete).performClick();
        StandIn.idleUntil(() -> addresses().size() == 1 && list.getChildCount() == 1);
        assertEquals("张三", text(list.getChildAt(0), R.id.item_receiving_address_name));
        // The remaining first row is still the default.
        assertEquals("True", addresses().get(0).get("IsDefault"));
    }

    /**
     * Reads the user's address rows in the store's order.
     */
    private static List<Map<String, Object>> addresses() {
        return Store.findAll("Addresses", "UserGroupId", "10001");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
