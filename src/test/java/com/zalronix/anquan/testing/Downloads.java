package com.zalronix.anquan.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.service.DownloadItem;
import com.zalronix.anquan.service.Downloader;
import com.zalronix.anquan.service.ZYDownloadService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;

import server.DownloadMethods;

/** Test helper of the downloads: the lesson rows, the network and the downloaders. */
public final class Downloads {

    private Downloads() {
    }

    /** Logged in on fresh data, with the download host the course screens keep from the server. */
    public static void logIn() {
        StandIn.fresh();
        StandIn.logIn();
        AppSettings.setUserSiteDownProtocolValue("https");
        AppSettings.setUserSiteDownTypeValue("www.examsite.example");
    }

    /** Switches the active network and sends the system's connectivity broadcast. */
    public static void network(int type) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StandIn.idleUntil(() -> true);
    }

    /** A lesson row as the course screens save it. */
    public static void queue(int lessonId, int status) {
        DownloadItem item = new DownloadItem();
        item.serverId = lessonId;
        item.subjectId = 7;
        item.classType = 2;
        item.lessonName = "第" + lessonId + "讲";
        item.subjectName = "安全生产管理";
        item.classTypeName = "精讲班";
        item.url = "vod/" + lessonId;
        item.downloadStatus = status;
        item.user = AppSettings.getUserGourpId();
        item.saveToProvider(RuntimeEnvironment.getApplication());
    }

    public static DownloadItem row(int lessonId) {
        return DownloadDao.getDownload(RuntimeEnvironment.getApplication(), lessonId);
    }

    /** Takes one segment of the lesson off the server; deleting the returned folder brings it back. */
    public static File missingSegment(int lessonId) throws IOException {
        File dir = DownloadMethods.videoDir(String.valueOf(lessonId));
        File[] segmentDirs = dir.listFiles(f -> f.isDirectory() && f.getName().contains("-"));
        assertTrue(new File(segmentDirs[0], "output5.ts").delete());
        return dir;
    }

    /** Stops the downloaders a test started and forgets them. */
    public static void stopAll() {
        for (Downloader d : ZYDownloadService.downloaders.values()) {
            d.stop();
        }
        ZYDownloadService.downloaders.clear();
        ZYDownloadService.downloadInfos.clear();
    }
}
