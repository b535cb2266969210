/*
 * Starts web pages through ActivityNavigator from a plain Activity and checks what they load. One
 * test builds the web view screen from the campaign intent, then checks the loaded URL and that
 * the share view is shown. The other reads the privacy page URL from the started intent and
 * fetches that page.
 */
package com.zalronix.anquan.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYWebViewActivity;
import com.zalronix.anquan.testing.StandIn;
import com.zalronix.anquan.utils.ActivityNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A campaign link opens the web page with the app id, channel and campaign flag appended and
 * offers sharing; the privacy page the navigator names is served.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private Activity from;

    @Before
    public void start() {
        StandIn.fresh();
        // A bare Activity is enough, since only the intents it starts are read.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void campaignPageOpensWithQuery() {
        // The final argument "1" asks for the campaign form, whose URL gains a query that ends in
        // the campaign flag.
        ActivityNavigator.startWebView(from, "活动", "https://www.examsite.example/app/service.html", "1");
        Intent intent = shadowOf(from).getNextStartedActivity();
        ZYWebViewActivity page = Robolectric.buildActivity(ZYWebViewActivity.class, intent).setup().get();
        // Running the looper lets the page load its URL before the shadow is asked for it.
        ShadowLooper.idleMainLooper();
        WebView web = page.findViewById(R.id.wv_guangaoweb);
        assertEquals("https://www.examsite.example/app/service.html?AppId=2101&QuDaoBaoId=3&huodong",
                shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.top_share_view).getVisibility());
    }

    @Test
    public void privacyPageIsServed() throws Exception {
        ActivityNavigator.startPrivacyPolicyPage(from);
        String url = shadowOf(from).getNextStartedActivity().getStringExtra("url");
        assertEquals("https://www.examsite.example/app/privacy.html", url);
        // The URL is opened through java.net, and the body, decoded as UTF-8, must contain the
        // policy title.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("用户隐私政策"));
        }
    }
}
