/*
 * Callback that passes a question position, the given answer and the answer type.
 */
package com.zalronix.anquan.callback.question;

/**
 * 选项点击后回传题目位置、用户答案和答题类型
 */
public interface TitleListener {
    void onTitleChanged(int position, String answer, String answerType);
}
