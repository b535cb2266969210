/*
 * Runs the download service inside the test, queues lessons through its binder, and drives the
 * manager screen over the result. setUp logs in, reports Wi-Fi, creates the service, and registers
 * its binder so that the activity's bindService gets that same binder. The tests read each
 * lesson's row through Downloads.row and wait on its size or status rather than on time. shownList
 * and lists walk the view tree to find the visible download list, since the pager holds more than
 * one of them.
 */
package com.zalronix.anquan.activity.down;

import static com.zalronix.anquan.testing.Downloads.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.anquan.R;
import com.zalronix.anquan.service.DownloadItem;
import com.zalronix.anquan.service.ZYDownloadService;
import com.zalronix.anquan.testing.Downloads;
import com.zalronix.anquan.testing.StandIn;
import com.zalronix.anquan.utils.ActivityNavigator;
import com.zalronix.anquan.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.DownloadMethods;

/**
 * One subject's downloads. A tap pauses the running lesson and a second tap finishes it; a
 * finished lesson plays from its local playlist; edit, select all and delete reset the rows and
 * remove the files.
 */
@RunWith(RobolectricTestRunner.class)
public class ZYDownLoadManagerActivityTest {

    /**
     * Set in setUp and used by queue and tearDown; the test and the activity share the single
     * service behind them.
     */
    private Application app;
    private ServiceController<ZYDownloadService> service;
    private ZYDownloadService.DownloadBinder binder;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Downloads.logIn();
        Downloads.network(ConnectivityManager.TYPE_WIFI);
        // The service is only created, not started; onBind is called by hand and its binder is
        // registered below for the activity's bindService.
        service = Robolectric.buildService(ZYDownloadService.class).create();
        binder = (ZYDownloadService.DownloadBinder) service.get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ZYDownloadService.class), binder);
        Downloads.network(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void tearDown() {
        // Downloads are stopped before the service is destroyed, in that order.
        Downloads.stopAll();
        service.destroy();
    }

    /** A lesson queued from the course screens. */
    private void queue(int lessonId) {
        // Writes the lesson's row first, then has the service start it.
        Downloads.queue(lessonId, 0);
        binder.startDownload(lessonId);
    }

    private ZYDownLoadManagerActivity open() {
        // Subject 7 with its name, the extras the subject list passes.
        Intent intent = new Intent(app, ZYDownLoadManagerActivity.class).putExtra("SubjectId", 7).putExtra("SubjectName", "安全生产管理");
        return Robolectric.buildActivity(ZYDownLoadManagerActivity.class, intent).setup().get();
    }

    /** The download list shown on the current page, once it has count rows. */
    private static ListView shownList(Activity activity, int count) {
        // One-element array so the lambda can hand the match back.
        final ListView[] found = new ListView[1];
        StandIn.idleUntil(() -> {
            for (ListView l : lists(activity.getWindow().getDecorView())) {
                // Only a shown list with the expected count matches, so a list on a hidden page
                // and a list still loading are both passed over.
                if (l.isShown() && l.getAdapter() != null && l.getAdapter().getCount() == count) {
                    found[0] = l;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Collects every view with the download list id, depth first; the children of a matching list
     * are not searched.
     */
    private static List<ListView> lists(View v) {
        List<ListView> out = new ArrayList<>();
        if (v instanceof ListView && v.getId() == R.id.avtivity_downdetail_list) {
            out.add((ListView) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(lists(g.getChildAt(i)));
            }
        }
        return out;
    }

    private static void tap(ListView list, int position) {
        // The row view comes fresh from the adapter, and the idle afterwards runs the work the
        // click queued.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        StandIn.idleUntil(() -> true);
    }

    @Test
    public void aTapPausesTheRunningLessonAndASecondTapFinishesIt() throws Exception {
        // The running lesson is expected to stop growing at 11 × 614400 = 6758400 bytes, while the
        // finished one has 12 .ts files, so one segment stays out of reach until the server
        // directory is made again.
        File serverDir = Downloads.missingSegment(2001);
        queue(2001);
        StandIn.idleUntil(() -> row(2001).downloadSize == 11 * 614400L);

        ZYDownLoadManagerActivity activity = open();
        ((ViewPager) activity.findViewById(R.id.down_tab_viewpager)).setCurrentItem(1);
        ListView downloading = shownList(activity, 1);

        tap(downloading, 0);
        // The first tap moves the lesson to status 2.
        assertEquals(2, row(2001).downloadStatus);
        // The server directory is deleted and made again through videoDir before the second tap,
        // which then brings the lesson to 12 segments.
        FileUtils.deleteFile(serverDir);
        DownloadMethods.videoDir("2001");
        // Gives any request already in flight 300 ms to land; the status and size must be
        // unchanged after that.
        Thread.sleep(300);
        // a request sent just before the pause may leave an empty part file, which the next start
        // fetches again; what counts is that nothing more is downloaded
        assertEquals(2, row(2001).downloadStatus);
        assertEquals(11 * 614400L, row(2001).downloadSize);
        // The lesson's directory is the parent of its local path; the .ts files are counted there.
        File local = new File(row(2001).localPath).getParentFile();

        tap(downloading, 0);
        // Status 4 is the same finished status the next test waits for.
        StandIn.idleUntil(() -> row(2001).downloadStatus == 4);
        assertEquals(12, local.list((d, n) -> n.endsWith(".ts")).length);
    }

    @Test
    public void aFinishedLessonPlaysOfflineAndDeleteRemovesIt() {
        queue(2002);
        StandIn.idleUntil(() -> row(2002).downloadStatus == 4);
        File local = new File(row(2002).localPath);

        ZYDownLoadManagerActivity activity = open();
        // Without switching pages, the first page holds the finished lessons.
        ListView done = shownList(activity, 1);
        tap(done, 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        // Playback gets the lesson's local path under the navigator's key.
        assertEquals(local.getPath(), play.getStringExtra(ActivityNavigator.STR_VIDEO_PATH_KEY));

        // the toolbar's clicks are debounced until the main looper runs again
        for (int id : new int[]{R.id.view_course_down_details_delete, R.id.view_course_down_select, R.id.tv_course_down_delete}) {
            activity.findViewById(id).performClick();
            StandIn.idleUntil(() -> true);
        }
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // The dialog's button may sit in a page fragment or in a child fragment, so the search
        // walks through both.
        StandIn.idleUntil(() -> findSure(pages) != null);
        findSure(pages).performClick();
        StandIn.idleUntil(() -> row(2002).downloadStatus == 0);
        DownloadItem reset = row(2002);
        assertEquals(0, reset.isDown);
        assertEquals("", reset.localPath);
        // The whole lesson directory is removed, not just the playlist file.
        assertFalse(local.getParentFile().exists());
    }

    /** The delete dialog's "sure" button, in whichever fragment shows the dialog. */
    private static View findSure(List<Fragment> fragments) {
        // Depth first: a fragment's own view is checked, then its child fragments. The first match
        // wins, and null means the dialog is not showing yet.
        for (Fragment f : fragments) {
            View sure = f.getView() == null ? null : f.getView().findViewById(R.id.tv_course_down_dialog_sure);
            if (sure == null) {
                sure = findSure(f.getChildFragmentManager().getFragments());
            }
            if (sure != null) {
                return sure;
            }
        }
        return null;
    }
}
