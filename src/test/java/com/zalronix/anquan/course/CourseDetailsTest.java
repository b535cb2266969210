/*
 * Opens ZYCourseDetailsActivity for packages 601, 602 and 603 through open, which takes a filled
 * price field as the sign that the details have loaded. The paid package's purchase button raises
 * a dialog whose positive button dials the study teacher and creates no order. The button label
 * depends on the package, and a bought one leads to my curriculum. Order creation is driven
 * straight through OrderPresenter. It must start the order page with the price and the id of the
 * stored order.
 */
package com.zalronix.anquan.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYCourseDetailsActivity;
import com.zalronix.anquan.activity.ZYMyCurriculumActivity;
import com.zalronix.anquan.activity.ZYOrderDetailsActivity;
import com.zalronix.anquan.presenter.OrderPresenter;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/**
 * A package's details (price, teachers, label by price and bought state) and buying: a
 * paid package's button only offers to call the study teacher; an order, once created, goes on to
 * the order page.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailsTest {

    @Before
    public void logIn() {
        StandIn.fresh();
        StandIn.logIn();
    }

    @Test
    public void paidPackageShowsPriceAndTeachersAndOffersTheTeachersPhone() {
        ZYCourseDetailsActivity details = open(601);
        assertEquals("¥980", ((TextView) details.findViewById(R.id.Price)).getText().toString());
        assertEquals("安全生产法律法规 精讲班", ((TextView) details.findViewById(R.id.second_title_tv)).getText().toString());
        RecyclerView teachers = details.findViewById(R.id.person_recycler);
        assertEquals(2, teachers.getAdapter().getItemCount());
        TextView purchase = details.findViewById(R.id.purchase);
        assertEquals("立即购买", purchase.getText().toString());

        purchase.performClick();
        // ShadowDialog.getLatestDialog returns the last dialog shown, here the one the purchase
        // click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_message_positive).performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        // Dialing must leave the server's Orders list empty.
        assertTrue(Store.list("Orders").isEmpty());
    }

    @Test
    public void labelFollowsPriceAndBoughtState() {
        assertEquals("立即报名", label(open(602)));
        ZYCourseDetailsActivity bought = open(603);
        assertEquals("去学习", label(bought));
        // For a bought package the same button leads to my curriculum instead of buying.
        bought.findViewById(R.id.purchase).performClick();
        assertEquals(ZYMyCurriculumActivity.class.getName(),
                shadowOf(bought).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCreatedOrderOpensTheOrderPage() {
        ZYCourseDetailsActivity details = open(601);
        // The purchase button of package 601 only dials, so the order is made by calling the
        // presenter directly with the package id, the price string and 1.
        new OrderPresenter(details, "601").checkOrder("601", "980", 1);
        // peekNextStartedActivity looks without taking the intent, so it is still there for the
        // getNextStartedActivity call below.
        StandIn.idleUntil(() -> shadowOf(details).peekNextStartedActivity() != null);

        Intent order = shadowOf(details).getNextStartedActivity();
        assertEquals(ZYOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("orderYes", order.getStringExtra("orderType"));
        assertEquals("980", order.getStringExtra("Price"));
        // The extra must carry the id of the first order in the server store, which ties the page
        // to the order just created.
        assertEquals(Store.list("Orders").get(0).get("OrderId"), order.getStringExtra("OrderId2"));
    }

    static ZYCourseDetailsActivity open(int packageId) {
        // packageId is put as an int, and the subject is fixed to 2351 for every package opened
        // here.
        Intent intent = new Intent().putExtra("packageId", packageId).putExtra("SubjectID", 2351);
        ZYCourseDetailsActivity details = Robolectric.buildActivity(ZYCourseDetailsActivity.class, intent).setup().get();
        TextView price = details.findViewById(R.id.Price);
        // The price field stays empty until the details arrive, so a non-empty price marks a
        // loaded page.
        StandIn.idleUntil(() -> price.length() > 0);
        return details;
    }

    private static String label(ZYCourseDetailsActivity details) {
        return ((TextView) details.findViewById(R.id.purchase)).getText().toString();
    }
}
