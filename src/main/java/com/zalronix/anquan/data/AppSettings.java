/*
 * Wraps typed reads and writes of SpUtils entries in static getters and setters, so most callers
 * handle neither key strings nor a Context. Every read goes through getString, getBoolean or
 * getInt, and the default passed there is what a caller gets while the key is absent. Login values
 * are delegated to UserPrefs, and several getters are aliases that return one stored value under
 * another name. The per-class site values fall back to the user-wide ones, which in turn fall back
 * to the built-in defaults.
 */
package com.zalronix.anquan.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.ClassifyFilterInfo;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.ToastUtils;

import java.util.List;

/**
 * App-wide settings kept in the default SharedPreferences through SpUtils, readable without a
 * Context. The login values are the ones UserPrefs keeps; everything else has its own key here.
 * Nothing is cached, so every getter reads the stored value.
 */
public class AppSettings {

    /**
     * Cleared by UserPrefs.clearAll with the other login values.
     */
    public static final String USER_TABLE_ID_KEY = "AppUserTableId";

    /**
     * Each constant is the stored key of one entry. Renaming a string leaves the value saved under
     * the old key unread, so its getter returns the default again.
     */
    private static final String DOWNLOAD_WIFI_KEY = "Switch";
    private static final String PLAY_WIFI_KEY = "PlayWifi";
    private static final String PLAY_MODE_KEY = "PlayMode";
    private static final String PLAY_ONLINE_KEY = "PlayOnline";
    private static final String PLAY_TOP_DOWNLOAD_KEY = "PlayTopDownload";
    private static final String WIFI_DOWN_KEY = "WifiDown";
    private static final String EXTERNAL_STORAGE_KEY = "ExternalStorage";
    private static final String INNER_STORAGE_KEY = "InnerStorage";

    /**
     * User-wide play and download site, protocol and PCDN choices. The per-class values below fall
     * back to these.
     */
    private static final String USER_SITE_TYPE_KEY = "UserSiteTypeValue";
    private static final String USER_SITE_DOWN_TYPE_KEY = "UserSiteDownTypeValue";
    private static final String USER_SITE_BOFANG_PROTOCOL_KEY = "UserSiteBoFangProtocolValue";
    private static final String USER_SITE_DOWN_PROTOCOL_KEY = "UserSiteDownProtocolValue";
    private static final String USER_SITE_BOFANG_PCDN_KEY = "UserSiteBoFangPcdnValue";
    private static final String USER_SITE_DOWN_PCDN_KEY = "UserSiteDownPcdnValue";
    private static final String USER_CLOSE_DOWN_KEY = "UserCloseDownValue";
    /**
     * The four prefixes below get a class record id appended. For example, SITE_TYPE_BY_ID_KEY
     * with id 42 stores under "SiteTypeValue_42", so every class keeps its own entry.
     */
    private static final String SITE_TYPE_BY_ID_KEY = "SiteTypeValue_";
    private static final String SITE_DOWN_TYPE_BY_ID_KEY = "SiteDownTypeValue_";
    private static final String SITE_BOFANG_PROTOCOL_BY_ID_KEY = "SiteBoFangProtocolValue_";
    private static final String SITE_DOWN_PROTOCOL_BY_ID_KEY = "SiteDownProtocolValue_";

    private static final String COURSE_LEARNT_HIDE_KEY = "CourseDetailsLearntHide";
    private static final String FIRST_SETTING_LEARNT_HIDE_KEY = "FirstSettingLearntHide";
    private static final String COURSE_LEARNT_RANK_KEY = "CourseDetailsLearntRank";
    private static final String COURSE_BACK_RANK_KEY = "CourseDetailsBackRank";
    private static final String COURSE_LEARNT_RANK_STATUS_KEY = "CourseDetailsLearntRankStatus";
    private static final String COURSE_BACK_RANK_STATUS_KEY = "CourseDetailsBackRankStatus";
    private static final String COURSE_LEARNT_AUTO_KEY = "CourseLearntAuto";
    private static final String FIRST_COURSE_DETAILS_KEY = "FirstCourseDetails";
    private static final String FIRST_HANDOUT_DOWN_KEY = "FirstHandoutDown";
    private static final String EXPEND_DATA_KEY = "ExpendData";
    private static final String EXPIRE_COURSE_CLASS_ID_KEY = "ExpireCourseClassId";
    private static final String CLASSIFY_FILTER_KEY = "ClassifyFilterInfoList";

