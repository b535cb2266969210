package com.zalronix.anquan.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYMyOrderActivity;
import com.zalronix.anquan.activity.ZYOrderCompleteDetailsActivity;
import com.zalronix.anquan.activity.ZYOrderDetailsActivity;
import com.zalronix.anquan.httpbean.MyOrderNewBean;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import server.Store;

/**
 * My orders and an order's details with its refund: the list shows the server's orders,
 * newest first, with their state; an unpaid order's details lead on to paying it; a sub-order the
 * back office refunded shows its refund.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Before
    public void logIn() {
        // The reset comes before the login, so the session is made on the state the test then runs
        // against.
        StandIn.fresh();
        StandIn.logIn();
    }

    @Test
    public void listShowsTheServersOrdersAndAnUnpaidOneLeadsToPaying() {
        Orders.checkout(601, "980");
        Orders.checkout(601, "980");
        // Store's index 0 is the first checkout, so the older order is paid and the newer one
        // stays unpaid; with newest first, row 0 is the unpaid order and row 1 the paid one.
        Orders.alipayNotice(String.valueOf(Store.list("Orders").get(0).get("TradeNo")));
        ZYMyOrderActivity myOrders = Robolectric.buildActivity(ZYMyOrderActivity.class).setup().get();
        // Called before the list is read, since it waits until the adapter has laid out rows.
        TextView cash = firstRow(myOrders, R.id.tvOrderCash);
        RecyclerView list = myOrders.findViewById(R.id.activity_my_order_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        // The price passed as "980" comes back from the list as money, "¥980.00".
        assertEquals("¥980.00", cash.getText().toString());
        assertEquals("安全生产法律法规 精讲班\n", ((TextView) list.getChildAt(0).findViewById(R.id.tvOrderTitle)).getText().toString());
        assertEquals(R.drawable.pay_status_not_pay, statusIcon(myOrders));
        // getCreatedFromResId gives the drawable resource the icon was loaded from, so the state
        // is compared by resource id rather than by image.
        assertEquals(R.drawable.pay_status_already_pay, shadowOf(((ImageView) list.getChildAt(1).findViewById(R.id.order_status)).getDrawable()).getCreatedFromResId());

        // Row 0 is the unpaid order, so the details reached here keep their pay bar.
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(myOrders).getNextStartedActivity();
        assertEquals(ZYOrderCompleteDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ZYOrderCompleteDetailsActivity details = Robolectric.buildActivity(ZYOrderCompleteDetailsActivity.class, intent).setup().get();
        assertEquals("¥980.00", ((TextView) details.findViewById(R.id.tvAllCash)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.rlOrderDetailBottom).getVisibility());
        details.findViewById(R.id.tvGoPay).performClick();
        Intent pay = shadowOf(details).getNextStartedActivity();
        assertEquals(ZYOrderDetailsActivity.class.getName(), pay.getComponent().getClassName());
        ZYOrderDetailsActivity page = Robolectric.buildActivity(ZYOrderDetailsActivity.class, pay).setup().get();
        // On the pay page the same price shows unformatted, "980".
        assertEquals("980", ((TextView) page.findViewById(R.id.order_details_price_t)).getText().toString());
    }

    @Test
    public void aRefundedSubOrderShowsItsRefund() {
        Orders.checkout(601, "980");
        Map<String, Object> order = Store.list("Orders").get(0);
        Orders.alipayNotice(String.valueOf(order.get("TradeNo")));
        Map<String, Object> refund = new LinkedHashMap<>();
        refund.put("orderId", order.get("OrderId"));
        // Object plus String concatenates, so the sub-order id is the order id with "01" appended.
        refund.put("subOrderId", order.get("OrderId") + "01");
        refund.put("applyTime", "2026-03-01 09:00:00");
        refund.put("refundAccountName", "张三");
        refund.put("studentIDNo", "110101199001011234");
        refund.put("refundWayName", "原路退回");
        refund.put("shouldRefundAmount", "980.00");
        refund.put("handlingCash", "10.00");
        refund.put("deductionTaxCash", "0.00");
        // 980.00 due, less 10.00 handling and 0.00 tax, leaves the 970.00 that the dialog shows as
        // the true refund.
        refund.put("actualRefundAmount", "970.00");
        // The add holds the lock of Store's root, so it cannot interleave with other code that
        // locks the same root.
        synchronized (Store.root()) {
            Store.list("Refunds").add(refund);
        }

        ZYMyOrderActivity myOrders = Robolectric.buildActivity(ZYMyOrderActivity.class).setup().get();
        // Called only for its wait; the row is clicked below.
        firstRow(myOrders, R.id.tvOrderCash);
        ((RecyclerView) myOrders.findViewById(R.id.activity_my_order_rv)).getChildAt(0).performClick();
        ZYOrderCompleteDetailsActivity details = Robolectric.buildActivity(ZYOrderCompleteDetailsActivity.class,
                shadowOf(myOrders).getNextStartedActivity()).setup().get();
        // The order is paid, so its details hide the pay bar that the unpaid order showed.
        assertEquals(View.GONE, details.findViewById(R.id.rlOrderDetailBottom).getVisibility());
        RecyclerView subOrders = details.findViewById(R.id.rvOrderList);
        TextView type = subOrders.getChildAt(0).findViewById(R.id.tvOrderType);
        assertEquals("退费单", type.getText().toString());
        subOrders.getChildAt(0).findViewById(R.id.tvLookDetail).performClick();
        // The dialog is shown after the click returns, so the test polls until a dialog fragment
        // has a view.
        StandIn.idleUntil(() -> refundDialog(details) != null);

        View dialog = refundDialog(details);
        // Each value sits inside a custom row view, so it is found through the row's id and then
        // the inner text id; the refund amount uses the right-hand text view, the others the plain
        // one.
        assertEquals("¥970.00", ((TextView) dialog.findViewById(R.id.cusViewTrueRefundMoney).findViewById(R.id.tv_hor_content_right)).getText().toString());
        assertEquals("张三", ((TextView) dialog.findViewById(R.id.cusViewPayee).findViewById(R.id.tv_hor_content)).getText().toString());
        assertEquals("110101199001011234", ((TextView) dialog.findViewById(R.id.cusViewPayeeIDCard).findViewById(R.id.tv_hor_content)).getText().toString());
        assertEquals("原路退回", ((TextView) dialog.findViewById(R.id.cusViewRefundType).findViewById(R.id.tv_hor_content)).getText().toString());
    }

    /** Waits for my orders' list and returns a view of its first row. */
    static TextView firstRow(ZYMyOrderActivity myOrders, int id) {
        RecyclerView list = myOrders.findViewById(R.id.activity_my_order_rv);
        // Returns once at least one row is a child of the RecyclerView, not when all rows are.
        StandIn.idleUntil(() -> list.getChildCount() > 0);
        return list.getChildAt(0).findViewById(id);
    }

    /** The state icon of the first row. */
    static int statusIcon(ZYMyOrderActivity myOrders) {
        RecyclerView list = myOrders.findViewById(R.id.activity_my_order_rv);
        // Does not wait; the caller must have gone through firstRow first.
        ImageView icon = list.getChildAt(0).findViewById(R.id.order_status);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static View refundDialog(ZYOrderCompleteDetailsActivity details) {
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            // A dialog fragment has no view until it has been created, so this returns null until
            // then, which is what the waits poll on.
            if (f instanceof DialogFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }
}
