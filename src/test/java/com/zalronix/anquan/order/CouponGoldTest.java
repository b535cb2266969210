/*
 * Checks the coupon list and the two deductions at checkout for a product priced at 980. The pick
 * test opens the coupon screen for a result, as the checkout does, and feeds its result back. It
 * expects 980 less a 50 coupon, giving 930, and then 925 after 5 gold. The cap test gives 100 gold
 * and expects only 49 to count, which is 5% of 980. Gold is added as a ledger row before the
 * checkout opens, so the first load sees it.
 */
package com.zalronix.anquan.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.YouHuiQuanActivity;
import com.zalronix.anquan.activity.ZYOrderDetailsActivity;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import server.Store;

/**
 * My coupons, and the coupon and gold deduction at checkout: a chosen coupon (whose minimum
 * the order reaches) and the user's gold lower the price; gold counts for at most 5% of it.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponGoldTest {

    @Before
    public void logIn() {
        StandIn.fresh();
        StandIn.logIn();
    }

    @Test
    public void myCouponsAreGroupedByState() {
        // Opened directly here, not for a result.
        YouHuiQuanActivity coupons = Robolectric.buildActivity(YouHuiQuanActivity.class).setup().get();
        RecyclerView unused = coupons.findViewById(R.id.rvCouponUnused);
        // Two unused coupons are drawn; the used and expired lists are only counted.
        StandIn.idleUntil(() -> unused.getChildCount() == 2);
        assertEquals(1, ((RecyclerView) coupons.findViewById(R.id.rvCouponUsed)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) coupons.findViewById(R.id.rvCouponExpired)).getAdapter().getItemCount());
        assertEquals("满500元可用", ((TextView) unused.getChildAt(0).findViewById(R.id.tvFullMoney)).getText().toString());
        // The other sections show when the screen is not picking a coupon.
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.llCouponOthers).getVisibility());
    }

    @Test
    public void aChosenCouponAndTheGoldLowerThePrice() {
        // 5 gold is below the cap of 49, so all of it counts.
        gold(5);
        ZYOrderDetailsActivity page = OrderPayTest.open(Orders.checkout(601, "980"));
        View couponRow = page.findViewById(R.id.rlCoupon);
        StandIn.idleUntil(() -> couponRow.getVisibility() == View.VISIBLE);
        couponRow.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        // The result is later delivered under request code 111.
        assertEquals(111, pick.requestCode);

        ActivityController<YouHuiQuanActivity> controller = Robolectric.buildActivity(YouHuiQuanActivity.class, pick.intent);
        // The calling activity is set before setup, so the coupon screen starts in pick mode and
        // hides the other sections.
        shadowOf(controller.get()).setCallingActivity(new ComponentName(page, ZYOrderDetailsActivity.class));
        YouHuiQuanActivity coupons = controller.setup().get();
        assertEquals(View.GONE, coupons.findViewById(R.id.llCouponOthers).getVisibility());
        RecyclerView unused = coupons.findViewById(R.id.rvCouponUnused);
        StandIn.idleUntil(() -> unused.getChildCount() == 2);
        // The second coupon needs an order of 1500, so at 980 it is refused with a toast.
        unused.getChildAt(1).performClick();
        assertEquals("未满1500元，不能使用这张优惠券", ShadowToast.getTextOfLatestToast());
        // The first coupon, id 701, needs 500, which 980 reaches; it returns with result code 222.
        unused.getChildAt(0).performClick();
        assertEquals(222, shadowOf(coupons).getResultCode());
        Intent chosen = shadowOf(coupons).getResultIntent();
        assertEquals(701, chosen.getIntExtra("yhqId", 0));

        // The result is delivered to the checkout by hand, and 980 less this coupon's 50 gives
        // 930.00.
        shadowOf(page).receiveResult(pick.intent, 222, chosen);
        assertEquals("930.00", price(page));
        page.findViewById(R.id.rlGold).performClick();
        // Using the gold takes off 5 more, giving 925.00.
        StandIn.idleUntil(() -> "925.00".equals(price(page)));
    }

    @Test
    public void goldCountsForAtMostFivePercentOfThePrice() {
        gold(100);
        ZYOrderDetailsActivity page = OrderPayTest.open(Orders.checkout(601, "980"));
        page.findViewById(R.id.rlGold).performClick();
        // 5% of 980 is 49: 49 of the 100 gold count.
        StandIn.idleUntil(() -> "931.00".equals(price(page)));
        // tvAllMoney shows the same total as a plain decimal.
        assertEquals("931.0", ((TextView) page.findViewById(R.id.tvAllMoney)).getText().toString());
    }

    /** The seeded user's gold, as a row of the gold ledger. */
    private static void gold(long amount) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("UserGroupId", "10001");
        row.put("DetailsName", "邀请好友");
        row.put("CreateTime", "2026-01-01 10:00:00");
        row.put("Gold", amount);
        row.put("Kind", "invite");
        // The row is appended while holding the Store.root() monitor, the same lock that other
        // code synchronizing on the store takes.
        synchronized (Store.root()) {
            Store.list("GoldDetails").add(row);
        }
    }

    private static String price(ZYOrderDetailsActivity page) {
        // The price is drawn in two views, the whole part and the decimals, which are joined here.
        return ((TextView) page.findViewById(R.id.order_details_price_t)).getText().toString()
                + ((TextView) page.findViewById(R.id.order_details_price_decimal)).getText().toString();
    }
}