    /**
     * The protocol and site defaults are returned by the user-wide site getters while nothing is
     * stored. The two URLs and STORAGE_INFO are fixed and are never read from or written to the
     * store.
     */
    private static final String DEFAULT_PROTOCOL = "https";
    private static final String DEFAULT_SITE = "vod.examsite.example";
    private static final String BASE_URL = "http://www.examsite.example";
    private static final String BASE_OTHER_URL = "https://www.examsite.example";
    private static final String STORAGE_INFO = "存储空间";

    /**
     * Using the application instance as the Context is what lets every accessor here be static and
     * callable from code that holds no Context.
     */
    private static Context context() {
        return ZYApplicationLike.getInstance();
    }

    /**
     * The cast assumes SpUtils.get returns an object of the same type as defValue, so a key read
     * here must only be written with a String.
     */
    private static String getString(String key, String defValue) {
        return (String) SpUtils.get(context(), key, defValue);
    }

    /**
     * The result is unboxed to a boolean, so the key must have been stored as a boolean. A key
     * never written gives defValue.
     */
    private static boolean getBoolean(String key, boolean defValue) {
        return (boolean) SpUtils.get(context(), key, defValue);
    }

    /**
     * Works the same way for int: after setPlayMode(2), getPlayMode() returns 2, while a key never
     * written returns the default given here.
     */
    private static int getInt(String key, int defValue) {
        return (int) SpUtils.get(context(), key, defValue);
    }

    //---------------------------------用户---------------------------------

    public static String getUserAuthkey() {
        // Delegates to UserPrefs; this class keeps no copy of the login values.
        return UserPrefs.getAuthKey();
    }

    public static String getUserGroupId() {
        return UserPrefs.getUserGroupId();
    }

    /**
     * Returns exactly what getUserGroupId returns, under this spelling.
     */
    public static String getUserGourpId() {
        return getUserGroupId();
    }

    /**
     * The course requests send the same group id as every other request.
     */
    public static String getCourseUserGroupId() {
        return getUserGroupId();
    }

    /**
     * The user's id is the group id the server gave at login.
     */
    public static String getUserId() {
        return getUserGroupId();
    }

    /**
     * The account is the mobile number the user logged in with.
     */
    public static String getUserAccount() {
        return UserPrefs.getMobile();
    }

    /**
     * Returns the same mobile number as getUserAccount; no separate name is stored.
     */
    public static String getUserName() {
        return getUserAccount();
    }

    public static void setUserTableId(String userTableId) {
        SpUtils.put(context(), USER_TABLE_ID_KEY, userTableId);
    }

    /**
     * Returns "" until setUserTableId has stored a value.
     */
    public static String getUserTableId() {
        return getString(USER_TABLE_ID_KEY, "");
    }

