/*
 * Converts chat text both ways using EmotionSpanHelper.EMOTIONS and TAGS, pairing the i-th map
 * entry with TAGS[i] in the map's insertion order. Both must therefore list the same emotions in
 * the same order, and TAGS must be at least as long as the map.
 */
package com.zalronix.anquan.customview.EmotionKeyBoard;

import android.text.Html;

import java.util.Map;
import java.util.regex.Matcher;

/**
 * 直播聊天的表情编码：发送时[微笑]写成直播间的表情标签，收到时换回表情名
 */
public class EmotionCodec {

    private static final String[] TAGS = {"smile", "laugh", "clap", "good"};

    /**
     * 表情名 -> <IMG src="emotion\emotion.smile.gif">
     */
    public static String encode(String text) {
        // Escaping runs before the tags are inserted, so only the inserted IMG tags remain markup.
        text = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        int i = 0;
        for (Map.Entry<String, Integer> e : EmotionSpanHelper.EMOTIONS.entrySet()) {
            text = text.replace(e.getKey(), "<IMG src=\"emotion\\emotion." + TAGS[i++] + ".gif\">");
        }
        return text;
    }

    /**
     * 表情标签换回表情名，其余的HTML只留文字
     */
    public static String decode(String richText) {
        if (richText == null) {
            return "";
        }
        int i = 0;
        for (Map.Entry<String, Integer> e : EmotionSpanHelper.EMOTIONS.entrySet()) {
            // Matches any img tag naming that gif, ignoring case. quoteReplacement keeps the
            // emotion name literal in the replacement.
            richText = richText.replaceAll("(?i)<img[^>]*emotion\\." + TAGS[i++] + "\\.gif[^>]*>", Matcher.quoteReplacement(e.getKey()));
        }
        // fromHtml drops the remaining tags and turns entities back into characters.
        return Html.fromHtml(richText).toString();
    }
}
