/*
 * Serves the "course" SQLite table as a ContentProvider, with one URI for the whole table and one
 * for a single row by numeric id. A static UriMatcher routes each call, and every method throws
 * IllegalArgumentException for any other URI. Insert copies the caller's values and fills defaults
 * before writing. Update and delete add an id condition for item URIs, and query limits columns to
 * a fixed map and orders by order_id unless told otherwise. Writes call notifyChange and query
 * cursors register their URI, so cursor holders can refresh after changes.
 */
package com.zalronix.anquan.service;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

public class ZYCourseProvider extends ContentProvider {
    public static final String TAG = ZYCourseProvider.class.getSimpleName();

    /**
     * Codes returned by uriMatcher for the table and single-row shapes; anything else gives
     * NO_MATCH and is rejected.
     */
    private static final int CODE_DIR = 1;
    private static final int CODE_ITEM = 2;
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Identity map of the columns a query may return; with it set on the builder, a null
     * projection returns all of them.
     */
    private static HashMap<String, String> projectionMap;

    private DatabaseHelper dbHelper;

    static {
        uriMatcher.addURI("com.xingweiedu.jianli.service", "course", CODE_DIR);
        // "#" accepts only digits, so ".../course/12" maps to CODE_ITEM and ".../course/x" matches
        // nothing.
        uriMatcher.addURI("com.xingweiedu.jianli.service", "course/#", CODE_ITEM);
        projectionMap = new HashMap<String, String>();
        projectionMap.put("_id", "_id");
        projectionMap.put("server_id", "server_id");
        projectionMap.put("user", "user");
        projectionMap.put("exam_id", "exam_id");
        projectionMap.put("subject_id", "subject_id");
        projectionMap.put("classtype_id", "classtype_id");
        projectionMap.put("class_id", "class_id");
        projectionMap.put("name", "name");
        projectionMap.put("play_url", "play_url");
        projectionMap.put("download_url", "download_url");
        projectionMap.put("download_status", "download_status");
        projectionMap.put("download_size", "download_size");
        projectionMap.put("total_size", "total_size");
        projectionMap.put("play_time", "play_time");
        projectionMap.put("tstopurl", "tstopurl");
        projectionMap.put("icon_path", "icon_path");
        projectionMap.put("local_path", "local_path");
        projectionMap.put("order_id", "order_id");
        projectionMap.put("data0", "data0");
        projectionMap.put("data1", "data1");
        projectionMap.put("data2", "data2");
        projectionMap.put("data3", "data3");
        projectionMap.put("data4", "data4");
    }

