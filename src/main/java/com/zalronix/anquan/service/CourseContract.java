/*
 * Defines the content URIs, MIME types, default sort order and column names for the course table.
 * ClassContract reuses this class's AUTHORITY and BASE_PATH, so class and course URIs point at the
 * same path. Every column constant names a column of the course table that DatabaseHelper creates.
 * CourseRecord builds its ContentValues from these names.
 */
package com.zalronix.anquan.service;

import android.net.Uri;
import android.provider.BaseColumns;

public final class CourseContract
{

    private CourseContract()
    {
    }

    /**
     * ClassContract copies this value, so changing it also moves every class URI.
     */
    public static final String AUTHORITY = "com.xingweiedu.jianli.service";

    public static final int MATCH_CODE = 1;

    public static final String BASE_PATH = "course";

    private static final String CONTENT_SCHEME = "content://";

    /**
     * With BASE_PATH "course" this is "/course", and CONTENT_URI ends in it.
     */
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
     * Sorts rows ascending by order_id, which CourseRecord fills from orderId.
     */
    public static final String DEFAULT_SORT_ORDER = CourseColumns.ORDER_ID + " asc";

    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zhongyewx.course";

    public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zhongyewx.course";

    /**
     * Column names for course rows; BaseColumns adds _ID ("_id"), which is the table's primary
     * key.
     */
    public static final class CourseColumns implements BaseColumns
    {

        private CourseColumns()
        {
        }

        public static final String SERVER_ID = "server_id";

        public static final String USER = "user";

        public static final String EXAM_ID = "exam_id";

        public static final String SUBJECT_ID = "subject_id";

        public static final String CLASSTYPE_ID = "classtype_id";

        public static final String CLASS_ID = "class_id";

        public static final String NAME = "name";

        public static final String PLAY_URL = "play_url";

        /**
         * The column text is "tstopurl", with no underscore; DatabaseHelper adds it with ALTER
         * TABLE when an existing course table lacks it.
         */
        public static final String TSTOP_URL = "tstopurl";

        public static final String DOWNLOAD_URL = "download_url";

        /**
         * Stored as INTEGER; CourseRecord writes its downloadStatus int here, and only on insert.
         */
        public static final String DOWNLOAD_STATUS = "download_status";

        /**
         * total_size and download_size are declared LONG, which SQLite gives NUMERIC affinity, so
         * whole byte counts are stored as integers.
         */
        public static final String TOTAL_SIZE = "total_size";

        public static final String DOWNLOAD_SIZE = "download_size";

        /**
         * Declared LONG in the table and written from CourseRecord's long playTime.
         */
        public static final String PLAY_TIME = "play_time";

        public static final String LOCAL_PATH = "local_path";

        public static final String ORDER_ID = "order_id";

        public static final String ICON_PATH = "icon_path";

        public static final String DATA0 = "data0";

        public static final String DATA1 = "data1";

        public static final String DATA2 = "data2";

        public static final String DATA3 = "data3";

        public static final String DATA4 = "data4";

    }

}
