/*
 * Callback that passes a case question, the answered sub question, its position and the chosen
 * answer.
 */
package com.zalronix.anquan.callback;

import com.zalronix.anquan.httpbean.QuestionsBean;

/**
 * 案例题小题作答后保存答案
 */
public interface SubQuestionListener {
    void onSubQuestionSelected(QuestionsBean question, QuestionsBean.SbjSubContentListBean subContent, int position, String userAnswer);
}
