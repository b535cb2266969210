/*
 * Shared constants: preference and intent-extra keys, hex colour strings, and small integer codes
 * for on/off switches, font sizes and subject modes.
 */
package com.zalronix.anquan.data;

/**
 * App常量类
 */
public class AppConstants {
    //--------------------------------------账号相关---------------------------------------------
    // 优惠券保存的key
    public static final String couponPrefKey = "yhq";
    //----------------------------------------------------------------------------------------
    //--------------------------------------常用颜色---------------------------------------------
    public static final String colorDarkText = "#333333";
    /**
     * Colours are #RRGGBB strings, the form Color.parseColor accepts, and the lower-case hex in
     * colorWhite parses the same way.
     */
    public static final String colorMidText = "#666666";
    public static final String colorHintText = "#999999";
    public static final String colorGray = "#8F8F8F";
    public static final String colorLightGray = "#E6E6E6";
    public static final String colorWhite = "#ffffff";
    //----------------------------------------------------------------------------------------
    public static final int SWITCH_OFF = 0;
    /**
     * SWITCH_OFF/SWITCH_ON and STATE_OFF/STATE_ON below share the values 0 and 1 but are separate
     * constants.
     */
    public static final int SWITCH_ON = 1;
    public static final String SUBJECT_ID_EXTRA = "subjectId";

    //-----------------------------------SUBJECT_FONT-----------------------------------------
    public static final String FONT_SIZE_KEY = "fontSize";
    /**
     * Font sizes run from 1 to 3 in ascending order, so SIZE_SMALL < SIZE_MEDIUM < SIZE_LARGE
     * holds for range checks. The value 0 is not a size.
     */
    public static final int SIZE_SMALL = 1;
    public static final int SIZE_MEDIUM = 2;
    public static final int SIZE_LARGE = 3;
    /**
     * Multiplying by this keeps 70 percent of a value, so 20 becomes 14.
     */
    public static final float SCALE_FACTOR = 0.7f;
    //-----------------------------------SUBJECT_MODE---------------------------------------
    public static final String SUBJECT_TYPE_KEY = "key_subject_type";
    public static final String SUBJECT_ID_KEY = "key_subject_id";
    public static final String SUBJECT_NAME_KEY = "key_subject_name";
    /**
     * Subject modes are 0, 1 and 2, and 0 is reserved for subjectModeNone.
     */
    public static final int subjectModeNone = 0;
    public static final int subjectModeOne = 1;
    public static final int subjectModeTwo = 2;
    //-----------------------------------MODE_TIP-----------------------------------------------
    public static final String MODE_SHOW_TIP_KEY = "modeISsShowTip";
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;

    //----------------------------------SMS_REGISTER_AND_FORGET-----------------------------------------------
    //注册和忘记密码key
    public static final String SMS_TYPE_KEY = "smsType";
    /**
     * Both the SMS type key and its values are strings, so comparisons need equals rather than ==.
     */
    public static final String SMS_TYPE_REGISTER = "smsRegister";
    public static final String SMS_TYPE_FORGET = "smsForget";

    //---------------------------------ORDER_COUPON----------------------------------
    public static final String ORDER_TYPE_KEY = "orderType";
    public static final String ORDER_NO_KEY = "orderNo";
    public static final String ORDER_YES_KEY = "orderYes";

    //------------------------------Default---------------------------------
    public static int defaultType = 1;
    /**
     * These four fields are not final. They can be reassigned at runtime and are not inlined as
     * compile-time constants.
     */
    public static int alternateType = 2;
    public static String DEFAULT_FLAG_OFF="0";
    /**
     * Unlike the int codes above, these flags are the strings "0" and "1".
     */
    public static String DEFAULT_FLAG_ON="1";

    //------------------------------SHOW_AGREEMENT_KEY---------------------------------
    public static final String SHOW_AGREEMENT_KEY = "isShowAgreementNew";
}
