/*
 * Callback that passes the tapped question and three int positions locating it in the paper.
 */
package com.zalronix.anquan.callback.question;

import com.zalronix.anquan.httpbean.QuestionsBean;

/**
 * 答题卡点击题号：题目在试卷中的位置、小题序号和案例题里的位置
 */
public interface AnswerListener {
    void onAnswerChanged(QuestionsBean question, int position, int smallPosition, int anliPosition);
}
