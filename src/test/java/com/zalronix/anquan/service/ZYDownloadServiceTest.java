package com.zalronix.anquan.service;

import static com.zalronix.anquan.testing.Downloads.missingSegment;
import static com.zalronix.anquan.testing.Downloads.network;
import static com.zalronix.anquan.testing.Downloads.queue;
import static com.zalronix.anquan.testing.Downloads.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.testing.Downloads;
import com.zalronix.anquan.testing.StandIn;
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
import java.io.FilenameFilter;
import java.util.function.BooleanSupplier;

import server.DownloadMethods;

/**
 * ZYDownloadService with Downloader fetching the stand-in server's HLS lessons, state and
 * progress going through the providers.
 */
@RunWith(RobolectricTestRunner.class)
public class ZYDownloadServiceTest {

    /**
     * Counts the segment files in a lesson's folder.
     */
    private static final FilenameFilter TS = (dir, name) -> name.endsWith(".ts");

    private Application app;
    private ServiceController<ZYDownloadService> service;
    private ZYDownloadService.DownloadBinder binder;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Downloads.logIn();
        // Wi-Fi is announced before any service exists, so a queued row meets a usable network.
        network(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void tearDown() {
        Downloads.stopAll();
        // Null when the test never called startService.
        if (service != null) {
            service.destroy();
        }
    }

    private void startService() {
        service = Robolectric.buildService(ZYDownloadService.class).create();
        // The binder is taken straight from onBind, without a bind through the context.
        binder = (ZYDownloadService.DownloadBinder) service.get().onBind(new Intent());
        // Announced again once the service exists, so the service is there to receive it.
        network(ConnectivityManager.TYPE_WIFI);
    }

    private static void waitFor(BooleanSupplier done) {
        StandIn.idleUntil(done);
    }

    @Test
    public void aQueuedLessonDownloadsItsPlaylistAndSegments() {
        // The second argument is the row's starting status; this row starts at 0 and waits for
        // startDownload.
        queue(1001, 0);
        startService();
        binder.startDownload(1001);

        waitFor(() -> row(1001).downloadStatus == 4);
        DownloadItem done = row(1001);
        File playlist = new File(done.localPath);
        assertEquals("output.m3u8", playlist.getName());
        assertEquals(DownloadMethods.SEGMENTS, playlist.getParentFile().list(TS).length);
        String text = FileUtils.readText(done.localPath);
        // The saved playlist names local segment files, not the server's, and lists every segment
        // that was saved.
        assertFalse(text.contains("output0.ts"));
        for (String local : playlist.getParentFile().list(TS)) {
            assertTrue(text.contains(local));
        }
        // On finishing, the downloaded size has reached the total.
        assertEquals(done.totalSize, done.downloadSize);
        assertEquals(5, done.isDown);
    }

    @Test
    public void waitingRowsResumeWhenTheServiceStarts() {
        queue(1004, 3);
        // A row queued as waiting (3) resumes when the service starts, without any startDownload
        // call.
        DownloadDao.updateIsDown(app, 1004, 5);
        startService();
        waitFor(() -> row(1004).downloadStatus == 4);
        assertTrue(new File(row(1004).localPath).isFile());
    }

    @Test
    public void aMissingSegmentLeavesTheLessonUnfinishedWithItsStateSaved() throws Exception {
        File serverDir = missingSegment(1002);
        queue(1002, 0);
        startService();
        binder.startDownload(1002);

        // Each segment is 614400 bytes, so 12 segments make 7372800 and the 11 present on the
        // server make 6758400.
        long segment = 614400;
        waitFor(() -> row(1002).downloadSize == 11 * segment);
        DownloadItem stuck = row(1002);
        assertEquals(1, stuck.downloadStatus);
        assertEquals(12 * segment, stuck.totalSize);
        File local = new File(stuck.localPath).getParentFile();
        assertEquals(11, local.list(TS).length);
        String plan = FileUtils.readText(new File(local, "hash.video").getPath());
        // The plan saved beside the segments records the count, 12, and names the segments.
        assertTrue(plan.startsWith("12;") && plan.contains("output5.ts"));

        // the engine keeps trying the plan's last entry: once the server has it again, it is done
        FileUtils.deleteFile(serverDir);
        // With the segment back on the server, the last one arrives and the row finishes.
        waitFor(() -> row(1002).downloadStatus == 4);
        assertEquals(12, local.list(TS).length);
    }

    @Test
    public void mobileDataWithWifiOnlyWaitsUntilWifi() throws Exception {
        // Downloads may then run on Wi-Fi only.
        AppSettings.setDownloadWifi(true);
        File serverDir = missingSegment(1003);
        queue(1003, 0);
        startService();
        binder.startDownload(1003);
        // Waits until the 11 segments the server still has are in.
        waitFor(() -> row(1003).downloadSize == 11 * 614400L);

        // The engine's own retry of the missing segment can restart it just as the wait lands,
        // so the switch is announced until the wait holds.
        waitFor(() -> {
            network(ConnectivityManager.TYPE_MOBILE);
            // Passes only when the Downloader reports cancelled and the row is waiting at the same
            // time.
            return binder.getDownloadState(1003) == Downloader.STATE_CANCELLED && row(1003).downloadStatus == 3;
        });

        // waiting: the segment is there again, but nothing is fetched on mobile data
        FileUtils.deleteFile(serverDir);
        DownloadMethods.videoDir("1003");
        // A pause long enough for a fetch to start if one were going to, followed by checks that
        // neither status nor size changed.
        Thread.sleep(300);
        assertEquals(3, row(1003).downloadStatus);
        assertEquals(11 * 614400L, row(1003).downloadSize);

        // back on Wi-Fi it goes on by itself
        network(ConnectivityManager.TYPE_WIFI);
        // No startDownload call is needed; the Wi-Fi announcement alone lets it finish.
        waitFor(() -> row(1003).downloadStatus == 4);
    }
}
