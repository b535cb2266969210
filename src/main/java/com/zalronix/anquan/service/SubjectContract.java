/*
 * Defines the content URIs, MIME types, default sort order and column names for the subject table,
 * which sits under its own authority. Every column constant names a column of the subject table
 * that DatabaseHelper creates. No record class in these files writes subject rows.
 */
package com.zalronix.anquan.service;

import android.net.Uri;
import android.provider.BaseColumns;

public final class SubjectContract
{

    private SubjectContract()
    {
    }

    /**
     * This authority differs from both the course and the exam authorities.
     */
    public static final String AUTHORITY = "com.xingweiedu.jianli.provider.subject";

    public static final int MATCH_CODE = 1;

    public static final String BASE_PATH = "subject";

    private static final String CONTENT_SCHEME = "content://";

    private static final String BASE_PATH_SEGMENT = "/" + BASE_PATH;

    private static final String BASE_PATH_SLASH_SEGMENT = BASE_PATH_SEGMENT + "/";

    /** The base content URI for this table. */
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + BASE_PATH_SEGMENT);

    public static final Uri CONTENT_URI_TRAILING_SLASH = Uri.parse(CONTENT_SCHEME + AUTHORITY
            + BASE_PATH_SLASH_SEGMENT);

    /**
     * Row-level form of the URI: the base path "subject", a slash and # where a row id would go.
     */
    public static final Uri ITEM_URI_PATTERN = Uri.parse(CONTENT_SCHEME + AUTHORITY
            + BASE_PATH_SLASH_SEGMENT + "#");

    /**
     * Sorts rows ascending by order_id.
     */
    public static final String DEFAULT_SORT_ORDER = SubjectColumns.ORDER_ID + " asc";

    /**
     * MIME type for a set of subject rows; CONTENT_TYPE_ITEM is the type for a single row.
     */
    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zhongyewx.subject";

    public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zhongyewx.subject";

    /**
     * BaseColumns adds _ID ("_id"), which is the subject table's primary key.
     */
    public static final class SubjectColumns implements BaseColumns
    {

        private SubjectColumns()
        {
        }

        public static final String SERVER_ID = "server_id";

        public static final String USER = "user";

        public static final String TYPE_NAME = "type_name";

        /**
         * all_num and all_time are TEXT columns, so numbers written here come back as strings.
         */
        public static final String ALL_NUM = "all_num";

        public static final String ALL_TIME = "all_time";

        /**
         * title_id and title_type are the only integer-typed columns of the table apart from
         * server_id and order_id.
         */
        public static final String TITLE_ID = "title_id";

        public static final String TITLE_TYPE = "title_type";

        public static final String TITLE_TYPE_NAME = "title_type_name";

        public static final String ANSWER = "answer";

        /**
         * current_index is stored as TEXT, not INTEGER.
         */
        public static final String CURRENT_INDEX = "current_index";

        public static final String RIGHT_ANSWER = "right_answer";

        public static final String EXPLAIN = "explain";

        /**
         * score, total_score, get_score and accuracy are all TEXT columns in the subject table.
         */
        public static final String SCORE = "score";

        public static final String TOTAL_SCORE = "total_score";

        public static final String GET_SCORE = "get_score";

        public static final String ACCURACY = "accuracy";

        public static final String ALREADY_TIME = "already_time";

        public static final String CREATE_TIME = "create_time";

        /**
         * iscommit is a TEXT column.
         */
        public static final String ISCOMMIT = "iscommit";

        public static final String ORDER_ID = "order_id";

        public static final String ICON_PATH = "icon_path";

        /**
         * data0 to data4 are TEXT columns in the subject table.
         */
        public static final String DATA0 = "data0";

        public static final String DATA1 = "data1";

        public static final String DATA2 = "data2";

        public static final String DATA3 = "data3";

        public static final String DATA4 = "data4";

    }

}