    /**
     * The login has expired (error code 100): shows the message, clears the login and opens the
     * login screen. loginType goes to the login screen as "to_login_type". The screen is named
     * rather than referenced so that this store does not depend on it.
     */
    public static void redirectToLogin(Context context, String message, int loginType) {
        // A null context returns before anything else happens, so in that case the login is not
        // cleared either.
        if (context == null) {
            return;
        }
        ToastUtils.show(message);
        // The login is cleared before the login screen starts, so none of the old login's stored
        // values remain when it opens.
        UserPrefs.clearAll();
        Intent intent = new Intent();
        intent.setClassName(context, "com.zalronix.anquan.activity.ZYLoginActivity2");
        intent.putExtra("to_login_type", loginType);
        // Starting an activity from a non-Activity context, such as the Application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws. An Activity context starts the screen
        // in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //---------------------------------下载与播放---------------------------------

    /**
     * Same value as the "Switch" preference of the settings screen: downloads over Wi-Fi only.
     */
    public static boolean getDownloadWifi() {
        return getBoolean(DOWNLOAD_WIFI_KEY, false);
    }

    public static void setDownloadWifi(boolean downloadWifi) {
        SpUtils.put(context(), DOWNLOAD_WIFI_KEY, downloadWifi);
    }

    /**
     * True (the default) asks before playing over mobile data.
     */
    public static boolean getPlayWifi() {
        return getBoolean(PLAY_WIFI_KEY, true);
    }

    /**
     * Returns 0 until setPlayMode stores another mode.
     */
    public static int getPlayMode() {
        return getInt(PLAY_MODE_KEY, 0);
    }

    public static void setPlayMode(int playMode) {
        SpUtils.put(context(), PLAY_MODE_KEY, playMode);
    }

    /**
     * "1" while an online video plays, "0" otherwise.
     */
    public static String getPlayOnline() {
        return getString(PLAY_ONLINE_KEY, "0");
    }

    public static void setPlayOnline(String playOnline) {
        SpUtils.put(context(), PLAY_ONLINE_KEY, playOnline);
    }

    public static boolean getPlayTopDownload() {
        return getBoolean(PLAY_TOP_DOWNLOAD_KEY, false);
    }

    public static boolean isWifiDown() {
        return getBoolean(WIFI_DOWN_KEY, false);
    }

    /**
     * "1" when the server closed downloads for the user's classes.
     */
    public static String getUserCloseDownValue() {
        return getString(USER_CLOSE_DOWN_KEY, "0");
    }

    public static void setUserCloseDownValue(String closeDown) {
        SpUtils.put(context(), USER_CLOSE_DOWN_KEY, closeDown);
    }

    /**
     * Alias of getUserCloseDownValue: it returns the same "0" or "1" string from the same key.
     */
    public static String getDownloadClosed() {
        return getUserCloseDownValue();
    }

    public static boolean isExternalStorage() {
        return getBoolean(EXTERNAL_STORAGE_KEY, false);
    }

    /**
     * Both storage info getters return the fixed STORAGE_INFO label, whichever storage is in use;
     * nothing is read from the store.
     */
    public static String getStorageInfo() {
        return STORAGE_INFO;
    }

    public static String getExternalStorageInfo() {
        return STORAGE_INFO;
    }

    /**
     * Returns an empty string until a path is saved with setInnerStorageValue.
     */
    public static String getInnerStorageValue() {
        return getString(INNER_STORAGE_KEY, "");
    }

    public static void setInnerStorageValue(String path) {
        SpUtils.put(context(), INNER_STORAGE_KEY, path);
    }

    /**
     * Writes under whatever key the caller gives. That key must stay distinct from the constants
     * above, or it overwrites one of this class's entries.
     */
    public static void setLongValue(String key, long value) {
        SpUtils.put(context(), key, value);
    }

    /**
     * After removal, the getters here return their defaults for that key again.
     */
    public static void removeValue(String key) {
        SpUtils.remove(context(), key);
    }

    //---------------------------------播放与下载地址---------------------------------

    public static String getUserSiteTypeValue() {
        // Returns DEFAULT_SITE until setUserSiteTypeValue stores a site.
        return getString(USER_SITE_TYPE_KEY, DEFAULT_SITE);
    }

    public static void setUserSiteTypeValue(String value) {
        SpUtils.put(context(), USER_SITE_TYPE_KEY, value);
    }

    public static String getUserSiteDownTypeValue() {
        return getString(USER_SITE_DOWN_TYPE_KEY, DEFAULT_SITE);
    }

    public static void setUserSiteDownTypeValue(String value) {
        SpUtils.put(context(), USER_SITE_DOWN_TYPE_KEY, value);
    }

    /**
     * The play and download protocols are stored separately; both default to "https".
     */
    public static String getUserSiteBoFangProtocolValue() {
        return getString(USER_SITE_BOFANG_PROTOCOL_KEY, DEFAULT_PROTOCOL);
    }

    public static void setUserSiteBoFangProtocolValue(String value) {
        SpUtils.put(context(), USER_SITE_BOFANG_PROTOCOL_KEY, value);
    }

    public static String getUserSiteDownProtocolValue() {
        return getString(USER_SITE_DOWN_PROTOCOL_KEY, DEFAULT_PROTOCOL);
    }

    public static void setUserSiteDownProtocolValue(String value) {
        SpUtils.put(context(), USER_SITE_DOWN_PROTOCOL_KEY, value);
    }

    /**
     * "1" plays through PCDN.
     */
    public static String getUserSiteBoFangPcdnValue() {
        return getString(USER_SITE_BOFANG_PCDN_KEY, "0");
    }

    public static void setUserSiteBoFangPcdnValue(String value) {
        SpUtils.put(context(), USER_SITE_BOFANG_PCDN_KEY, value);
    }

    /**
     * "1" downloads through PCDN.
     */
    public static String getUserSiteDownPcdnValue() {
        return getString(USER_SITE_DOWN_PCDN_KEY, "0");
    }

    public static void setUserSiteDownPcdnValue(String value) {
        SpUtils.put(context(), USER_SITE_DOWN_PCDN_KEY, value);
    }

    /**
     * The per-class values fall back to the user's values until the class has its own.
     */
    public static String getSiteTypeValueById(int recordId) {
        // The fallback is read at call time. With nothing stored under "SiteTypeValue_42", class
        // 42 follows whatever the user-wide site currently is, and it stops following once
        // setSiteTypeValueById stores its own value.
        return getString(SITE_TYPE_BY_ID_KEY + recordId, getUserSiteTypeValue());
    }

    /**
     * Writes only this class's entry; other classes and the user-wide value stay unchanged.
     */
    public static void setSiteTypeValueById(String value, int recordId) {
        SpUtils.put(context(), SITE_TYPE_BY_ID_KEY + recordId, value);
    }

    public static void setSiteDownTypeValueById(String value, int recordId) {
        SpUtils.put(context(), SITE_DOWN_TYPE_BY_ID_KEY + recordId, value);
    }

    public static String getSiteBoFangProtocolValueById(int recordId) {
        // Same fallback as the site type, using the user-wide play protocol, which defaults to
        // "https".
        return getString(SITE_BOFANG_PROTOCOL_BY_ID_KEY + recordId, getUserSiteBoFangProtocolValue());
    }

    public static void setSiteBoFangProtocolValueById(String value, int recordId) {
        SpUtils.put(context(), SITE_BOFANG_PROTOCOL_BY_ID_KEY + recordId, value);
    }

    public static void setSiteDownProtocolValueById(String value, int recordId) {
        SpUtils.put(context(), SITE_DOWN_PROTOCOL_BY_ID_KEY + recordId, value);
    }

    //---------------------------------课程列表---------------------------------

    public static boolean getCourseDetailsLearntHide() {
        return getBoolean(COURSE_LEARNT_HIDE_KEY, false);
    }

    public static void setCourseDetailsLearntHide(boolean hide) {
        SpUtils.put(context(), COURSE_LEARNT_HIDE_KEY, hide);
    }

    public static boolean isFirstSettingLearntHide() {
        return getBoolean(FIRST_SETTING_LEARNT_HIDE_KEY, true);
    }

    public static void setFirstSettingLearntHide(boolean first) {
        SpUtils.put(context(), FIRST_SETTING_LEARNT_HIDE_KEY, first);
    }

    /**
     * 0 sorts by chapter, 1 puts the newest first.
     */
    public static int getCourseDetailsLearntRank() {
        return getInt(COURSE_LEARNT_RANK_KEY, 0);
    }

    public static void setCourseDetailsLearntRank(int rank) {
        SpUtils.put(context(), COURSE_LEARNT_RANK_KEY, rank);
    }

    /**
     * Counterpart of the learnt rank, stored under its own key, 0 by default.
     */
    public static int getCourseDetailsBackRank() {
        return getInt(COURSE_BACK_RANK_KEY, 0);
    }

    public static void setCourseDetailsBackRank(int rank) {
        SpUtils.put(context(), COURSE_BACK_RANK_KEY, rank);
    }

    /**
     * True until the user picks an order; until then each class list sets the order it opens with.
     */
    public static boolean getCourseDetailsLearntRankStatus() {
        return getBoolean(COURSE_LEARNT_RANK_STATUS_KEY, true);
    }

    public static void setCourseDetailsLearntRankStatus(boolean status) {
        SpUtils.put(context(), COURSE_LEARNT_RANK_STATUS_KEY, status);
    }

    public static boolean getCourseDetailsBackRankStatus() {
        return getBoolean(COURSE_BACK_RANK_STATUS_KEY, true);
    }

    public static void setCourseDetailsBackRankStatus(boolean status) {
        SpUtils.put(context(), COURSE_BACK_RANK_STATUS_KEY, status);
    }

    /**
     * The class list's ExpendData: 1 offers the order choice in the lesson list.
     */
    public static int getCourseRankStatus() {
        return getInt(EXPEND_DATA_KEY, 0);
    }

    /**
     * Writes the same key that getCourseRankStatus reads, so the two method names refer to one
     * entry.
     */
    public static void setExpendData(int expendData) {
        SpUtils.put(context(), EXPEND_DATA_KEY, expendData);
    }

    public static boolean getCourseLearntAuto() {
        return getBoolean(COURSE_LEARNT_AUTO_KEY, false);
    }

    public static boolean isFirstCourseDetails() {
        return getBoolean(FIRST_COURSE_DETAILS_KEY, true);
    }

    public static boolean isFirstHandoutDown() {
        return getBoolean(FIRST_HANDOUT_DOWN_KEY, true);
    }

    public static void setFirstHandoutDown(boolean first) {
        SpUtils.put(context(), FIRST_HANDOUT_DOWN_KEY, first);
    }

    /**
     * Comma-separated class ids whose expired downloads may still be watched; "" for none.
     */
    public static String getExpireCourseClassId() {
        return getString(EXPIRE_COURSE_CLASS_ID_KEY, "");
    }

    //---------------------------------考试方向---------------------------------

    /**
     * The subjects the user chose, in the chosen order; null until a list was saved.
     */
    public static List<ClassifyFilterInfo> getClassifyFilterInfoList() {
        // An absent or empty entry returns null rather than an empty list, so callers must check
        // for null.
        String json = getString(CLASSIFY_FILTER_KEY, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the List<ClassifyFilterInfo> element type that
        // erasure would lose, so the elements come back as ClassifyFilterInfo rather than as maps.
        return new Gson().fromJson(json, new TypeToken<List<ClassifyFilterInfo>>() {
        }.getType());
    }

    public static void setClassifyFilterInfoList(List<ClassifyFilterInfo> list) {
        // The list is stored as JSON in the order given. An empty list saves "[]" and reads back
        // as an empty list, while null saves "null", which Gson reads back as null.
        SpUtils.put(context(), CLASSIFY_FILTER_KEY, new Gson().toJson(list));
    }

    //---------------------------------地址---------------------------------

    /**
     * Host of relative image paths.
     */
    public static String getBaseUrl() {
        return BASE_URL;
    }

    /**
     * Host of the in-app web pages (privacy policy, user agreement).
     */
    public static String getBaseOtherUrl() {
        // AppConstants2 paths are appended to this; for example, POLICY_URL_PATH gives this base
        // followed by "/app/privacy.html".
        return BASE_OTHER_URL;
    }
}
