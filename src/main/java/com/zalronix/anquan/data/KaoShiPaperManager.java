/*
 * Delegates to the shared PaperQuestionHelper instance's clear; no paper state is held here.
 */
package com.zalronix.anquan.data;

import com.zalronix.anquan.paper.PaperQuestionHelper;

/**
 * 离开做题报告时清除当前试卷
 */
public class KaoShiPaperManager {

    public static void clear() {
        PaperQuestionHelper.getInstance().clear();
    }
}
