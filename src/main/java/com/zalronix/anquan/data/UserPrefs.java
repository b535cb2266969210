/*
 * Static facade over SpUtils for the signed-in user's stored fields and a few app-wide values such
 * as the chosen directory and star values. init stores the application context once, and every
 * accessor reuses it, so init must run before any get or set. Setters and getters pair on fixed
 * keys with typed defaults. isLoggedIn derives login state from two of them, and clearAll removes
 * the login-related keys while keeping directory and star values.
 */
package com.zalronix.anquan.data;

import android.content.Context;
import android.text.TextUtils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.utils.SpUtils;

public class UserPrefs {

    public static final String LOGIN_SUCCESS_ACTION = "com.zalronix.login.success";
    public static final String STAR_NUMBER_KEY =  "Star_NumBer";
    public static final String STAR_COMMENT_KEY = "Star_Comment";
    /**
     * USER_DIRECTORY_KEY and DIRECTORY_KEY are two distinct entries, so setUserDirectory and
     * setDirectory never affect each other.
     */
    public static final String USER_DIRECTORY_KEY = "key_user_directory";
    public static final String KEY_IS_SHOW = "key_is_show";

    private static final String MOBILE_KEY = "Mobile";
    private static final String PASSWORD_KEY = "PassWord";
    private static final String USER_TABLE_ID_KEY = "UserTableId";
    private static final String LOGIN_COUNT_KEY = "LoginCount";
    private static final String AUTH_KEY_KEY = "AuthKey";
    private static final String YUAN_XIAO_ID_KEY = "YuanXiaoId";
    private static final String USER_GROUP_ID_KEY = "UserGroupId";
    private static final String RECORD_KEY = "Record";
    private static final String FLAG_KEY = "biaoji";
    private static final String LOGIN_ID_KEY = "Login_ID";
    private static final String DIRECTORY_KEY = "Directory";

    /**
     * Holds the application context rather than the caller's, so keeping it in a static field does
     * not hold an activity alive.
     */
    private static Context appContext;
    private static String pendingDirectory;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setMobile(String mobile) {
        SpUtils.put(appContext, MOBILE_KEY, mobile);
    }

    public static String getMobile() {
        return (String) SpUtils.get(appContext, MOBILE_KEY, "");
    }

    public static void setPassword(String password) {
        SpUtils.put(appContext, PASSWORD_KEY, password);

    }

    public static String getPassword() {
        return (String) SpUtils.get(appContext, PASSWORD_KEY, "");

    }

    public static void setAuthKey(String authKey) {
        SpUtils.put(appContext, AUTH_KEY_KEY, authKey);
    }

    public static String getAuthKey() {
        return (String) SpUtils.get(appContext, AUTH_KEY_KEY, "");
    }

    public static void setUserTableId(int userTableId) {
        SpUtils.put(appContext, USER_TABLE_ID_KEY, userTableId);
    }

    public static int getUserTableId() {
        return (int) SpUtils.get(appContext, USER_TABLE_ID_KEY, 0);
    }

    /**
     * Stores whatever count the caller passes, and nothing in this class increments it.
     */
    public static void setLoginCount(int loginCount) {
        SpUtils.put(appContext, LOGIN_COUNT_KEY, loginCount);
    }

    public static int getLoginCount() {
        return (int) SpUtils.get(appContext, LOGIN_COUNT_KEY, 0);
    }

    public static void setYuanXiaoId(int yuanXiaoId) {
        SpUtils.put(appContext, YUAN_XIAO_ID_KEY, yuanXiaoId);
    }

    public static int getYuanXiaoId() {
        return (int) SpUtils.get(appContext, YUAN_XIAO_ID_KEY, 0);
    }

    public static void setUserGroupId(String userGroupId) {
        SpUtils.put(appContext, USER_GROUP_ID_KEY, userGroupId);
    }

    public static String getUserGroupId() {
        return (String) SpUtils.get(appContext, USER_GROUP_ID_KEY, "");
    }

    public static void setRecord(boolean record) {
        SpUtils.put(appContext, RECORD_KEY, record);
    }

    public static boolean getRecord() {
        return (boolean) SpUtils.get(appContext, RECORD_KEY, false);
    }

