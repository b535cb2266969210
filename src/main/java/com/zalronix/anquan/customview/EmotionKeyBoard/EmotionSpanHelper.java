/*
 * Holds a fixed table of emotion names and drawables, and turns matching bracketed names in a text
 * into ImageSpans. buildSpannable wraps a plain string, treating null as empty. setSpans edits any
 * Spannable in place, so the same code serves TextViews and EmotionEditText's live text. Each
 * image is a square whose side is the TextView's text size in pixels.
 */
package com.zalronix.anquan.customview.EmotionKeyBoard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalronix.anquan.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情：文字里的[微笑]这类表情名换成表情图，图和文字一样高
 */
public class EmotionSpanHelper {

    /**
     * 表情名和表情图
     */
    public static final Map<String, Integer> EMOTIONS = new LinkedHashMap<>();

    static {
        // Insertion order matters: EmotionCodec pairs each entry with its tag by position.
        EMOTIONS.put("[微笑]", R.drawable.emotion_smile);
        EMOTIONS.put("[大笑]", R.drawable.emotion_laugh);
        EMOTIONS.put("[鼓掌]", R.drawable.emotion_clap);
        EMOTIONS.put("[赞]", R.drawable.emotion_good);
    }

    /**
     * Matches a bracketed run with no brackets inside, such as [微笑] or [abc]. Names not found in
     * EMOTIONS are skipped.
     */
    private static final Pattern EMOTION_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

    public static SpannableString buildSpannable(Context context, TextView textView, String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        setSpans(context, textView, spannable);
        return spannable;
    }

    /**
     * 给已有文字里的表情名加上表情图，输入框边打字边换用
     */
    static void setSpans(Context context, TextView textView, Spannable spannable) {
        int size = (int) textView.getTextSize();
        // Old ImageSpans are removed first, so running again after an edit doesn't stack images on
        // the same text.
        for (ImageSpan old : spannable.getSpans(0, spannable.length(), ImageSpan.class)) {
            spannable.removeSpan(old);
        }
        Matcher matcher = EMOTION_PATTERN.matcher(spannable);
        while (matcher.find()) {
            Integer resId = EMOTIONS.get(matcher.group());
            if (resId == null) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            drawable.setBounds(0, 0, size, size);
            // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the image span.
            spannable.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
