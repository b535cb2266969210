/*
 * Static helpers used across screens: unit and number formatting, phone masking, password-field
 * and clear-button wiring for EditTexts, login checks that launch another activity,
 * SmartRefreshLayout defaults, text sizes and day/night colors for views, parsing and slicing of
 * date strings, Glide avatar loading, and a download-speed meter. Most methods keep no state.
 * getNetworkSpeed keeps class-level state: a received-byte baseline and a timestamp that each
 * successful call replaces, so its result depends on how long ago it was last called. The
 * setNightMode variants delegate to the isNight theme setters.
 */
package com.zalronix.anquan.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.TrafficStats;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYHomeActivity;
import com.zalronix.anquan.activity.ZYLoginActivity2;
import com.zalronix.anquan.data.UserPrefs;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具类
 */
public class CommonUtils {

    /**
     * 格式化网速
     */
    private static String speedText = "";
    /**
     * Baseline taken when the class is first loaded, so the first getNetworkSpeed call measures
     * traffic since then.
     */
    private static long lastRxBytes = TrafficStats.getTotalRxBytes();
    private static long lastSpeedTime = System.currentTimeMillis();

    /**
     * dp转px
     */
    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, and adding 0.5 gives 28.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 格式化浮点数为三位小数字符串
     */
    public static String formatFloatThreeDecimals(float value) {
        // Uses the default locale, so the decimal separator can be a comma: 2.5f gives "2.500" in
        // English but "2,500" in German.
        return String.format(Locale.getDefault(), "%.3f", value);
    }

    /**
     * 手机号脱敏显示（11位时保留前5位和后4位，中间用***）
     */
    public static String maskPhone(String phone) {
        // Exactly 11 characters keeps the first five and the last four with three asterisks
        // between, so "abcdefghijk" becomes "abcde***hijk" and the characters at index 5 and 6 are
        // hidden. Other non-empty lengths pass through unchanged; null or empty gives "".
        if (isStringNotEmpty(phone) && phone.length() == 11) {
            return phone.substring(0, 5) + "***" + phone.substring(7, 11);
        } else if (isStringNotEmpty(phone)) {
            return phone;
        } else {
            return "";
        }
    }

