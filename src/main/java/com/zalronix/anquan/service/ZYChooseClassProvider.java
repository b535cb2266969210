/*
 * Exposes the "chooseclass" SQLite table through the ContentProvider interface for two URI shapes:
 * the whole table, or one row addressed by its numeric id. The static UriMatcher decides which
 * shape a call has, and every operation rejects any other URI with IllegalArgumentException.
 * Insert fills in defaults for the listed columns before it writes. Update and delete narrow to
 * one id when given an item URI. Query limits columns through a fixed projection map and sorts by
 * order_id by default. Writes notify content observers and query cursors watch their URI, so data
 * read through these cursors can be reloaded after a change.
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

public class ZYChooseClassProvider extends ContentProvider {
    public static final String TAG = ZYChooseClassProvider.class.getSimpleName();

    /**
     * Match codes returned by uriMatcher. Any other URI gives NO_MATCH, which lands in each
     * method's default branch.
     */
    private static final int CODE_DIR = 1;
    private static final int CODE_ITEM = 2;
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Maps each exposed column to itself; once it is set on the query builder, a null projection
     * selects every column listed here.
     */
    private static HashMap<String, String> projectionMap;

    /**
     * Created in onCreate and used by every operation to get the readable or writable database.
     */
    private DatabaseHelper dbHelper;

    static {
        uriMatcher.addURI("com.xingweiedu.jianli.provider.chooseclass", "chooseclass", CODE_DIR);
        // "#" matches only a numeric segment, so ".../chooseclass/42" gives CODE_ITEM while
        // ".../chooseclass/abc" matches nothing.
        uriMatcher.addURI("com.xingweiedu.jianli.provider.chooseclass", "chooseclass/#", CODE_ITEM);
        projectionMap = new HashMap<String, String>();
        projectionMap.put("_id", "_id");
        projectionMap.put("server_id", "server_id");
        projectionMap.put("subject_id", "subject_id");
        projectionMap.put("class_type", "class_type");
        projectionMap.put("class_id", "class_id");
        projectionMap.put("exam_id", "exam_id");
        projectionMap.put("exam_name", "exam_name");
        projectionMap.put("lesson_name", "lesson_name");
        projectionMap.put("subject_name", "subject_name");
        projectionMap.put("class_type_name", "class_type_name");
        projectionMap.put("play_time", "play_time");
        projectionMap.put("shichang", "shichang");
        projectionMap.put("tstopurl", "tstopurl");
        projectionMap.put("download_status", "download_status");
        projectionMap.put("isdown", "isdown");
        projectionMap.put("isclick", "isclick");
        projectionMap.put("download_size", "download_size");
        projectionMap.put("total_size", "total_size");
        projectionMap.put("local_path", "local_path");
        projectionMap.put("user", "user");
        projectionMap.put("data0", "data0");
        projectionMap.put("data1", "data1");
        projectionMap.put("data2", "data2");
        projectionMap.put("data3", "data3");
        projectionMap.put("data4", "data4");
        projectionMap.put("order_id", "order_id");
        projectionMap.put("data5", "data5");
        projectionMap.put("data6", "data6");
    }

    @Override
    public boolean onCreate() {
        // Only builds the helper; returning true tells the system the provider has loaded.
        dbHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // The dir type marks a table listing and the item type a single row, for callers that
        // resolve the URI's type.
        switch (uriMatcher.match(uri)) {
            case CODE_DIR:
                return "vnd.android.cursor.dir/vnd.zhongyewx.chooseclass";
            case CODE_ITEM:
                return "vnd.android.cursor.item/vnd.zhongyewx.chooseclass";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        // Rows can be inserted only through the table URI; an item URI such as ".../chooseclass/5"
        // is rejected.
        if (uriMatcher.match(uri) != CODE_DIR) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        ContentValues values;
        if (initialValues != null) {
            // Works on a copy, so the defaults added below never change the caller's
            // ContentValues.
            values = new ContentValues(initialValues);
        } else {
            values = new ContentValues();
        }
        // A column the caller leaves out is stored with a default, 0 for numeric columns and ""
        // for text ones, instead of being left NULL.
        if (values.containsKey("server_id") == false) {
            values.put("server_id", 0);
        }
        if (values.containsKey("subject_id") == false) {
            values.put("subject_id", 0);
        }
        if (values.containsKey("class_type") == false) {
            values.put("class_type", 0);
        }
        if (values.containsKey("class_id") == false) {
            values.put("class_id", 0);
        }
        if (values.containsKey("exam_id") == false) {
            values.put("exam_id", 0);
        }
        if (values.containsKey("exam_name") == false) {
            values.put("exam_name", "");
        }
        if (values.containsKey("lesson_name") == false) {
            values.put("lesson_name", "");
        }
        if (values.containsKey("subject_name") == false) {
            values.put("subject_name", "");
        }
        if (values.containsKey("class_type_name") == false) {
            values.put("class_type_name", "");
        }
        if (values.containsKey("play_time") == false) {
            values.put("play_time", 0);
        }
        if (values.containsKey("shichang") == false) {
            values.put("shichang", "");
        }
        if (values.containsKey("tstopurl") == false) {
            values.put("tstopurl", "");
        }
        if (values.containsKey("download_status") == false) {
            values.put("download_status", 0);
        }
        if (values.containsKey("isdown") == false) {
            values.put("isdown", 0);
        }
        if (values.containsKey("isclick") == false) {
            values.put("isclick", 0);
        }
        if (values.containsKey("download_size") == false) {
            values.put("download_size", 0);
        }
        if (values.containsKey("total_size") == false) {
            values.put("total_size", 0);
        }
        if (values.containsKey("local_path") == false) {
            values.put("local_path", "");
        }
        if (values.containsKey("user") == false) {
            values.put("user", "");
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
        // order_id defaults to an empty string here. Under SQLite ordering, text sorts after
        // numbers, so such rows come after numeric order_id values in the default query order.
        if (values.containsKey("order_id") == false) {
            values.put("order_id", "");
        }
        if (values.containsKey("data5") == false) {
            values.put("data5", "");
        }
        if (values.containsKey("data6") == false) {
            values.put("data6", "");
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // SQLiteDatabase.insert returns -1 on failure, so only a positive row id counts as
        // success.
        long rowId = db.insert("chooseclass", "_id", values);
        if (rowId > 0) {
            // The item URI is built by appending the new row id, for example id 7 as a final "/7"
            // segment, and observers of that URI are notified.
            Uri ItemUri = ContentUris.withAppendedId(ChooseClassContract.CONTENT_URI_SLASH, rowId);
            getContext().getContentResolver().notifyChange(ItemUri, null);
            return ItemUri;
        }
        // A failed insert is reported as an exception rather than a null URI.
        throw new SQLException("Failed to insert row into " + uri);
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count;
        String finalWhere;
        switch (uriMatcher.match(uri)) {
            case CODE_DIR:
                // For the table URI, the caller's where clause and arguments pass straight
                // through, and a null where deletes every row.
                count = db.delete("chooseclass", where, whereArgs);
                break;
            case CODE_ITEM:
                // Path segment 1 is the id after "chooseclass". An extra where is wrapped in
                // parentheses, so "a=1 OR b=2" becomes "_id = 42 AND (a=1 OR b=2)" and cannot
                // reach rows other than 42.
                finalWhere = "_id = " + uri.getPathSegments().get(1);
                if (where != null) {
                    finalWhere = finalWhere + " AND (" + where + ")";
                }
                count = db.delete("chooseclass", finalWhere, whereArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Observers are notified even when no row was deleted.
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
                // Same URI handling as delete: the table URI updates every row matching where, and
                // the item URI first adds the id filter.
                count = db.update("chooseclass", values, where, whereArgs);
                break;
            case CODE_ITEM:
                finalWhere = "_id = " + uri.getPathSegments().get(1);
                if (where != null) {
                    finalWhere = finalWhere + " AND (" + where + ")";
                }
                count = db.update("chooseclass", values, finalWhere, whereArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // As in delete, the notification goes out whatever the count is.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        SQLiteQueryBuilder sqlb = new SQLiteQueryBuilder();
        sqlb.setTables("chooseclass");

        switch (uriMatcher.match(uri)) {
            case CODE_DIR:
                // Both shapes limit columns through projectionMap. The item shape also adds an
                // "_id=" condition, which the builder ANDs with any selection the caller passes.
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
        // TextUtils.isEmpty counts null and "" alike, so both fall back to ascending order_id.
        if (TextUtils.isEmpty(sortOrder)) {
            orderBy = "order_id asc";
        } else {
            orderBy = sortOrder;
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // No grouping or having clause is applied; the caller's selection, its arguments and the
        // chosen order are passed to the builder.
        Cursor c = sqlb.query(db, projection, selection, selectionArgs, null, null, orderBy);
        // Ties the cursor to the request URI, so the notifyChange calls in insert, update and
        // delete can tell its observers to reload.
        c.setNotificationUri(getContext().getContentResolver(), uri);

        return c;
    }


}
