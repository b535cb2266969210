/*
 * Builds explicit Intents and starts app screens from any Context: a web-view screen for pages,
 * policy and agreement texts, the course video player for online or downloaded lessons, and the
 * download section. The web-view starters can tag a campaign link with a channel code, which comes
 * from the Walle channel read through getChannelCode. getChannelId maps the same channel to an
 * int, using its own table. The public static key strings name the extras that the video-player
 * starters put into their Intents, so whatever reads those extras must use the same strings and
 * value types. No instance state is kept, and every method is static and self-contained.
 */
package com.zalronix.anquan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalronix.anquan.activity.ZYWebViewActivity;
import com.zalronix.anquan.activity.down.ZYDownLoadLanmuActivity;
import com.zalronix.anquan.activity.video.ZYCourseVideoPlayerActivity;
import com.zalronix.anquan.data.AppConstants2;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.httpbean.ZYMyCourse;
import com.zalronix.anquan.service.DownloadItem;

import java.io.Serializable;
import java.util.List;

/**
 * 跳转相关
 */

public class ActivityNavigator
{
    public static void launchActivity(Activity currentActivity) {
    }

    /**
     * 打开网页
     * context,上下文
     * title,标题
     * url,网址
     * isActivity,是否为活动链接
     */
    public static void startWebView(Context context, String title, String url, String isActivity) {
        Intent intent = new Intent(context, ZYWebViewActivity.class);
        intent.putExtra("title", title);
        // Only the exact string "1" marks a campaign link; null, empty or any other value sends
        // the url unchanged. For a campaign, the app id, the channel code and a bare huodong flag
        // are appended starting with '?', e.g. a channel mapped to code 10 gives url +
        // "?AppId=2101&QuDaoBaoId=10&huodong".
        if (!TextUtils.isEmpty(isActivity) && "1".equals(isActivity)) {
            intent.putExtra("url", url + "?AppId=2101" + "&QuDaoBaoId=" + getChannelCode(context) + "&huodong");
        } else {
            intent.putExtra("url", url);
        }
        // No Intent flags are added, so when the Context is not an Activity, Android normally
        // expects FLAG_ACTIVITY_NEW_TASK for this launch.
        context.startActivity(intent);
    }

    /**
     * 打开网页，包含自定义扩展字段的额外参数
     * context,上下文
     * title,标题
     * url,网址
     * isActivity,是否为活动链接
     */
    public static void startWebViewWithStatistics(Context context, String title, String url, String isActivity, String isStatistics, String adTableId) {
        Intent intent = new Intent(context, ZYWebViewActivity.class);
        intent.putExtra("title", title);
        // Same url rule as startWebView, plus two string extras passed through untouched for the
        // web screen; either may be null.
        intent.putExtra("isStatistics", isStatistics);
        intent.putExtra("adTableId", adTableId);
        if (!TextUtils.isEmpty(isActivity) && "1".equals(isActivity)) {
            intent.putExtra("url", url + "?AppId=2101" + "&QuDaoBaoId=" + getChannelCode(context) + "&huodong");
        } else {
            intent.putExtra("url", url);
        }
        context.startActivity(intent);
    }

