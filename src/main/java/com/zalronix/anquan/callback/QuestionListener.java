/*
 * Callback that passes the answered question, its position and the chosen answer.
 */
package com.zalronix.anquan.callback;

import com.zalronix.anquan.httpbean.QuestionsBean;

/**
 * 选择题作答后保存答案
 */
public interface QuestionListener {
    void onQuestionSelected(QuestionsBean question, int position, String userAnswer);
}
