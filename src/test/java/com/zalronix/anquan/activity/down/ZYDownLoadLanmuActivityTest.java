/*
 * Writes downloaded lessons straight into the download store, then opens the subject list and
 * checks its grouping, sizes and storage bar, and that a row click opens that subject's downloads.
 * finished() saves one item for the current user and then updates its isDown by lesson id. The
 * list fills asynchronously, so the test waits until the adapter has one entry per subject.
 */
package com.zalronix.anquan.activity.down;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.service.DownloadItem;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The downloaded subjects, one row each with its finished count and size, and the storage
 * in use; a row opens that subject's downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class ZYDownLoadLanmuActivityTest {

    /**
     * serverId and orderId both take the lesson id. user is read from AppSettings, so the user
     * group must be set before the first call.
     */
    private void finished(int lessonId, int subjectId, String subjectName, int status, long size) {
        DownloadItem item = new DownloadItem();
        item.serverId = lessonId;
        item.orderId = lessonId;
        item.subjectId = subjectId;
        item.subjectName = subjectName;
        item.downloadStatus = status;
        item.downloadSize = size;
        item.user = AppSettings.getUserGourpId();
        item.saveToProvider(RuntimeEnvironment.getApplication());
        // Runs after the save, since the item it updates by lesson id is written there.
        DownloadDao.updateIsDown(RuntimeEnvironment.getApplication(), lessonId, 5);
    }

    @Test
    public void theSubjectListShowsSizesAndOpensTheSubject() {
        // Set first: finished() reads this group id when it stamps each item.
        UserPrefs.setUserGroupId("10001");
        // The data directory is reported as 1000 blocks with 250 free and 250 available; 750 of
        // 1000 in use is the 75 checked on the progress bar.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        // Subject 7 gets two lessons of 1 MiB each, shown as 已下载2个，共2.00MB (2 × 1048576 bytes);
        // subject 8's single lesson with status 1 still makes the second row.
        finished(1, 7, "安全生产管理", 4, 1024 * 1024);
        finished(2, 7, "安全生产管理", 4, 1024 * 1024);
        finished(3, 8, "安全生产技术", 1, 512);

        ZYDownLoadLanmuActivity activity = Robolectric.buildActivity(ZYDownLoadLanmuActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.download_list_view);
        StandIn.idleUntil(() -> list.getAdapter().getCount() == 2);

        // getView with no view to reuse builds the row from the adapter, so its texts can be read
        // without laying out the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("安全生产管理", ((TextView) row.findViewById(R.id.tv_course_down_lanmu_name)).getText().toString());
        assertEquals("已下载2个，共2.00MB", ((TextView) row.findViewById(R.id.tv_course_down_lanmu_size)).getText().toString());
        assertEquals(75, ((ProgressBar) activity.findViewById(R.id.download_progress_layout)).getProgress());

        // A click on row 0 starts the manager screen with subject 7's id and name.
        list.performItemClick(row, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZYDownLoadManagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("SubjectId", 0));
        assertEquals("安全生产管理", next.getStringExtra("SubjectName"));
    }
}
