/*
 * Holds one course row in public fields and writes it through the content resolver to
 * CourseContract.CONTENT_URI. insert3 stores every id, URL, download and play field along with the
 * current AppSettings user. update3 changes only the name, order and playback columns on the rows
 * matching serverId and that user, so stored download progress is left as it was.
 */
package com.zalronix.anquan.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.net.Uri;

import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.service.CourseContract.CourseColumns;

import java.io.Serializable;

/**
 * Serializable works with default serialization, since every field is a primitive or a String.
 */
public class CourseRecord implements Serializable
{

    /**
     * Download states 0 to 4. This class never reads them; downloadStatus is stored as a plain
     * int.
     */
    public static final int STATE_IDLE = 0;

    public static final int STATE_DOWNLOADING = 1;

    public static final int STATE_PAUSED = 2;

    public static final int STATE_FINISHED = 3;

    public static final int STATE_FAILED = 4;

    /**
     * 这是公共字段
     */
    public int rowId;

    public int serverId;

    public int examId;

    public int subjectId;

    public int classtypeId;

    public int classId;

    /**
     * Not written to any column by insert3 or update3.
     */
    public String unusedText;

    public String name;

    public String playUrl;

    public String tstopUrl;

    public String downloadUrl;

    /**
     * Written to download_status only by insert3, so update3 keeps whatever value is stored.
     */
    public int downloadStatus;

    public long totalSize;

    /**
     * Like totalSize, it is written only on insert.
     */
    public long downloadSize;

    public long playTime;

    public String localPath;

    public int orderId;

    /**
     * With a null context nothing is written and null is returned; otherwise it returns the
     * resolver's URI for the new row.
     */
    public Uri insert3(Context context)
    {
        if (context == null)
        {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(CourseColumns.SERVER_ID, serverId);
        values.put(CourseColumns.EXAM_ID, examId);
        values.put(CourseColumns.SUBJECT_ID, subjectId);
        values.put(CourseColumns.CLASSTYPE_ID, classtypeId);
        values.put(CourseColumns.CLASS_ID, classId);

        values.put(CourseColumns.DOWNLOAD_URL, downloadUrl);
        values.put(CourseColumns.PLAY_URL, playUrl);
        values.put(CourseColumns.TSTOP_URL, tstopUrl);
        values.put(CourseColumns.DOWNLOAD_STATUS, downloadStatus);
        values.put(CourseColumns.DOWNLOAD_SIZE, downloadSize);
        values.put(CourseColumns.TOTAL_SIZE, totalSize);
        values.put(CourseColumns.LOCAL_PATH, localPath);
        values.put(CourseColumns.PLAY_TIME, playTime);
        values.put(CourseColumns.NAME, name);
        // The user comes from AppSettings, not from a field, so the row belongs to whoever is
        // logged in when the insert runs.
        values.put(CourseColumns.USER, AppSettings.getUserName());
        values.put(CourseColumns.ORDER_ID, orderId);

        return context.getContentResolver().insert(CourseContract.CONTENT_URI, values);
    }

    public void update3(Context context)
    {
        if (context == null)
        {
            return;
        }
        // The download URL, status, sizes and local path are left out, so an update keeps them as
        // stored. Rows are matched on serverId and the current user, e.g. server_id=7 and
        // user='u1'.
        ContentValues values = new ContentValues();
        values.put(CourseColumns.NAME, name);
        values.put(CourseColumns.ORDER_ID, orderId);
        values.put(CourseColumns.PLAY_URL, playUrl);
        values.put(CourseColumns.TSTOP_URL, tstopUrl);
        values.put(CourseColumns.PLAY_TIME, playTime);
        // the user value is quoted and escaped before it goes into the selection
        context.getContentResolver().update(CourseContract.CONTENT_URI, values,
                CourseColumns.SERVER_ID + "=" + serverId + " and " + CourseColumns.USER + "="
                        + DatabaseUtils.sqlEscapeString(String.valueOf(AppSettings.getUserName())), null);
    }
}
