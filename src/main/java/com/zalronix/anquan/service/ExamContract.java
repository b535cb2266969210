/*
 * Defines the content URIs, MIME types, default sort order and column names for exam rows. Every
 * column constant names a column of the exam table that DatabaseHelper creates. ExamRecord puts
 * these names into ContentValues and sends them to CONTENT_URI.
 */
package com.zalronix.anquan.service;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ExamContract
{

    private ExamContract()
    {
    }

    /**
     * This authority is separate from CourseContract's, unlike ClassContract, which reuses the
     * course one.
     */
    public static final String AUTHORITY = "com.zalronix.kaoyantkt.exam";

    public static final int MATCH_CODE = 1;

    public static final String BASE_PATH = "exam";

    private static final String CONTENT_SCHEME = "content://";

    private static final String BASE_PATH_SEGMENT = "/" + BASE_PATH;

    private static final String BASE_PATH_SLASH_SEGMENT = BASE_PATH_SEGMENT + "/";

    /** The base content URI for this table. */
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + BASE_PATH_SEGMENT);

    public static final Uri CONTENT_URI_TRAILING_SLASH = Uri.parse(CONTENT_SCHEME + AUTHORITY
            + BASE_PATH_SLASH_SEGMENT);

    /**
     * Row-level form of the URI: the base path "exam", a slash and # where a row id would go.
     */
    public static final Uri ITEM_URI_PATTERN = Uri.parse(CONTENT_SCHEME + AUTHORITY
            + BASE_PATH_SLASH_SEGMENT + "#");

    /**
     * Sorts rows ascending by order_id, which ExamRecord fills from orderId.
     */
    public static final String DEFAULT_SORT_ORDER = ExamColumns.ORDER_ID + " asc";

    /**
     * MIME type for a set of exam rows; CONTENT_TYPE_ITEM is the type for a single row.
     */
    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zhongyewx.exam";

    public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zhongyewx.exam";

    /**
     * BaseColumns adds _ID ("_id"), which is the exam table's primary key.
     */
    public static final class ExamColumns implements BaseColumns
    {

        private ExamColumns()
        {
        }

        public static final String SERVER_ID = "server_id";

        public static final String NAME = "name";

        public static final String USER = "user";

        public static final String ORDER_ID = "order_id";

        public static final String ICON_PATH = "icon_path";

        /**
         * data0 to data4 are TEXT columns that ExamRecord never writes.
         */
        public static final String DATA0 = "data0";

        public static final String DATA1 = "data1";

        public static final String DATA2 = "data2";

        public static final String DATA3 = "data3";

        public static final String DATA4 = "data4";

    }

}
