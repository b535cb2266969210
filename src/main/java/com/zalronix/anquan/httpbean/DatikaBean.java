/*
 * Groups a named list of QuestionsBean under an int SbjType; SbjType has no getter.
 */
package com.zalronix.anquan.httpbean;

import java.util.ArrayList;
import java.util.List;

public class DatikaBean {
    private String Name;
    private List<QuestionsBean> QuestionList;
    private int SbjType;

    public DatikaBean(String name, int sbjType, ArrayList<QuestionsBean> questionList) {
        this.Name = name;
        this.SbjType = sbjType;
        // Stores the given list itself, so later changes to it show here.
        this.QuestionList = questionList;
    }

    public String getName() {
        return Name;
    }

    public List<QuestionsBean> getQuestionList() {
        return QuestionList;
    }
}
