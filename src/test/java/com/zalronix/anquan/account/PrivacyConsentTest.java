/*
 * Builds MainActivity under Robolectric, finds the consent dialog among its fragments and clicks
 * yes or no. The tests then check the isShowAgreementNew preference or whether the activity
 * finishes. A second MainActivity built after consent must show no dialog, because the accepted
 * flag is now stored.
 */
package com.zalronix.anquan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.shehuan.nicedialog.BaseNiceDialog;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.MainActivity;
import com.zalronix.anquan.testing.StandIn;
import com.zalronix.anquan.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen asks for consent on its first start until it is given; refusing closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    @Before
    public void server() {
        StandIn.fresh();
    }

    private static BaseNiceDialog consentDialog(MainActivity main) {
        // Idles the main looper first, so that any dialog fragment queued during startup has been
        // added before the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseNiceDialog) {
                return (BaseNiceDialog) f;
            }
        }
        // Null means no consent dialog is showing; askedUntilAccepted relies on this for the
        // second start.
        return null;
    }

    @Test
    public void askedUntilAccepted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        consentDialog(main).getView().findViewById(R.id.tvYes).performClick();
        // Accepting stores true under isShowAgreementNew. It is read back with false as the
        // default, so only a stored true passes.
        assertEquals(true, SpUtils.get(main, "isShowAgreementNew", false));

        assertNull(consentDialog(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void refusingCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        consentDialog(main).getView().findViewById(R.id.tvNo).performClick();
        assertTrue(main.isFinishing());
    }
}
