/*
 * Holds one class row in public fields and writes it through the content resolver to
 * ClassContract.CONTENT_URI. insert2 adds a row stamped with the current AppSettings user name.
 * update2 rewrites name and order_id on the rows whose server_id and user match.
 */
package com.zalronix.anquan.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.net.Uri;

import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.service.ClassContract.ClassColumns;

public class ClassRecord
{

    /**
     * 这是公共字段
     */
    public int rowId;

    public int serverId;

    public int examId;

    public int subjectId;

    public int classtypeId;

    public String name;

    /**
     * Not read here; both methods take the user from AppSettings.getUserName() instead.
     */
    public String userName;

    public int orderId;

    public Uri insert2(Context context)
    {
        // Without a context there is no resolver, so nothing is written and null is returned.
        if (context == null)
        {
            return null;
        }

        ContentValues values = new ContentValues();
        values.put(ClassColumns.SERVER_ID, serverId);
        values.put(ClassColumns.EXAM_ID, examId);
        values.put(ClassColumns.SUBJECT_ID, subjectId);
        values.put(ClassColumns.CLASSTYPE_ID, classtypeId);

        values.put(ClassColumns.NAME, name);
        values.put(ClassColumns.USER, AppSettings.getUserName());
        values.put(ClassColumns.ORDER_ID, orderId);

        // Returns whatever URI the resolver gives back for the new row.
        return context.getContentResolver().insert(ClassContract.CONTENT_URI, values);
    }

    public void update2(Context context)
    {
        if (context == null)
        {
            return;
        }
        // Only name and order_id are set; the ids and user stay as inserted. Rows are matched on
        // both serverId and the current user, e.g. server_id=12 and user='u1', so the same server
        // id stored under another user is left alone.
        ContentValues values = new ContentValues();

        values.put(ClassColumns.NAME, name);
        values.put(ClassColumns.ORDER_ID, orderId);

        // the user value is quoted and escaped before it goes into the selection
        context.getContentResolver().update(ClassContract.CONTENT_URI, values,
                ClassColumns.SERVER_ID + "=" + serverId + " and " + ClassColumns.USER + "="
                        + DatabaseUtils.sqlEscapeString(String.valueOf(AppSettings.getUserName())), null);
    }
}