    @Override
    public boolean onCreate() {
        // Only creates the helper; returning true reports a successful load to the system.
        dbHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Separate MIME types tell callers whether a URI names the whole table or one row.
        switch (uriMatcher.match(uri)) {
            case CODE_DIR:
                return "vnd.android.cursor.dir/vnd.zhongyewx.course";
            case CODE_ITEM:
                return "vnd.android.cursor.item/vnd.zhongyewx.course";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        // Only the table URI accepts inserts; an item URI such as ".../course/3" throws.
        if (uriMatcher.match(uri) != CODE_DIR) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        ContentValues values;
        if (initialValues != null) {
            // The copy keeps the defaults below from altering the caller's ContentValues.
            values = new ContentValues(initialValues);
        } else {
            values = new ContentValues();
        }

        // Each listed column the caller omits is given a default, so it is stored as 0 or ""
        // rather than left NULL.
        if (values.containsKey("server_id") == false) {
            values.put("server_id", 0);
        }
        // user gets the numeric default 0 here, not an empty string.
        if (values.containsKey("user") == false) {
            values.put("user", 0);
        }
        if (values.containsKey("exam_id") == false) {
            values.put("exam_id", 0);
        }
        if (values.containsKey("subject_id") == false) {
            values.put("subject_id", 0);
        }
        if (values.containsKey("classtype_id") == false) {
            values.put("classtype_id", 0);
        }
        if (values.containsKey("class_id") == false) {
            values.put("class_id", 0);
        }
        if (values.containsKey("name") == false) {
            values.put("name", "");
        }
        if (values.containsKey("play_url") == false) {
            values.put("play_url", "");
        }
        if (values.containsKey("tstopurl") == false) {
            values.put("tstopurl", "");
        }
        if (values.containsKey("download_url") == false) {
            values.put("download_url", "");
        }
        if (values.containsKey("download_status") == false) {
            values.put("download_status", 0);
        }
        if (values.containsKey("download_size") == false) {
            values.put("download_size", 0);
        }
        if (values.containsKey("total_size") == false) {
            values.put("total_size", 0);
        }
        if (values.containsKey("play_time") == false) {
            values.put("play_time", 0);
        }

        if (values.containsKey("local_path") == false) {
            values.put("local_path", "");
        }
        if (values.containsKey("order_id") == false) {
            // order_id defaults to 0, so rows inserted without it sort first under the default
            // ascending order.
            values.put("order_id", 0);
        }
        if (values.containsKey("icon_path") == false) {
            values.put("icon_path", "");
        }
        if (values.containsKey("data0") == false) {
            values.put("data0", "");
        }
        if (values.containsKey("data1") == false) {
            values.put("data1", "");
        }
        if (values.containsKey("data2") == false) {
            values.put("data2", "");
        }
        if (values.containsKey("data3") == false) {
            values.put("data3", "");
        }
        if (values.containsKey("data4") == false) {
            values.put("data4", "");
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // insert returns -1 when the row cannot be written, which is why only a positive id counts
        // as success.
        long rowId = db.insert("course", "server_id", values);
        if (rowId > 0) {
            // For example, row id 7 becomes the base URI with a final "/7" segment, and observers
            // of that URI are told about the new row.
            Uri ItemUri = ContentUris.withAppendedId(CourseContract.CONTENT_URI_TRAILING_SLASH, rowId);
            getContext().getContentResolver().notifyChange(ItemUri, null);
            return ItemUri;
        }
        // An insert failure surfaces as SQLException instead of a null return.
        throw new SQLException("Failed to insert row into " + uri);
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count;
        String finalWhere;
        switch (uriMatcher.match(uri)) {
            case CODE_DIR:
                // The table URI passes the caller's where and arguments through unchanged, and a
                // null where removes all rows.
                count = db.delete("course", where, whereArgs);
                break;
            case CODE_ITEM:
                // Segment 1 of ".../course/42" is "42". A caller's where is parenthesised, so "a=1
                // OR b=2" yields "_id = 42 AND (a=1 OR b=2)" and stays limited to that row.
                finalWhere = "_id = " + uri.getPathSegments().get(1);
                if (where != null) {
                    finalWhere = finalWhere + " AND (" + where + ")";
                }
                count = db.delete("course", finalWhere, whereArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Notification is sent even when the count is zero.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count;
        String finalWhere;
        switch (uriMatcher.match(uri)) {
            case CODE_DIR:
                // Mirrors delete: the table URI updates every row matching where, and the item URI
                // first adds the id condition.
                count = db.update("course", values, where, whereArgs);
                break;
            case CODE_ITEM:
                finalWhere = "_id = " + uri.getPathSegments().get(1);
                if (where != null) {
                    finalWhere = finalWhere + " AND (" + where + ")";
                }
                count = db.update("course", values, finalWhere, whereArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        SQLiteQueryBuilder sqlb = new SQLiteQueryBuilder();
        sqlb.setTables("course");

        switch (uriMatcher.match(uri)) {
            case CODE_DIR:
                // Both shapes go through projectionMap. For an item URI, the "_id=" condition is
                // ANDed with any selection the caller passes.
                sqlb.setProjectionMap(projectionMap);
                break;
            case CODE_ITEM:
                sqlb.setProjectionMap(projectionMap);
                sqlb.appendWhere("_id=" + uri.getPathSegments().get(1));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // If no sort order is specified use the default
        String orderBy;
        // null and "" both count as no sort order and fall back to ascending order_id.
        if (TextUtils.isEmpty(sortOrder)) {
            orderBy = "order_id asc";
        } else {
            orderBy = sortOrder;
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor c = sqlb.query(db, projection, selection, selectionArgs, null, null, orderBy);
        // Registering the request URI lets the notifyChange calls made by the write methods tell
        // this cursor's observers to reload.
        c.setNotificationUri(getContext().getContentResolver(), uri);

        return c;
    }


}
