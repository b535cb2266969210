/*
 * Serves the exam table through a ContentProvider. UriMatcher maps .../exam to the whole table and
 * .../exam/<id> to one row, and each operation takes its database from the DatabaseHelper created
 * in onCreate. insert fills defaults for missing columns, delete and update narrow item URIs by
 * _id, and query applies the projection map and a default order_id sort. Every write notifies
 * observers, and each query cursor watches the URI it was asked for.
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

public class ZYExamProvider extends ContentProvider {

    public static final String TAG = "ZYExamProvider";

    private DatabaseHelper dbHelper;

    /**
     * DIR_CODE matches the table URI, and ITEM_CODE matches the single-row URI with a numeric id.
     */
    private static final int DIR_CODE = 1;
    private static final int ITEM_CODE = 2;

    private static final UriMatcher uriMatcher;
    private static HashMap<String, String> projectionMap;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // "#" matches only a numeric segment, so a URI like exam/abc gets NO_MATCH and each method
        // throws IllegalArgumentException for it.
        uriMatcher.addURI("com.zalronix.kaoyantkt.exam", "exam", DIR_CODE);
        uriMatcher.addURI("com.zalronix.kaoyantkt.exam", "exam/#",
                ITEM_CODE);
    }

    static {
        // Maps each exposed column to itself. With a null projection, the query builder selects
        // all the mapped columns.
        projectionMap = new HashMap<String, String>();
        projectionMap
                .put("_id", "_id");
        projectionMap.put("server_id",
                "server_id");
        projectionMap.put("user",
                "user");
        projectionMap.put("name",
                "name");
        projectionMap.put("icon_path",
                "icon_path");
        projectionMap.put("order_id",
                "order_id");
        projectionMap.put("data0",
                "data0");
        projectionMap.put("data1",
                "data1");
        projectionMap.put("data2",
                "data2");
        projectionMap.put("data3",
                "data3");
        projectionMap.put("data4",
                "data4");
    }

    @Override
    public boolean onCreate() {
        // Only the helper is created here; each operation then asks the helper for a database.
        dbHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case DIR_CODE:
                return "vnd.android.cursor.dir/vnd.zhongyewx.exam";
            case ITEM_CODE:
                return "vnd.android.cursor.item/vnd.zhongyewx.exam";

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        // Only the table URI accepts inserts; an item URI is rejected.
        if (uriMatcher.match(uri) != DIR_CODE) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        ContentValues values;
        if (initialValues != null) {
            // Copies the caller's values so the defaults added below don't alter the caller's
            // object.
            values = new ContentValues(initialValues);
        } else {
            values = new ContentValues();
        }

        // Each missing column gets 0 or "". A column the caller set to null is kept as null,
        // because containsKey is already true for it.
        if (values.containsKey("server_id") == false) {
            values.put("server_id", 0);
        }

        if (values.containsKey("user") == false) {
            values.put("user", 0);
        }

        if (values.containsKey("name") == false) {
            values.put("name", "");
        }

        if (values.containsKey("icon_path") == false) {
            values.put("icon_path", "");
        }

        if (values.containsKey("order_id") == false) {
            values.put("order_id", 0);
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
        // "server_id" is the null-column hack that lets SQLite insert a row from empty values; the
        // defaults above always fill it anyway.
        long rowId = db.insert("exam", "server_id",
                values);
        // SQLiteDatabase.insert returns -1 on failure, so any id that isn't positive ends in the
        // SQLException below. Row 7, for example, yields the contract's trailing-slash URI
        // followed by "7".
        if (rowId > 0) {
            Uri newItem = ContentUris.withAppendedId(
                    ExamContract.CONTENT_URI_TRAILING_SLASH, rowId);
            getContext().getContentResolver().notifyChange(newItem, null);
            return newItem;
        }

        throw new SQLException("Failed to insert row into " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;
        switch (uriMatcher.match(uri)) {
            case DIR_CODE:
                count = db.delete("exam", selection, selectionArgs);
                break;

            case ITEM_CODE:
                // Path segment 1 is the id. For .../exam/12 with selection "user=?", the where
                // clause becomes "_id = 12 AND (user=?)", and selectionArgs still bind the
                // caller's placeholders.
                String where = "_id = " + uri.getPathSegments().get(1);

                if (selection != null) {
                    where += " AND (" + selection + ")";
                }

                count = db.delete("exam", where, selectionArgs);

                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Observers are notified even when no row was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;
        switch (uriMatcher.match(uri)) {
            case DIR_CODE:
                count = db.update("exam", values,
                        selection, selectionArgs);
                break;

            case ITEM_CODE:
                // Same narrowing as in delete: the id from the path is ANDed with the caller's
                // selection.
                String where = "_id = " + uri.getPathSegments().get(1);

                if (selection != null) {
                    where += " AND (" + selection + ")";
                }

                count = db.update("exam", values, where,
                        selectionArgs);

                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("exam");

        switch (uriMatcher.match(uri)) {
            case DIR_CODE:
                qb.setProjectionMap(projectionMap);
                break;
            case ITEM_CODE:
                qb.setProjectionMap(projectionMap);
                // The builder ANDs this id condition with the caller's selection.
                qb.appendWhere("_id" + "="
                        + uri.getPathSegments().get(1));
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // If no sort order is specified use the default
        String orderBy;
        // A null or empty sortOrder falls back to ascending order_id.
        if (TextUtils.isEmpty(sortOrder)) {
            orderBy = "order_id asc";
        } else {
            orderBy = sortOrder;
        }

        // Get the database and run the query
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = qb.query(db, projection, selection, selectionArgs, null,
                null, orderBy);
        // Tell the cursor what URI to watch, so it knows when its source data
        // changes
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

}
