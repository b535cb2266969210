/*
 * Tests press the order page's pay button and feed it Alipay and WeChat answers, then check where
 * the page goes and what the server stores. Each test checks out an order and opens its page with
 * open, which waits until the server's details have replaced the intent's price.
 * PayTask.testResultStatus picks Alipay's answer; it is set per test and put back after each one.
 * The order's state is read straight from Store: "0" while unpaid and "1" only after
 * Orders.alipayNotice, whatever answer the page got.
 */
package com.zalronix.anquan.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYMyOrderActivity;
import com.zalronix.anquan.activity.ZYOrderCompleteDetailsActivity;
import com.zalronix.anquan.activity.ZYOrderDetailsActivity;
import com.zalronix.anquan.customview.dialog.ConfirmDialog;
import com.zalronix.anquan.testing.StandIn;
import com.zalronix.anquan.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.Store;

/**
 * Paying an order. Alipay and WeChat answer unpaid here, so the order stays unpaid and the
 * page says so; a paid answer (set by the test) goes on to my orders, which show the server's
 * state once the payment's notice has reached it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    @Before
    public void logIn() {
        StandIn.fresh();
        StandIn.logIn();
    }

    @After
    public void unpaid() {
        // The static field outlives the test, so a test that set the paid answer would otherwise
        // leave it set for the tests after it.
        PayTask.testResultStatus = "6001";
    }

    @Test
    public void alipayLeavesTheOrderUnpaid() {
        ZYOrderDetailsActivity page = open(Orders.checkout(601, "980"));
        page.findViewById(R.id.pay_order_but).performClick();
        // An unpaid answer shows a ConfirmDialog on the same page and starts nothing.
        StandIn.idleUntil(() -> unpaidDialog(page) != null);

        assertEquals("0", order().get("State"));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aPaidAnswerOpensMyOrdersWithTheOrderPaid() {
        PayTask.testResultStatus = "9000";
        ZYOrderDetailsActivity page = open(Orders.checkout(601, "980"));
        page.findViewById(R.id.pay_order_but).performClick();
        // peek leaves the intent in place, so the next line can still take it.
        StandIn.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ZYMyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("isOrder", 0));

        // The paid answer alone does not change the server; the state becomes "1" only once the
        // notice arrives.
        Orders.alipayNotice(String.valueOf(order().get("TradeNo")));
        assertEquals("1", order().get("State"));
        ZYMyOrderActivity myOrders = Robolectric.buildActivity(ZYMyOrderActivity.class, next).setup().get();
        // firstRow must run before statusIcon, since only firstRow waits for the list.
        TextView cash = MyOrdersTest.firstRow(myOrders, R.id.tvOrderCash);
        assertEquals("¥980.00", cash.getText().toString());
        assertEquals(R.drawable.pay_status_already_pay, MyOrdersTest.statusIcon(myOrders));
    }

    @Test
    public void weChatIsNotInstalledHere() {
        ZYOrderDetailsActivity page = open(Orders.checkout(601, "980"));
        // Picks WeChat as the payment way before pressing pay.
        page.findViewById(R.id.activity_order_details_weixin).performClick();
        StandIn.enableClicks();
        page.findViewById(R.id.pay_order_but).performClick();
        // With WeChat picked, the pay press starts no activity and the order stays unpaid.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("0", order().get("State"));
    }

    @Test
    public void weChatAnswersReachThePageThroughItsEntryActivity() {
        ZYOrderDetailsActivity page = open(Orders.checkout(601, "980"));
        // A -2 answer leads to the unpaid dialog, and a 0 answer opens my orders; neither changes
        // the server's state.
        weChatAnswers(-2);
        StandIn.idleUntil(() -> unpaidDialog(page) != null);
        assertNull(shadowOf(page).getNextStartedActivity());

        weChatAnswers(0);
        assertEquals(ZYMyOrderActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The page moving on does not pay the order: no notice was sent, so the server still says
        // "0".
        assertEquals("0", order().get("State"));
    }

    @Test
    public void anOldOrdersAlipayChoiceReachesPayTaskAndStaysUnpaid() {
        Orders.checkout(601, "980");
        // The flag is set on the stored order before my orders loads it, so the list and details
        // read the order with it.
        order().put("OldOrder", 2);
        ZYMyOrderActivity myOrders = Robolectric.buildActivity(ZYMyOrderActivity.class).setup().get();
        MyOrdersTest.firstRow(myOrders, R.id.tvOrderCash);
        ((RecyclerView) myOrders.findViewById(R.id.activity_my_order_rv)).getChildAt(0).performClick();
        ZYOrderCompleteDetailsActivity details = Robolectric.buildActivity(ZYOrderCompleteDetailsActivity.class,
                shadowOf(myOrders).getNextStartedActivity()).setup().get();
        details.findViewById(R.id.tvGoPay).performClick();
        ZYOrderDetailsActivity page = Robolectric.buildActivity(ZYOrderDetailsActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();

        // Alipay is the page's choice: the order string goes to PayTask, which answers unpaid.
        StandIn.enableClicks();
        page.findViewById(R.id.pay_order_but).performClick();
        StandIn.idleUntil(() -> unpaidDialog(page) != null);
        assertEquals("0", order().get("State"));
    }

    static ZYOrderDetailsActivity open(Intent intent) {
        // The intent from checkout carries the order's extras, as the course page passes them.
        ZYOrderDetailsActivity page = Robolectric.buildActivity(ZYOrderDetailsActivity.class, intent).setup().get();
        TextView old = page.findViewById(R.id.tvOldMoney);
        // The order's details from the server come as money ("980.00").
        StandIn.idleUntil(() -> old.getText().toString().contains("."));
        return page;
    }

    /** The intent WeChat starts the app's entry activity with after a payment. */
    private static void weChatAnswers(int errCode) {
        // Building WXPayEntryActivity with these extras runs its response handling as when WeChat
        // starts it; errCode is the only value that varies.
        Intent answer = new Intent().putExtra("_wxapi_command_type", 5).putExtra("_wxapi_baseresp_errcode", errCode);
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
    }

    private static ConfirmDialog unpaidDialog(ZYOrderDetailsActivity page) {
        // Returns the first ConfirmDialog that has a view, or null before one is shown.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog && f.getView() != null) {
                return (ConfirmDialog) f;
            }
        }
        return null;
    }

    private static Map<String, Object> order() {
        // After the reset each test holds only the orders it checked out, so index 0 is the first
        // of them.
        return Store.list("Orders").get(0);
    }
}
