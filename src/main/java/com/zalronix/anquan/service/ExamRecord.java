/*
 * Holds one exam row and writes it through the content resolver to ExamContract.CONTENT_URI.
 * insert4 stores serverId, name, orderId and the current AppSettings user. update4 rewrites name
 * and order_id on the rows matching serverId and that user.
 */
package com.zalronix.anquan.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.net.Uri;

import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.service.ExamContract.ExamColumns;

public class ExamRecord
{

    /**
     * 这是公共字段
     */
    public int rowId;

    public int serverId;

    public String name;

    /**
     * Not written to any column by insert4 or update4.
     */
    public String unusedText;

    public int orderId;

    public Uri insert4(Context context)
    {
        // With a null context nothing is written and null is returned; otherwise it returns the
        // resolver's URI for the new row.
        if (context == null)
        {
            return null;
        }

        ContentValues values = new ContentValues();
        values.put(ExamColumns.SERVER_ID, serverId);
        values.put(ExamColumns.NAME, name);
        values.put(ExamColumns.USER, AppSettings.getUserName());
        values.put(ExamColumns.ORDER_ID, orderId);

        return context.getContentResolver().insert(ExamContract.CONTENT_URI, values);
    }

    public void update4(Context context)
    {
        if (context == null)
        {
            return;
        }
        // The user is taken from AppSettings at call time, so a row inserted under another user is
        // not matched.
        ContentValues values = new ContentValues();
        values.put(ExamColumns.NAME, name);
        values.put(ExamColumns.ORDER_ID, orderId);

        // the user value is quoted and escaped before it goes into the selection
        context.getContentResolver().update(ExamContract.CONTENT_URI, values,
                ExamColumns.SERVER_ID + "=" + serverId + " and " + ExamColumns.USER + "="
                        + DatabaseUtils.sqlEscapeString(String.valueOf(AppSettings.getUserName())), null);
    }
}