    public static void setFlag(boolean isFlag) {
        SpUtils.put(appContext, FLAG_KEY, isFlag);
    }

    public static boolean getFlag() {
        return (boolean) SpUtils.get(appContext, FLAG_KEY, false);
    }

    public static void setLoginId(boolean isLoginId) {
        SpUtils.put(appContext, LOGIN_ID_KEY, isLoginId);
    }

    public static boolean getLoginId() {
        return (boolean) SpUtils.get(appContext, LOGIN_ID_KEY, false);
    }


    public static void setDirectory(String directory) {
        SpUtils.put(appContext, DIRECTORY_KEY, directory);
    }

    /**
     * The study track picked on the interest screen is the directory getDirectoryType reads.
     */
    public static void saveInterest(String interest) {
        setDirectory(interest);
    }

    /**
     * With nothing stored, this returns the strZhiYeZhongYao resource text, looked up on each call
     * rather than fixed at startup.
     */
    public static String getDirectory() {

        return (String) SpUtils.get(appContext, DIRECTORY_KEY, appContext.getResources().getString(R.string.strZhiYeZhongYao));
    }
    /**
     * 获取Type
     * 2：执业西药   其他：1
     *
     */
    public static int getDirectoryType(){
        // A stored value equal to the strZhiYeXiYao text gives 2. Any other value gives 1,
        // including the strZhiYeZhongYao default used when nothing is stored. The match is exact,
        // so text saved under another locale's resources yields 1.
        String zhiyexiyao = appContext.getResources().getString(R.string.strZhiYeXiYao);
        String directory = (String) SpUtils.get(appContext, DIRECTORY_KEY, appContext.getResources().getString(R.string.strZhiYeZhongYao));
        return zhiyexiyao.equals(directory)?2:1;
    }
    public static void setStarNumber(int starNumber){
        SpUtils.put(appContext, STAR_NUMBER_KEY, starNumber);
    }
    public static int getStarNumber(){
        return (int) SpUtils.get(appContext,STAR_NUMBER_KEY,0);
    }
    public static void setStarComment(boolean b){
        SpUtils.put(appContext,STAR_COMMENT_KEY,b);
    }

    public static boolean getStarComment(){
        return  (boolean) SpUtils.get(appContext,STAR_COMMENT_KEY,false);
    }

    /**
     * Removes the login fields, the coupon key and AppSettings' user table id key. The directory,
     * user directory and star entries survive. Because the group id and auth key are gone,
     * isLoggedIn returns false afterwards.
     */
    public static void clearAll() {
        SpUtils.remove(appContext, MOBILE_KEY);
        SpUtils.remove(appContext, PASSWORD_KEY);
        SpUtils.remove(appContext, USER_TABLE_ID_KEY);
        SpUtils.remove(appContext, LOGIN_COUNT_KEY);
        SpUtils.remove(appContext, AUTH_KEY_KEY);
        SpUtils.remove(appContext, YUAN_XIAO_ID_KEY);
        SpUtils.remove(appContext, USER_GROUP_ID_KEY);
        SpUtils.remove(appContext, RECORD_KEY);
        SpUtils.remove(appContext, FLAG_KEY);
        SpUtils.remove(appContext, LOGIN_ID_KEY);
        SpUtils.remove(appContext,AppConstants.couponPrefKey);
        SpUtils.remove(appContext, AppSettings.USER_TABLE_ID_KEY);
    }

    /**
     * Both the group id and the auth key must be non-empty. Either one missing means logged out,
     * for example a cleared auth key with the group id kept. No server check is made.
     */
    public static boolean isLoggedIn() {
        String userGroupId = getUserGroupId();
        String authKey = getAuthKey();
        return !TextUtils.isEmpty(userGroupId) && !TextUtils.isEmpty(authKey);
    }
    public static void setUserDirectory(String directory){
        SpUtils.put(appContext,USER_DIRECTORY_KEY,directory);
    }

    public static String getUserDirectory(){
        // With nothing stored, this returns the fixed string "1045", unlike getDirectory's
        // resource-based default.
        return (String) SpUtils.get(appContext,USER_DIRECTORY_KEY,"1045");
    }

}