    /**
     * 打开网页
     *
     * @param context
     * @param url
     */
    public static void startWebPage(Context context, String url) {
        Intent intent = new Intent(context, ZYWebViewActivity.class);
        // The title is always the privacy-policy heading, whatever url is passed in.
        intent.putExtra("title", "用户隐私政策");
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 启动隐私政策页面
     *
     * @param context 上下文
     */
    public static void startPrivacyPolicyPage(Context context) {
        Intent intent = new Intent(context, ZYWebViewActivity.class);
        intent.putExtra("title", "用户隐私政策");
        // The address is plain concatenation of the AppSettings other-base URL and a path
        // constant, with no separator added; startUserAgreement builds its address the same way
        // from the service path.
        intent.putExtra("url", AppSettings.getBaseOtherUrl() + AppConstants2.POLICY_URL_PATH);
        context.startActivity(intent);
    }

    /**
     * 启动用户协议页面
     *
     * @param context 上下文
     */
    public static void startUserAgreement(Context context) {
        Intent intent = new Intent(context, ZYWebViewActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", AppSettings.getBaseOtherUrl() + AppConstants2.SERVICE_URL_PATH);
        context.startActivity(intent);
    }

    /**
     * Intent extra names for the course video player; the reading side must use the same strings
     * and value types, e.g. CURR_POSITION_KEY carries an int and IS_LIVE_KEY_2 a boolean.
     */
    public static String IS_LOCAL_KEY = "isLocal";//是否为本地播放
    public static String IS_DOWN_KEY = "isDown";//是否播放下载播放列表中下一节视频
    public static String TOU_PING_URL_KEY = "touPingUrl";//投评地址
    public static String IS_SHI_TING_KEY = "IsShiTing";//是否为试听播放
    public static String LESSON_LIST_KEY = "LessonList";//课程列表
    public static String PAGE_INDEX_KEY = "pageIndex";//页数
    public static String SBJ_ID_KEY = "sbjId";//子学科id
    public static String EXAM_ID_KEY = "examId";//考试id
    public static String SUBJECT_ID_KEY = "subjectId";//课程id
    public static String FOUR_ID_KEY = "fourId";
    public static String QUESTION_ID_KEY = "QuestionId";
    public static String IS_COURSE_IN_KEY = "isCourseIn";
    public static String IS_LIVE_KEY = "isLive";
    public static String SIMPLE_MODEL_KEY = "simpleModel";//增加参数，责令打开哪个模式
    public static String HIGH_PATH_KEY = "highPath";
    public static String MID_PATH_KEY = "midPath";
    public static String CURR_POSITION_KEY = "currPosition";
    /**
     * Same string as IS_LIVE_KEY, so both constants address one extra.
     */
    public static String IS_LIVE_KEY_2 = "isLive";
    public static String STR_VIDEO_PATH_KEY = "strVideoPath";
    public static String LESSON_NAME_KEY = "lessonName";
    public static String LESSON_ID_KEY = "lessonId";
    public static String CLASS_TYP_KEY = "ClassTyp";
    public static String CLASS_ID_KEY = "ClassId";
    public static String SUBJECT_ID_UPPER_KEY = "SubjectId";
    public static String SHOU_CANG_ID_KEY = "ShouCangId";
    public static String CLASS_TYP_NAME_KEY = "ClassTypName";
    public static String IS_ALLOW_KEY = "IsAllow";
    public static String SUBJECT_NAME_KEY = "SubjectName";
    public static String LIST_INDEX_KEY = "ListIndex";
    public static String CLOSE_DOWN_KEY = "CloseDown";
    /**
     * Same string as EXAM_ID_KEY, so both constants address one extra.
     */
    public static String EXAM_ID_KEY_2 = "examId";
    public static String CLASS_SHOW_TYPE_KEY = "ClassShowType";

    //打开课程视频播放
    public static void startCourseVideoPlayer(Context context, String highPath, String midPath, int currPosition, boolean isLive, String strVideoPath, String lessonName, int lessonId, int classType, int classId, int subjectId, int ShouCangId, String ClassTypName, int IsAllow, String SubjectName, int listIndex, int closeDown, int examId, int classShowType, int fourId) {
        // A null context returns quietly without launching anything.
        if (context == null) {
            return;
        }
        Intent courseIntent = new Intent(context, ZYCourseVideoPlayerActivity.class);
        courseIntent.putExtra(HIGH_PATH_KEY, highPath);
        courseIntent.putExtra(MID_PATH_KEY, midPath);
        courseIntent.putExtra(CURR_POSITION_KEY, currPosition);
        courseIntent.putExtra(IS_LIVE_KEY_2, isLive);
        courseIntent.putExtra(STR_VIDEO_PATH_KEY, strVideoPath);
        courseIntent.putExtra(LESSON_NAME_KEY, lessonName);
        courseIntent.putExtra(LESSON_ID_KEY, lessonId);
        // Negative values mean "not given" for classType, IsAllow, listIndex, closeDown and
        // classShowType: the extra is left out and the player falls back to its own default.
        // ShouCangId uses > 0 instead, so 0 is left out too. Example: listIndex -1 adds no
        // ListIndex extra, while listIndex 0 adds ListIndex=0.
        if (classType >= 0) {
            courseIntent.putExtra(CLASS_TYP_KEY, classType);
        }
        courseIntent.putExtra(CLASS_ID_KEY, classId);
        courseIntent.putExtra(SUBJECT_ID_UPPER_KEY, subjectId);
        if (ShouCangId > 0) {
            courseIntent.putExtra(SHOU_CANG_ID_KEY, ShouCangId);
        }
        courseIntent.putExtra(CLASS_TYP_NAME_KEY, ClassTypName);
        if (IsAllow >= 0) {
            courseIntent.putExtra(IS_ALLOW_KEY, IsAllow);
        }
        courseIntent.putExtra(SUBJECT_NAME_KEY, SubjectName);
        if (listIndex >= 0) {
            courseIntent.putExtra(LIST_INDEX_KEY, listIndex);    //课程在列表中的位置
        }
        if (closeDown >= 0) {
            courseIntent.putExtra(CLOSE_DOWN_KEY, closeDown);
        }
        if (classShowType >= 0) {
            courseIntent.putExtra(CLASS_SHOW_TYPE_KEY, classShowType);
        }
        // examId and fourId are always put, even when zero or negative.
        courseIntent.putExtra(EXAM_ID_KEY_2, examId);    //考试id
        courseIntent.putExtra(FOUR_ID_KEY, fourId);
        context.startActivity(courseIntent);
    }

    //打开本地视频播放
    public static void startLocalVideoPlayer(Context context, DownloadItem downloadInfo, String strTouPing, int IsLocal, int IsDown, List<ZYMyCourse.ResultDataBean.LessonListBean> lessonList, int listIndex) {
        if (context == null) {
            return;
        }
        // downloadInfo and its url must be non-null, and an empty url launches nothing. The url
        // itself is only checked and is not passed on.
        if (downloadInfo.url.length() > 0) {
            Intent localIntent = new Intent(context, ZYCourseVideoPlayerActivity.class);
            // This stays empty unless the item has a local path and status 4, and the empty string
            // is still put as the video path extra.
            String strVideoPath = "";
            // 状态4时才使用本地文件路径
            if (!TextUtils.isEmpty(downloadInfo.localPath) && downloadInfo.downloadStatus == 4) {
                strVideoPath = downloadInfo.localPath;
            }
            // Playback resumes from the play time stored on the download record.
            int currPosition = downloadInfo.playTime;
            localIntent.putExtra(CURR_POSITION_KEY, currPosition);
            localIntent.putExtra(STR_VIDEO_PATH_KEY, strVideoPath);
            localIntent.putExtra(LESSON_NAME_KEY, downloadInfo.lessonName);
            localIntent.putExtra(LESSON_ID_KEY, downloadInfo.serverId);
            localIntent.putExtra(CLASS_TYP_KEY, downloadInfo.classType);
            localIntent.putExtra(CLASS_ID_KEY, downloadInfo.classId);
            localIntent.putExtra(SUBJECT_ID_UPPER_KEY, downloadInfo.subjectId);
            localIntent.putExtra(TOU_PING_URL_KEY, strTouPing);

            // data0 is parsed as the ShouCangId. Empty gives 0, and non-numeric text makes
            // Integer.parseInt throw NumberFormatException before any screen opens. Unlike
            // startCourseVideoPlayer, a 0 here is still put.
            int shouCangId = 0;
            if (!TextUtils.isEmpty(downloadInfo.data0)) {
                shouCangId = Integer.parseInt(downloadInfo.data0);
            }
            localIntent.putExtra(SHOU_CANG_ID_KEY, shouCangId);
            localIntent.putExtra(SUBJECT_NAME_KEY, downloadInfo.subjectName);
            localIntent.putExtra(CLASS_TYP_NAME_KEY, downloadInfo.classTypeName);

            // An IsLocal below 0 leaves that extra out. An IsDown of 0 or more also sends the
            // lesson list and listIndex, and the list is cast to Serializable, so its
            // implementation must be Serializable (e.g. ArrayList) or the cast throws
            // ClassCastException.
            if (IsLocal >= 0) {
                localIntent.putExtra(IS_LOCAL_KEY, IsLocal);    //判断是否为本地播放
            }
            if (IsDown >= 0) {
                localIntent.putExtra(IS_DOWN_KEY, IsDown);
                localIntent.putExtra(LESSON_LIST_KEY, (Serializable) lessonList);    //课程列表
                localIntent.putExtra(LIST_INDEX_KEY, listIndex);
            }

            context.startActivity(localIntent);
        }
    }

    //打开课程视频播放
    public static void startCourseVideoPlayerWithSimpleModel(Context context, String highPath, String midPath, int currPosition, boolean isLive, String strVideoPath, String lessonName, int lessonId, int classType, int classId, int subjectId, int ShouCangId, String ClassTypName, int IsAllow, String SubjectName, int listIndex, int closeDown, int examId, int classShowType, int fourId, boolean simpleModel) {
        // Same extras and omission rules as startCourseVideoPlayer, plus the boolean simpleModel
        // extra; keep the two methods in step when changing either.
        if (context == null) {
            return;
        }
        Intent courseIntent = new Intent(context, ZYCourseVideoPlayerActivity.class);
        courseIntent.putExtra(HIGH_PATH_KEY, highPath);
        courseIntent.putExtra(MID_PATH_KEY, midPath);
        courseIntent.putExtra(CURR_POSITION_KEY, currPosition);
        courseIntent.putExtra(IS_LIVE_KEY_2, isLive);
        courseIntent.putExtra(STR_VIDEO_PATH_KEY, strVideoPath);
        courseIntent.putExtra(LESSON_NAME_KEY, lessonName);
        courseIntent.putExtra(LESSON_ID_KEY, lessonId);
        if (classType >= 0) {
            courseIntent.putExtra(CLASS_TYP_KEY, classType);
        }
        courseIntent.putExtra(CLASS_ID_KEY, classId);
        courseIntent.putExtra(SUBJECT_ID_UPPER_KEY, subjectId);
        if (ShouCangId > 0) {
            courseIntent.putExtra(SHOU_CANG_ID_KEY, ShouCangId);
        }
        courseIntent.putExtra(CLASS_TYP_NAME_KEY, ClassTypName);
        if (IsAllow >= 0) {
            courseIntent.putExtra(IS_ALLOW_KEY, IsAllow);
        }
        courseIntent.putExtra(SUBJECT_NAME_KEY, SubjectName);
        if (listIndex >= 0) {
            courseIntent.putExtra(LIST_INDEX_KEY, listIndex);    //课程在列表中的位置
        }
        if (closeDown >= 0) {
            courseIntent.putExtra(CLOSE_DOWN_KEY, closeDown);
        }
        if (classShowType >= 0) {
            courseIntent.putExtra(CLASS_SHOW_TYPE_KEY, classShowType);
        }
        courseIntent.putExtra(EXAM_ID_KEY_2, examId);    //考试id
        courseIntent.putExtra(FOUR_ID_KEY, fourId);
        courseIntent.putExtra(SIMPLE_MODEL_KEY, simpleModel);
        context.startActivity(courseIntent);
    }

    /**
     * Matches the channel from WalleChannelReader.getChannel case-insensitively. A null or unknown channel gives
     * "3", the same code as Yyb. Code 15 is never returned.
     */
    private static String getChannelCode(Context context) {
        // The lookup uses the application context, while getChannelId passes its context straight
        // through.
        String channel = com.meituan.android.walle.WalleChannelReader.getChannel(context.getApplicationContext());
        if (null == channel) {
            return "3";
        }
        // Case is ignored, e.g. "QH360" matches "Qh360" and yields "2".
        if (channel.equalsIgnoreCase("Zalronix")) {
            return "1";
        } else if (channel.equalsIgnoreCase("Qh360")) {
            return "2";
        } else if (channel.equalsIgnoreCase("Yyb")) {
            return "3";
        } else if (channel.equalsIgnoreCase("Baidu")) {
            return "4";
        } else if (channel.equalsIgnoreCase("Wdj")) {
            return "5";
        } else if (channel.equalsIgnoreCase("Huawei")) {
            return "6";
        } else if (channel.equalsIgnoreCase("Xiaomi")) {
            return "7";
        } else if (channel.equalsIgnoreCase("Meizu")) {
            return "8";
        } else if (channel.equalsIgnoreCase("Samsungapps")) {
            return "9";
        } else if (channel.equalsIgnoreCase("Oppo")) {
            return "10";
        } else if (channel.equalsIgnoreCase("Vivo")) {
            return "11";
        } else if (channel.equalsIgnoreCase("Anzhi")) {
            return "12";
        } else if (channel.equalsIgnoreCase("mumayi")) {
            return "13";
        } else if (channel.equalsIgnoreCase("lianxiang")) {
            return "14";
        } else if (channel.equalsIgnoreCase("sougou")) {
            return "16";
        } else if (channel.equalsIgnoreCase("xczc")) {
            return "17";
        } else {
            return "3";
        }
    }

    /**
     * 打开下载栏目activity
     *
     * @param context 上下文
     */
    public static void openDownloadLanmu(Context context) {

        // Starts the download section with no extras.
        context.startActivity(new Intent(context, ZYDownLoadLanmuActivity.class));
    }

    /**
     * Int counterpart of getChannelCode with its own table. Matching is exact and case-sensitive,
     * and unknown, null or empty channels give 0 instead of 3. Code 14 belongs to "ALi" here, not
     * "lianxiang", and "sougou" and "xczc", which map to 16 and 17 in getChannelCode, give 0 here.
     */
    public static int getChannelId(Context context) {
        int channelId = 0;
        String channel = com.meituan.android.walle.WalleChannelReader.getChannel(context);

        // The emptiness check also covers null, which matters because a switch on a null String
        // throws NullPointerException.
        if (!TextUtils.isEmpty(channel)) {
            switch (channel) {
                case "Zalronix":
                    channelId = 1;
                    break;
                case "Qh360":
                    channelId = 2;
                    break;
                case "Yyb":
                    channelId = 3;
                    break;
                case "Baidu":
                    channelId = 4;
                    break;
                case "Wdj":
                    channelId = 5;
                    break;
                case "Huawei":
                    channelId = 6;
                    break;
                case "Xiaomi":
                    channelId = 7;
                    break;
                case "Meizu":
                    channelId = 8;
                    break;
                case "Samsungapps":
                    channelId = 9;
                    break;
                case "Oppo":
                    channelId = 10;
                    break;
                case "Vivo":
                    channelId = 11;
                    break;
                case "Anzhi":
                    channelId = 12;
                    break;
                case "mumayi":
                    channelId = 13;
                    break;
                case "ALi":
                    channelId = 14;
                    break;

                default:
                    break;
            }
        }
        return channelId;
    }
}
