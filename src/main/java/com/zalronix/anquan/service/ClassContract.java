/*
 * Defines the content URIs, MIME types, default sort order and column names for class rows.
 * AUTHORITY and BASE_PATH are copied from CourseContract, so every URI here has the same authority
 * and "course" path as CourseContract's URIs. Every column constant also names a column of the
 * course table that DatabaseHelper creates. ClassRecord puts these column names into ContentValues
 * and sends them to CONTENT_URI.
 */
package com.zalronix.anquan.service;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ClassContract
{

    /**
     * Private, so this holder of constants is never instantiated.
     */
    private ClassContract()
    {
    }

    /**
     * Class rows are kept in the course table, which holds every class column, so these URIs go
     * to ZYCourseProvider. Every URI below is built from it.
     */
    public static final String AUTHORITY = CourseContract.AUTHORITY;

    /**
     * Same value as CourseContract.MATCH_CODE.
     */
    public static final int MATCH_CODE = 1;

    public static final String BASE_PATH = CourseContract.BASE_PATH;

    private static final String CONTENT_SCHEME = "content://";

    private static final String BASE_PATH_SEGMENT = "/" + BASE_PATH;

    private static final String BASE_PATH_SLASH_SEGMENT = BASE_PATH_SEGMENT + "/";

    /** The base content URI for this table. */
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + BASE_PATH_SEGMENT);

    public static final Uri CONTENT_URI_TRAILING_SLASH = Uri.parse(CONTENT_SCHEME + AUTHORITY
            + BASE_PATH_SLASH_SEGMENT);

    /**
     * Row-level form of the URI: the base path, a slash and # where a row id would go.
     */
    public static final Uri ITEM_URI_PATTERN = Uri.parse(CONTENT_SCHEME + AUTHORITY
            + BASE_PATH_SLASH_SEGMENT + "#");

    /**
     * Sorts rows ascending by order_id, the column that ClassRecord fills from orderId.
     */
    public static final String DEFAULT_SORT_ORDER = ClassColumns.ORDER_ID + " asc";

    /**
     * MIME type for a set of rows; CONTENT_TYPE_ITEM is the type for a single row.
     */
    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zhongyewx.class";

    public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zhongyewx.class";

    /**
     * Column names for class rows; BaseColumns adds _ID ("_id"), which is the course table's
     * primary key.
     */
    public static final class ClassColumns implements BaseColumns
    {

        private ClassColumns()
        {
        }

        public static final String SERVER_ID = "server_id";

        public static final String USER = "user";

        public static final String EXAM_ID = "exam_id";

        public static final String SUBJECT_ID = "subject_id";

        public static final String CLASSTYPE_ID = "classtype_id";

        public static final String NAME = "name";

        public static final String ORDER_ID = "order_id";

        public static final String ICON_PATH = "icon_path";

        /**
         * data0 to data4 are TEXT columns in the course table, and no record class here writes
         * them.
         */
        public static final String DATA0 = "data0";

        public static final String DATA1 = "data1";

        public static final String DATA2 = "data2";

        public static final String DATA3 = "data3";

        public static final String DATA4 = "data4";

    }

}
