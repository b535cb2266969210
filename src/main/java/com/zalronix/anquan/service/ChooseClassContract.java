/*
 * Defines the provider contract for the chooseclass table: its authority, the content URIs built
 * from it, the MIME types and the column names. DownloadItem writes rows through CONTENT_URI using
 * the ChooseClassColumns names. Every member is static, so the class is never instantiated.
 */
package com.zalronix.anquan.service;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

public final class ChooseClassContract {

    /**
     * Every URI below is built from this authority, so changing it changes the address of every
     * row.
     */
    public static final String AUTHORITY = "com.xingweiedu.jianli.provider.chooseclass";

    public static final int MATCH_CODE = 1;

    public static final String PATH = "chooseclass";

    private static final String SCHEME = "content://";

    private static final String BASE_PATH = "/" + PATH;
    private static final String BASE_PATH_SLASH = "/" + PATH + "/";

    public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY
            + BASE_PATH);

    public static final Uri CONTENT_URI_SLASH = Uri.parse(SCHEME + AUTHORITY
            + BASE_PATH_SLASH);

    /**
     * Appends a "#" segment, the form UriMatcher uses as a wildcard for a numeric id.
     */
    public static final Uri CONTENT_URI_ID = Uri.withAppendedPath(CONTENT_URI,
            "#");

    /**
     * CURSOR_DIR_BASE_TYPE is "vnd.android.cursor.dir", so this is
     * "vnd.android.cursor.dir/vnd.zhongyewx.chooseclass". The item type below uses
     * "vnd.android.cursor.item" with the same subtype.
     */
    public static final String CONTENT_DIR_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
            + "/vnd.zhongyewx." + PATH;

    public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
            + "/vnd.zhongyewx." + PATH;

    /**
     * The default sort order for this table
     */
    public static final String DEFAULT_SORT_ORDER = "order_id asc";

    /**
     * The private constructor keeps this a constants-only holder.
     */
    private ChooseClassContract() {
    }

    /**
     * Implementing BaseColumns adds the _ID ("_id") and _COUNT names alongside these columns.
     */
    public static final class ChooseClassColumns implements BaseColumns {
        private ChooseClassColumns() {
        }

        // Local Column Names
        public static final String SERVER_ID = "server_id";
        public static final String SUBJECT_ID = "subject_id";
        public static final String CLASS_TYPE = "class_type";
        public static final String CLASS_ID = "class_id";
        public static final String EXAM_ID = "exam_id";
        public static final String EXAM_NAME = "exam_name";
        public static final String LESSON_NAME = "lesson_name";
        public static final String SUBJECT_NAME = "subject_name";
        public static final String CLASS_TYPE_NAME = "class_type_name";
        public static final String PLAY_TIME = "play_time";
        /**
         * The column is stored as "shichang", not as "duration", so raw SQL must use that string.
         */
        public static final String DURATION = "shichang";
        public static final String TSTOP_URL = "tstopurl";
        public static final String DOWNLOAD_STATUS = "download_status";
        public static final String IS_DOWN = "isdown";
        public static final String IS_CLICK = "isclick";
        public static final String TOTAL_SIZE = "total_size";
        public static final String DOWNLOAD_SIZE = "download_size";
        public static final String LOCAL_PATH = "local_path";
        public static final String USER = "user";
        public static final String DATA0 = "data0";
        public static final String DATA1 = "data1";
        public static final String DATA2 = "data2";
        public static final String DATA3 = "data3";
        public static final String DATA4 = "data4";
        public static final String ORDER_ID = "order_id";
        public static final String DATA5 = "data5";
        public static final String DATA6 = "data6";
    }

}
