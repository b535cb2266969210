/*
 * Serves the subject table through the ContentProvider interface, matching each URI to either the
 * whole table or one row. Insert accepts only the table URI. Query, update and delete share
 * whereFor and argsFor: for a row URI these put an "_id = ?" condition first and the id from the
 * path as the first argument, so placeholders and arguments stay aligned. Each write notifies
 * observers of its URI, and each query cursor registers on the URI it was asked for, so observers
 * of that URI learn of later changes.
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

import com.zalronix.anquan.service.SubjectContract.SubjectColumns;

import java.util.HashMap;

/**
 * Serves the subject table that DatabaseHelper creates: "subject" for the table and "subject/#"
 * for one row by _id, under SubjectContract.AUTHORITY.
 */
public class ZYSubjectProvider extends ContentProvider {

    public static final String TAG = "ZYSubjectProvider";

    private static final int DIR_CODE = 1;
    private static final int ITEM_CODE = 2;

    /**
     * URIs that match neither pattern give NO_MATCH, which getType and whereFor turn into an
     * IllegalArgumentException.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Filled once in the static block and handed to every SQLiteQueryBuilder in query, so
     * requested column names are mapped through it.
     */
    private static HashMap<String, String> projectionMap;

    private DatabaseHelper dbHelper;

    static {
        uriMatcher.addURI(SubjectContract.AUTHORITY, SubjectContract.BASE_PATH, DIR_CODE);
        // "#" matches only a numeric segment, so "subject/7" is an item URI while "subject/abc"
        // matches nothing.
        uriMatcher.addURI(SubjectContract.AUTHORITY, SubjectContract.BASE_PATH + "/#", ITEM_CODE);
        // Identity mapping of the subject columns; a null projection selects all of them.
        projectionMap = new HashMap<String, String>();
        String[] columns = {SubjectColumns._ID, SubjectColumns.SERVER_ID, SubjectColumns.USER,
                SubjectColumns.TITLE_ID, SubjectColumns.TYPE_NAME, SubjectColumns.ALL_NUM,
                SubjectColumns.ALL_TIME, SubjectColumns.TITLE_TYPE, SubjectColumns.TITLE_TYPE_NAME,
                SubjectColumns.CURRENT_INDEX, SubjectColumns.ANSWER, SubjectColumns.ICON_PATH,
                SubjectColumns.RIGHT_ANSWER, SubjectColumns.EXPLAIN, SubjectColumns.SCORE,
                SubjectColumns.TOTAL_SCORE, SubjectColumns.GET_SCORE, SubjectColumns.ACCURACY,
                SubjectColumns.ALREADY_TIME, SubjectColumns.CREATE_TIME, SubjectColumns.ISCOMMIT,
                SubjectColumns.ORDER_ID, SubjectColumns.DATA0, SubjectColumns.DATA1,
                SubjectColumns.DATA2, SubjectColumns.DATA3, SubjectColumns.DATA4};
        for (String column : columns) {
            projectionMap.put(column, column);
        }
    }

    @Override
    public boolean onCreate() {
        // Only the helper is built here; each operation asks it for a database when it runs.
        dbHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case DIR_CODE:
                return SubjectContract.CONTENT_TYPE_DIR;
            case ITEM_CODE:
                return SubjectContract.CONTENT_TYPE_ITEM;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        if (uriMatcher.match(uri) != DIR_CODE) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Works on a copy, so the defaults added below never show up in the caller's
        // ContentValues, and a null argument becomes an empty set.
        ContentValues values = initialValues != null ? new ContentValues(initialValues) : new ContentValues();
        // The key columns default to 0, so an empty insert still writes a row.
        if (!values.containsKey(SubjectColumns.SERVER_ID)) {
            values.put(SubjectColumns.SERVER_ID, 0);
        }
        if (!values.containsKey(SubjectColumns.ORDER_ID)) {
            values.put(SubjectColumns.ORDER_ID, 0);
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // SERVER_ID is named as the null-column hack for an empty row, though the defaults above
        // already make the values non-empty; insert returns -1 when the row cannot be written.
        long rowId = db.insert("subject", SubjectColumns.SERVER_ID, values);
        // A failed insert gives -1, which skips this branch and ends in the SQLException below
        // instead of returning a URI.
        if (rowId > 0) {
            Uri newItem = ContentUris.withAppendedId(SubjectContract.CONTENT_URI, rowId);
            // Observers are told about the new row's own URI, for example ".../subject/12" for row
            // 12.
            getContext().getContentResolver().notifyChange(newItem, null);
            return newItem;
        }
        throw new SQLException("Failed to insert row into " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // For "subject/7" with selection "score > ?" and args {"5"}, this deletes with "_id = ?
        // AND (score > ?)" and {"7", "5"}.
        int count = db.delete("subject", whereFor(uri, selection), argsFor(uri, selectionArgs));
        // Observers are notified even when count is 0 and nothing changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = db.update("subject", values, whereFor(uri, selection), argsFor(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * The caller's selection, with "_id = ?" in front of it for an item URI.
     */
    private String whereFor(Uri uri, String selection) {
        switch (uriMatcher.match(uri)) {
            case DIR_CODE:
                return selection;
            case ITEM_CODE:
                // The parentheses keep an OR inside the caller's selection from escaping the id
                // test: "a = 1 OR b = 2" becomes "_id = ? AND (a = 1 OR b = 2)".
                return selection != null ? "_id = ? AND (" + selection + ")" : "_id = ?";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /**
     * The caller's selection arguments, with the item URI's id in front of them.
     */
    private String[] argsFor(Uri uri, String[] selectionArgs) {
        if (uriMatcher.match(uri) != ITEM_CODE) {
            return selectionArgs;
        }
        // A null selectionArgs counts as zero arguments, so the result is then just the id.
        int n = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[n + 1];
        // For ".../subject/7" the path segments are "subject" and "7", so index 1 is the row id as
        // a string.
        args[0] = uri.getPathSegments().get(1);
        if (n > 0) {
            System.arraycopy(selectionArgs, 0, args, 1, n);
        }
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("subject");
        qb.setProjectionMap(projectionMap);
        String where = whereFor(uri, selection);
        // A null or empty sortOrder falls back to the contract's default order.
        String orderBy = TextUtils.isEmpty(sortOrder) ? SubjectContract.DEFAULT_SORT_ORDER : sortOrder;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = qb.query(db, projection, where, argsFor(uri, selectionArgs), null, null, orderBy);
        // The cursor watches the URI it was queried with, so a notifyChange on that URI tells its
        // observers to re-query.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }
}