    /**
     * 密码显示/隐藏切换
     *
     * @param editText        编辑框
     * @param selectEyeStatus true-显示密码
     */
    public static void setPasswordVisible(EditText editText, Boolean selectEyeStatus) {
        // The comparison auto-unboxes the Boolean, so a null argument throws NullPointerException.
        // Both branches move the cursor to the end after swapping the transformation method.
        if (false == selectEyeStatus) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editText.setSelection(editText.getText().toString().length());
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            editText.setSelection(editText.getText().toString().length());
        }
    }

    /**
     * 绑定清除按钮显示逻辑
     */
    public static void bindClearButton(EditText editText, ImageView clearBtn) {
        // 点击清除按钮
        clearBtn.setOnClickListener(v -> editText.setText(""));

        // 监听文本变化，控制按钮显示/隐藏
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text also hides the button. The check runs only after an edit,
                // so until the first change the button keeps whatever visibility the layout gave
                // it.
                if (editText.getText().toString().trim().isEmpty()) {
                    clearBtn.setVisibility(View.GONE);
                } else {
                    clearBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 检查登录状态，未登录则跳转登录页
     *
     * @param context 上下文
     * @return true-已登录，false-未登录（已跳转登录页）
     */
    public static Boolean checkLoginOrRedirect(Context context) {
        // Returns a boxed Boolean. When not logged in, the login screen is started with
        // to_login_type 8 and the caller gets false, so it can stop its own action.
        if (UserPrefs.isLoggedIn()) {
            return true;
        } else {
            Intent intent = new Intent(context, ZYLoginActivity2.class);
            intent.putExtra("to_login_type", 8);
            context.startActivity(intent);
            return false;
        }
    }

    /**
     * 检查登录状态，未登录则返回首页
     *
     * @param context 上下文
     * @return true-已登录，false-未登录（已返回首页）
     */
    public static Boolean checkLoginAndGoHome(Context context) {
        if (UserPrefs.isLoggedIn()) {
            return true;
        } else {
            // Starts the home screen with no extras or flags; the current activity is not finished
            // here.
            context.startActivity(new Intent(context, ZYHomeActivity.class));
            return false;
        }
    }

    /**
     * 配置 SmartRefreshLayout 通用默认样式
     */
    public static void setupRefreshLayout(SmartRefreshLayout refreshLayout) {
        // Content moves at 0.7 of the finger's drag distance. Header and footer can be pulled to
        // 2.5 times their height, and load-more fires once the footer is fully revealed. Load-more
        // is off when the list does not fill the screen, and over-scroll dragging is disabled.
        refreshLayout.setDragRate(0.7f);
        refreshLayout.setHeaderMaxDragRate(2.5f);
        refreshLayout.setFooterMaxDragRate(2.5f);
        refreshLayout.setFooterTriggerRate(1.0f);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableOverScrollDrag(false);
    }

    /**
     * 设置标题字体大小
     *
     * @param context   上下文
     * @param textView  文本控件
     * @param size      字号档位：1-小，2-中，3-大
     */
    public static void setTitleTextSize(Context context, TextView textView, int size) {
        // getDimension already returns pixels scaled for the device, so the size is set as
        // COMPLEX_UNIT_PX to avoid scaling it twice. Values other than 1, 2 or 3 fall back to the
        // medium size, the same as 2.
        switch (size) {
            case 1:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dp_13));
                break;
            case 2:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dp_15));
                break;
            case 3:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dp_17));
                break;
            default:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dp_15));
                break;
        }
    }

    /**
     * 设置正文字体大小
     *
     * @param context   上下文
     * @param textView  文本控件
     * @param size      字号档位：1-小，2-中，3-大
     */
    public static void setBodyTextSize(Context context, TextView textView, int size) {
        // Same scheme as setTitleTextSize with each level one step larger; unknown levels fall
        // back to the medium size.
        switch (size) {
            case 1:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dp_14));
                break;
            case 2:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dp_16));
                break;
            case 3:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dp_18));
                break;
            default:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dp_16));
                break;
        }
    }

    /**
     * 设置文字颜色
     *
     * @param textView   文本控件
     * @param dayColor   isNight为true时使用的颜色
     * @param nightColor isNight为false时使用的颜色（传0则用默认深色#333333）
     * @param isNight    选择使用哪种颜色
     */
    public static void setTextColorOrDefault(TextView textView, int dayColor, int nightColor, boolean isNight) {
        // Parameters apply as the signature names them: isNight true uses dayColor. When isNight
        // is false, a nightColor of 0 counts as unset and #333333 is used, so fully transparent,
        // which is also 0, can't be chosen.
        if (isNight) {
            textView.setTextColor(dayColor);
        } else if (nightColor == 0) {
            textView.setTextColor(Color.parseColor("#333333"));
        } else {
            textView.setTextColor(nightColor);
        }
    }

    /**
     * 设置背景色（区分日夜模式）
     * @param view    目标 View
     * @param isNight true-夜间模式
     */
    public static void setBackgroundByTheme(View view, boolean isNight) {
        if (isNight) {
            view.setBackgroundColor(Color.parseColor("#5D6369"));
        } else {
            view.setBackgroundColor(Color.parseColor("#E6E6E6"));
        }
    }

    /**
     * 设置返回按钮图标（区分日夜模式）
     * @param imageView 返回按钮
     * @param isNight   true-夜间模式
     */
    public static void setBackIconByTheme(ImageView imageView, boolean isNight) {
        if (isNight) {
            imageView.setImageResource(R.drawable.ic_back_night);
        } else {
            imageView.setImageResource(R.drawable.ic_back);
        }
    }

    /**
     * 设置主要文字颜色（区分日夜模式，日间#292929/夜间#e5e5e5）
     * @param textView 文本控件
     * @param isNight  true-夜间模式
     */
    public static void setTextColorByTheme(TextView textView, boolean isNight) {
        if (isNight) {
            textView.setTextColor(Color.parseColor("#e5e5e5"));
        } else {
            textView.setTextColor(Color.parseColor("#292929"));
        }
    }

    /**
     * 设置次要文字颜色（区分日夜模式，日间#292929/夜间#90e6e6e6）
     * @param textView 文本控件
     * @param isNight  true-夜间模式
     */
    public static void setSecondaryTextColorByTheme(TextView textView, boolean isNight) {
        if (isNight) {
            // #90e6e6e6 is ARGB: alpha 0x90 over light gray, so text in night mode is partly
            // transparent.
            textView.setTextColor(Color.parseColor("#90e6e6e6"));
        } else {
            textView.setTextColor(Color.parseColor("#292929"));
        }
    }

    /**
     * 设置主色调文字颜色（区分日夜模式，日间color_primary/夜间#90e6e6e6）
     * @param context  上下文
     * @param textView 文本控件
     * @param isNight  true-夜间模式
     */
    public static void setPrimaryTextColorByTheme(Context context, TextView textView, boolean isNight) {
        if (isNight) {
            textView.setTextColor(Color.parseColor("#90e6e6e6"));
        } else {
            // Day mode reads the color_primary resource through the context rather than a literal.
            textView.setTextColor(context.getResources().getColor(R.color.color_primary));
        }
    }

    /**
     * 设置辅助文字颜色（区分日夜模式，日间#666666/夜间#90e6e6e6）
     * @param textView 文本控件
     * @param isNight  true-夜间模式
     */
    public static void setHintTextColorByTheme(TextView textView, boolean isNight) {
        if (isNight) {
            textView.setTextColor(Color.parseColor("#90e6e6e6"));
        } else {
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * 设置错误文字颜色（区分日夜模式，日间#FE4B42/夜间#90e6e6e6）
     * @param textView 文本控件
     * @param isNight  true-夜间模式
     */
    public static void setErrorTextColorByTheme(TextView textView, boolean isNight) {
        if (isNight) {
            textView.setTextColor(Color.parseColor("#90e6e6e6"));
        } else {
            textView.setTextColor(Color.parseColor("#FE4B42"));
        }
    }

    /**
     * 集合非空判断
     */
    public static boolean isCollectionNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /**
     * 字符串非空判断
     */
    public static boolean isStringNotEmpty(String str) {
        // Whitespace counts as content: "  " returns true.
        return str != null && !str.isEmpty();
    }

    /**
     * 格式化秒数为时分秒字符串
     * @param seconds 总秒数
     * @return 格式化字符串，如"1小时20分钟"、"30分钟"、"45秒"
     */
    public static String formatSeconds(int seconds) {
        // Negative values skip this check and go to the next branch, which prints them as they
        // are, e.g. "-5秒".
        if (seconds == 0) {
            return "0秒";
        } else if (seconds < 60) {
            return seconds + "秒";
        } else if (seconds < 3600) {
            // Whole minutes only: 125 s gives "2分钟".
            return seconds / 60 + "分钟";
        } else {
            // 4500 s is 75 minutes, which splits into 1 hour and 15 minutes: "1小时15分钟". Leftover
            // seconds are dropped.
            int minutes = seconds / 60;
            int hours = minutes / 60;
            int remainMinutes = minutes % 60;
            return hours + "小时" + remainMinutes + "分钟";
        }
    }

    /**
     * 根据开始时间和结束时间获取活动状态
     * @param startTime 开始时间（格式：yyyy-MM-dd HH:mm:ss）
     * @param endTime   结束时间（格式：yyyy-MM-dd HH:mm:ss）
     * @return 0-即将开始，1-进行中，2-已结束；解析失败返回0
     */
    public static int getActivityStatus(String startTime, String endTime) {
        try {
            // A new SimpleDateFormat per call avoids shared formatter state. Null or unparsable
            // strings throw into the catch, which returns 0, the same value as an event that has
            // not started.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date startDate = df.parse(startTime);
            Date endDate = df.parse(endTime);
            // The end is checked first, so a past end wins. The comparisons are strict: the exact
            // start millisecond still returns 0 and the exact end millisecond returns 1. Times are
            // parsed in the default time zone.
            if (System.currentTimeMillis() > endDate.getTime()) {
                return 2;
            } else if (System.currentTimeMillis() > startDate.getTime()) {
                return 1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 根据分钟级别的时间字符串获取活动状态
     * @param startTime 开始时间（格式：yyyy-MM-dd HH:mm）
     * @param endTime   结束时间（格式：yyyy-MM-dd HH:mm）
     * @return 0-即将开始，1-进行中，2-已结束；解析失败返回0
     */
    public static int getActivityStatusByMinute(String startTime, String endTime) {
        try {
            // Same rules as getActivityStatus at minute precision, so a start of HH:mm counts as
            // started from the first millisecond after HH:mm:00.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            Date startDate = df.parse(startTime);
            Date endDate = df.parse(endTime);
            if (System.currentTimeMillis() > endDate.getTime()) {
                return 2;
            } else if (System.currentTimeMillis() > startDate.getTime()) {
                return 1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 将日期时间字符串解析后重新格式化输出
     * @param dateTime 原始时间字符串
     * @param format   输出格式（如 "yyyy-MM-dd"）
     * @return 格式化后的字符串，解析失败返回空串
     */
    public static String reformatDate(String dateTime, String format) {
        try {
            // Parsing and formatting use the same pattern, so this normalizes the input rather
            // than converting between formats. DateFormat.parse may stop before the end of the
            // text, so with "yyyy-MM-dd" a date followed by a time comes back as the date alone.
            // Text that does not match from its start gives "".
            DateFormat df = new SimpleDateFormat(format, Locale.getDefault());
            Date date = df.parse(dateTime);
            String result = df.format(date);
            return result;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 开始时间去掉秒后，拼接结束时间的时分部分
     * @param startTime 开始时间（格式：yyyy-MM-dd HH:mm:ss）
     * @param endTime   结束时间（格式：yyyy-MM-dd HH:mm:ss）
     * @return 时间范围，如"2024-01-01 09:00-10:30"，失败返回空串
     */
    public static String formatShortDateRange(String startTime, String endTime) {
        StringBuilder sb = new StringBuilder();
        try {
            // Drops the last three characters (":ss") from the start and takes "HH:mm" from the
            // last eight characters of the end, so values ending in "09:00:00" and "10:30:00" give
            // "...09:00-10:30". A null value, a start shorter than three characters or an end
            // shorter than eight throws and returns "".
            String start = startTime.substring(0, startTime.length() - 3);
            String end = endTime.substring(endTime.length() - 8).substring(0, 5);
            sb.append(start).append("-").append(end);
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 拼接两个时间字符串中日期部分
     * @param date1 开始时间（取日期部分）
     * @param date2 结束时间（取日期部分）
     * @return 拼接日期范围，如"2024-01-01-2024-01-31"，失败返回空串
     */
    public static String joinDateParts(String date1, String date2) {
        StringBuilder sb = new StringBuilder();
        try {
            // Keeps the text before the first space; a value without a space is used whole. Null
            // throws and returns "".
            String datePart1 = date1.split(" ")[0];
            String datePart2 = date2.split(" ")[0];
            sb.append(datePart1).append("-").append(datePart2);
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 格式化日期时间范围为可读字符串
     * @param startTime 开始时间（格式：yyyy/MM/dd HH:mm:ss）
     * @param endTime   结束时间（格式：yyyy/MM/dd HH:mm:ss）
     * @return 格式化字符串，如"1月1日 9:30~1月31日 18:45"（时分不补零），失败返回空串
     */
    public static String formatDateRange(String startTime, String endTime) {
        try {
            // Input must use slashes; values with dashes fail to parse and return "".
            DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
            Date startDate = df.parse(startTime);
            Date endDate = df.parse(endTime);
            // getMonth is zero-based, hence the +1, and these Date getters use the default time
            // zone. Hours and minutes are not padded, so 09:05 prints as "9:5".
            return (startDate.getMonth() + 1) + "月" + startDate.getDate() + "日 " + startDate.getHours() + ":" + startDate.getMinutes()
                    + "~" + (endDate.getMonth() + 1) + "月" + endDate.getDate() + "日 " + endDate.getHours() + ":" + endDate.getMinutes();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 拼接日期字符串与时间字符串中的时分部分
     * @param date    日期部分字符串
     * @param timeStr 包含时间部分的完整时间字符串（取第11位后为时分部分）
     * @return 拼接后字符串，如"2024-01-01-09:00"，失败返回空串
     */
    public static String joinWithTime(String date, String timeStr) {
        StringBuilder sb = new StringBuilder();
        try {
            // Keeps everything from index 10 on and trims it, so a "yyyy-MM-dd HH:mm:ss" value
            // gives "HH:mm:ss", seconds included. Strings of ten characters or fewer give an empty
            // time and a result ending in "-"; a null timeStr throws and returns "".
            String timePart = timeStr.length() > 10 ? timeStr.substring(10) : "";
            sb.append(date).append("-").append(timePart.trim());
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 加载用户头像，加载中和失败时显示默认头像
     *
     * @param context   上下文
     * @param imageView 头像控件
     * @param avatarUrl 头像URL
     */
    public static void loadAvatar(Context context, ImageView imageView, String avatarUrl) {
        // The URL goes through ImageLoadHelper.getFullImageUrl first. The default avatar shows
        // while loading and on error, and dontAnimate swaps the images without a crossfade.
        // Glide.with(context) ties the request to that context's lifecycle.
        com.bumptech.glide.Glide.with(context)
                .load(ImageLoadHelper.getFullImageUrl(avatarUrl))
                .placeholder(R.drawable.ic_head_default)
                .dontAnimate()
                .error(R.drawable.ic_head_default)
                .into(imageView);
    }

    /**
     * 加载用户头像，加载中和失败时显示默认头像
     *
     * @param context   上下文
     * @param imageView 头像控件
     * @param avatarUrl 头像URL
     */
    public static void loadAvatarWithDefault(Context context, ImageView imageView, String avatarUrl) {
        // Same request chain as loadAvatar.
        com.bumptech.glide.Glide.with(context)
                .load(ImageLoadHelper.getFullImageUrl(avatarUrl))
                .placeholder(R.drawable.ic_head_default)
                .dontAnimate()
                .error(R.drawable.ic_head_default)
                .into(imageView);
    }

    /**
     * 获取网络速度字符串
     * @return 格式化的网速字符串，如 "123.45 Kb/s"、"123.45 Mb/s"、"123.45 b/s"
     */
    public static String getNetworkSpeed() {
        try {
            long now = System.currentTimeMillis();
            // Bytes received since the last call, scaled to per second: 2048 bytes over 500 ms
            // gives 4096, shown as "4.00 Kb/s". Two calls in the same millisecond
            // divide by zero, so the catch returns an empty string and the baseline stays
            // unchanged.
            long speed = (TrafficStats.getTotalRxBytes() - lastRxBytes) * 1000 / (now - lastSpeedTime);
            // Hundredths of bytes per second, used only by the b/s branch: 2048 bytes over 3000 ms
            // gives 682 with remainder 2000, and 2000 × 100 / 3000 = 66, shown as "682.66 b/s".
            long remainder = (TrafficStats.getTotalRxBytes() - lastRxBytes) * 1000 % (now - lastSpeedTime) * 100 / (now - lastSpeedTime);
            lastRxBytes = TrafficStats.getTotalRxBytes();
            lastSpeedTime = System.currentTimeMillis();
            // Above 1,048,576 bytes per second: 1,572,864 gives 1 and 524,288 × 100 / 1,048,576 =
            // 50, shown as "1.50 Mb/s". Exactly 1024 or 1,048,576 falls to the lower unit, e.g.
            // "1024.00 Kb/s".
            if (speed > 1024 * 1024) {
                // Two decimal places of the Mb value, truncated.
                String remainStr = String.format(Locale.US, "%02d", speed % (1024 * 1024) * 100 / (1024 * 1024));
                speedText = String.valueOf(speed / 1024 / 1024) + "." + remainStr + " Mb/s";
            } else if (speed > 1024) {
                String remainStr = String.format(Locale.US, "%02d", speed % 1024 * 100 / 1024);
                speedText = String.valueOf(speed / 1024) + "." + remainStr + " Kb/s";
            } else {
                String remainStr = String.format(Locale.US, "%02d", remainder);
                speedText = String.valueOf(speed) + "." + remainStr + " b/s";
            }
            // The formatted text is also kept in the static speedText field.
            return speedText;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 非空判断
     * @param obj 待判断对象
     * @return true-非空，false-为空
     */
    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * 返回图标（区分日夜模式）
     */
    public static void setNightMode(ImageView imageView, boolean isNight) {
        setBackIconByTheme(imageView, isNight);
    }

    /**
     * 标题文字（区分日夜模式）
     */
    public static void setNightMode(TextView textView, boolean isNight) {
        setTextColorByTheme(textView, isNight);
    }

    /**
     * 数值文字（区分日夜模式）
     */
    public static void setNightModeText(TextView textView, boolean isNight) {
        setSecondaryTextColorByTheme(textView, isNight);
    }

    /**
     * 说明文字（区分日夜模式）
     */
    public static void setNightModeContent(TextView textView, boolean isNight) {
        setHintTextColorByTheme(textView, isNight);
    }
}
