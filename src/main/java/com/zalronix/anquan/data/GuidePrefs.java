/*
 * Keeps one-off guide and answer-mode flags as booleans in a separate preference file named
 * appinfo, through SpUtils' file-specific put and get. Each flag pairs a setter with a getter on
 * the same key. getDatiMode fixes its own default at false, while the other getters take their
 * default from the caller.
 */
package com.zalronix.anquan.data;

import android.content.Context;

import com.zalronix.anquan.utils.SpUtils;

public class GuidePrefs {

    /**
     * UserPrefs.clearAll names none of these keys, so its reset leaves these flags as they were.
     */
    private static final String APP_INFO_PREF_NAME = "appinfo";
    //是否第一次进入
    private static final String GUIDE_INIT_KEY = "guide_init";
    //是否进入试卷列表引导
    private static final String PAPER_LIST_GUIDE_KEY = "key_paperlist_guide";
    //是否进入试卷页面引导
    private static final String PAPER_GUIDE_INIT_KEY = "paper_guide_init_1";
    //进入做题模式
    private static final String DATI_MODE_KEY = "key_dati_mode";

    public static void setGuideInit(Context context, boolean isFirst) {
        SpUtils.putInFile(context, APP_INFO_PREF_NAME, GUIDE_INIT_KEY, isFirst);
    }

    /**
     * The caller's default applies only while the key has never been written. Once any value is
     * set, that value wins.
     */
    public static boolean getGuideInit(Context context, boolean defValue) {
        return (boolean) SpUtils.getFromFile(context, APP_INFO_PREF_NAME, GUIDE_INIT_KEY, defValue);
    }

    public static void setPaperListGuide(Context context, boolean isEnter) {
        SpUtils.putInFile(context, APP_INFO_PREF_NAME, PAPER_LIST_GUIDE_KEY, isEnter);
    }

    public static boolean getPaperListGuide(Context context, boolean defValue) {
        return (boolean) SpUtils.getFromFile(context, APP_INFO_PREF_NAME, PAPER_LIST_GUIDE_KEY, defValue);
    }

    public static void setPaperGuideInit(Context context, boolean isFirst) {
        SpUtils.putInFile(context, APP_INFO_PREF_NAME, PAPER_GUIDE_INIT_KEY, isFirst);
    }

    public static boolean getPaperGuideInit(Context context, boolean defValue) {
        return (boolean) SpUtils.getFromFile(context, APP_INFO_PREF_NAME, PAPER_GUIDE_INIT_KEY, defValue);
    }

    public static void setDatiMode(Context context, boolean isDatiMode){
        SpUtils.putInFile(context,APP_INFO_PREF_NAME,DATI_MODE_KEY,isDatiMode);
    }

    public static boolean getDatiMode(Context context){
        // With no stored value this returns false, so the mode is off until setDatiMode(context,
        // true) is called.
        return (boolean) SpUtils.getFromFile(context,APP_INFO_PREF_NAME,DATI_MODE_KEY,false);
    }

}
