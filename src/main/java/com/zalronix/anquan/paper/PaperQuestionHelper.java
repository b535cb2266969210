/*
 * Keeps one process-wide copy of the paper currently being answered and derives from it what the
 * answer-card, question and result views read. A ZYPaperQuestionListBean is handed in through
 * setPaperQuestionList, and the query methods walk its top-level question list, branching on the
 * numeric question type. Below 5 is a single question with its own answer, above 5 is a
 * multi-material question whose sub-content items each carry an answer, and 5 has its own branch.
 * getDatikaGroups and getFlatQuestions expand multi-material questions into one bean per sub item,
 * numbered with a running index and a per-question bigIndex, either for the whole paper or only
 * for wrongly answered questions. The remaining methods count and score answers, build the JSON
 * answer payload, record spent time and favorite ids, and drop the held paper.
 */
package com.zalronix.anquan.paper;

import android.text.TextUtils;

import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.httpbean.DatikaBean;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.httpbean.ZYPaperQuestionListBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PaperQuestionHelper {
    /**
     * The single shared helper, created lazily by getInstance and never replaced; clear only
     * empties the paper it holds, not this reference.
     */
    private static PaperQuestionHelper paperQuestionList;
    /**
     * The paper every method reads. It is null until setPaperQuestionList and again after clear;
     * the public methods then return null, zero or an empty JSON array, or do nothing.
     */
    private ZYPaperQuestionListBean paperQuestionList2;

    /**
     * Private so that getInstance is the only way to obtain the helper.
     */
    private PaperQuestionHelper() {

    }

    /**
     * The outer null test skips locking once the instance exists. The second test, made while
     * holding the class lock, stops two threads that both saw null from each creating an instance.
     */
    public static PaperQuestionHelper getInstance() {
        if (paperQuestionList == null) {
            synchronized (PaperQuestionHelper.class) {
                if (paperQuestionList == null) {
                    paperQuestionList = new PaperQuestionHelper();
                }
            }
        }
        return paperQuestionList;
    }

    /**
     * Replaces the held paper. The non-wrong modes of getDatikaGroups, getFlatQuestions and
     * getWrongQuestionList call setters on the beans returned by getQuestions rather than on
     * copies.
     */
    public void setPaperQuestionList(ZYPaperQuestionListBean paperQuestionList) {
        this.paperQuestionList2 = paperQuestionList;
    }

    public ZYPaperQuestionListBean getPaperQuestionList() {
        return paperQuestionList2;
    }

    /**
     * Returns answer-card groups: one DatikaBean per question type name, in the order the names
     * first appear, each holding its questions in paper order. Returns null when no paper is held
     * or its question list is null or empty. index counts every item shown, while bigIndex counts
     * top-level questions, so all sub items of one multi-material question share a bigIndex. When
     * isWrongCollection is true, only wrongly answered questions are collected first and then
     * grouped; otherwise the whole paper is grouped in one pass.
     */
    public List<DatikaBean> getDatikaGroups(boolean isWrongCollection) {
        if (paperQuestionList2 == null) {
            return null;
        }
        int index = 0;
        int bigIndex = 0;
        List<QuestionsBean> sBeans = paperQuestionList2.getQuestions();
        if (sBeans == null || sBeans.size() <= 0) {
            return null;
        }
        ArrayList<DatikaBean> groups = new ArrayList<>();
        //错题模式
        if (isWrongCollection) {
            QuestionsBean questionsBean;
            List<QuestionsBean> questionsBeanList2 = new ArrayList<>();
            // Wrong mode, first pass: gathers the questions to show into questionsBeanList2 and
            // numbers them as it goes.
            for (int i = 0; i < sBeans.size(); i++) {
                questionsBean = sBeans.get(i);
                // Integer.parseInt throws NumberFormatException when the type string is null or
                // not a number, which aborts the whole call.
                int sbjType = Integer.parseInt(questionsBean.getSbjType());
                if (sbjType < 5) {
                    String answer = questionsBean.getAnswer();
                    String lastAnswer = questionsBean.getLastAnswer();

                    // A single question counts as wrong only when it was answered and the answer
                    // differs; an unanswered question is not wrong. A new bean is built so that
                    // the index fields of the paper's own bean are left untouched.
                    if (!TextUtils.isEmpty(lastAnswer) && !lastAnswer.equals(answer)) {
                        QuestionsBean newQuesBean = new QuestionsBean();
                        newQuesBean.setAnswer(questionsBean.getAnswer());
                        newQuesBean.setLastAnswer(questionsBean.getLastAnswer());
                        newQuesBean.setSbjId(questionsBean.getSbjId());
                        newQuesBean.setSbjType(questionsBean.getSbjType());
                        newQuesBean.setAnliIndex(0);
                        newQuesBean.setSbjTypeName(questionsBean.getSbjTypeName());
                        newQuesBean.setQuanZhanZuoDa(questionsBean.getQuanZhanZuoDa());
                        newQuesBean.setSbjChoice(questionsBean.getSbjChoice());
                        newQuesBean.setExplainList(questionsBean.getExplainList());
                        newQuesBean.setIndex(index);
                        newQuesBean.setBigIndex(bigIndex);
                        questionsBeanList2.add(newQuesBean);
                        index++;
                        bigIndex++;
                    }
                } else if (sbjType > 5) {//多资料题
                    List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = questionsBean.getSbjSubContentList();
                    if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                        for (int j = 0; j < sbjSubContentList.size(); j++) {
                            QuestionsBean.SbjSubContentListBean sbjSubContentListBean = sbjSubContentList.get(j);
                            QuestionsBean newQuesBean = new QuestionsBean();
                            String answer = sbjSubContentListBean.getAnswer();
                            String lastAnswer = sbjSubContentListBean.getLastAnswer();
                            if (!TextUtils.isEmpty(lastAnswer) && !lastAnswer.equals(answer)) {
                                newQuesBean.setAnswer(sbjSubContentListBean.getAnswer());
                                newQuesBean.setLastAnswer(sbjSubContentListBean.getLastAnswer());
                                newQuesBean.setSbjId(sbjSubContentListBean.getSbjId());
                                newQuesBean.setSbjType(sbjType + "");
                                newQuesBean.setIndex(sbjSubContentListBean.getIndex());
                                newQuesBean.setBigIndex(sbjSubContentListBean.getBigIndex());

                                newQuesBean.setAnliIndex(j);
                                newQuesBean.setSbjTypeName(questionsBean.getSbjTypeName());
                                newQuesBean.setQuanZhanZuoDa(sbjSubContentListBean.getQuanZhanZuoDa());
                                newQuesBean.setSbjChoice(questionsBean.getSbjChoice());
                                newQuesBean.setExplainList(questionsBean.getExplainList());
                            }
                        }

                        // Counts sub items that are either unanswered or answered correctly. If
                        // that count equals the number of sub items, no sub item is wrong and the
                        // question is skipped.
                        int nullLastAnswerCount = 0;
                        if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                            //判断大题中的每个小题的lastAnswer是否为空
                            for (int j = 0; j < sbjSubContentList.size(); j++) {
                                QuestionsBean.SbjSubContentListBean sbjSubContentListBean = sbjSubContentList.get(j);
                                String answer = sbjSubContentListBean.getAnswer();
                                String lastAnswer = sbjSubContentListBean.getLastAnswer();
                                //答对或未作答的,就自增1
                                if (TextUtils.isEmpty(lastAnswer) || lastAnswer.equals(answer)) {
                                    nullLastAnswerCount++;
                                }
                            }

                            //如果有答错的小题,则显示
                            if (nullLastAnswerCount != sbjSubContentList.size()) {
                                // With at least one wrong sub item, every sub item is added,
                                // including the correct and unanswered ones. Example: subs [wrong,
                                // right, blank] give count 2, which is not 3, so three beans get
                                // index n, n+1, n+2 and bigIndex b, and bigIndex then becomes b+1.
                                for (int j = 0; j < sbjSubContentList.size(); j++) {
                                    QuestionsBean sbjBean = new QuestionsBean();
                                    QuestionsBean.SbjSubContentListBean sbjSubContentListBean = sbjSubContentList.get(j);
                                    sbjBean.setIndex(index);
                                    sbjBean.setBigIndex(bigIndex);

                                    sbjBean.setAnswer(sbjSubContentListBean.getAnswer());
                                    sbjBean.setLastAnswer(sbjSubContentListBean.getLastAnswer());
                                    sbjBean.setSbjId(sbjSubContentListBean.getSbjId());
                                    sbjBean.setSbjType(sbjType + "");

                                    sbjBean.setAnliIndex(j);
                                    sbjBean.setSbjTypeName(questionsBean.getSbjTypeName());
                                    sbjBean.setQuanZhanZuoDa(sbjSubContentListBean.getQuanZhanZuoDa());
                                    sbjBean.setSbjChoice(questionsBean.getSbjChoice());
                                    sbjBean.setExplainList(questionsBean.getExplainList());

                                    // Both isTrueAnswer and hasViewAnswer are taken from the sub
                                    // item's isHasViewAnswer value.
                                    sbjBean.setIsTrueAnswer(sbjSubContentListBean.isHasViewAnswer());
                                    sbjBean.setHasViewAnswer(sbjSubContentListBean.isHasViewAnswer());
                                    questionsBeanList2.add(sbjBean);

                                    index++;
                                }
                                bigIndex++;
                            }
                        }

                    }
                } else if (sbjType == 5) {
                    // A type-5 question is kept in wrong mode only when it has no answer. The
                    // original bean is added without setting index or bigIndex, and neither
                    // counter advances.
                    String lastAnswer = questionsBean.getLastAnswer();
                    if (TextUtils.isEmpty(lastAnswer)) {
                        questionsBeanList2.add(questionsBean);
                    }
                }
            }
            // Second pass: puts each collected bean into the group for its type name, falling back
            // to the default name when the name is empty, so nameless questions share one group.
            for (int i = 0; i < questionsBeanList2.size(); i++) {
                questionsBean = questionsBeanList2.get(i);
                int sbjType = Integer.parseInt(questionsBean.getSbjType());
                String sbjTypeName = questionsBean.getSbjTypeName();
                //没有题型名称的题目按默认名称分组查找
                if (TextUtils.isEmpty(sbjTypeName)) {
                    sbjTypeName = "未知题型";
                }
                // If no group carries this name yet, one is created with the name and the type of
                // the first question that falls into it.
                int groupIndex = findGroupIndex(groups, sbjTypeName);
                //如果组里面不包含找的name  , 添加组
                if (groupIndex < 0) {
                    ArrayList<QuestionsBean> questionsBeanList = new ArrayList<>();
                    String name = questionsBean.getSbjTypeName();
                    if (TextUtils.isEmpty(name)) {
                        name = "未知题型";
                    }
                    DatikaBean datikaBean = new DatikaBean(name, sbjType, questionsBeanList);
                    groups.add(datikaBean);
                }
                // Looked up again because a group may have just been appended; it is then the last
                // entry.
                groupIndex = findGroupIndex(groups, sbjTypeName);
                List<QuestionsBean> list = groups.get(groupIndex).getQuestionList();
                list.add(questionsBean);
            }
        } else {
            QuestionsBean questionsBean;
            // Full mode: groups every question of the paper directly, assigning index and bigIndex
            // along the way.
            for (int i = 0; i < sBeans.size(); i++) {
                questionsBean = sBeans.get(i);
                List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = questionsBean.getSbjSubContentList();
                int sbjType = Integer.parseInt(questionsBean.getSbjType());
                //分类
                String sbjTypeName = questionsBean.getSbjTypeName();
                // The lookup uses the same default name that a new group stores when the type
                // name is empty.
                if (TextUtils.isEmpty(sbjTypeName)) {
                    sbjTypeName = "未知题型";
                }
                // Found once per top-level question. The multi-material branch looks it up again
                // for each sub item, because its first sub item may create the group.
                int groupIndex = findGroupIndex(groups, sbjTypeName);
                // Applies only to a question without a sub list. A type below 5 that does carry a
                // sub-content list matches none of the branches and is left out of the result.
                if (sbjType < 5 && sbjSubContentList == null) {
                    // Written onto the paper's own bean, not a copy.
                    questionsBean.setIndex(index);
                    questionsBean.setBigIndex(bigIndex);
                    //如果组里面不包含找到的name , 添加组
                    if (groupIndex < 0) {
                        ArrayList<QuestionsBean> questionsBeanList = new ArrayList<>();
                        String name = questionsBean.getSbjTypeName();
                        if (TextUtils.isEmpty(name)) {
                            name = "未知题型";
                        }
                        DatikaBean datikaBean = new DatikaBean(name, sbjType, questionsBeanList);
                        groups.add(datikaBean);
                        questionsBeanList.add(questionsBean);
                    } else {
                        List<QuestionsBean> list = groups.get(groupIndex).getQuestionList();
                        list.add(questionsBean);
                    }

                    index++;
                    bigIndex++;
                } else if (sbjType > 5) {//多资料题
                    // A null or empty sub list adds nothing and leaves bigIndex unchanged.
                    if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                        for (int j = 0; j < sbjSubContentList.size(); j++) {
                            QuestionsBean newQuesBean = new QuestionsBean();
                            // Re-read on every pass so that the second and later sub items find
                            // the group created for the first.
                            groupIndex = findGroupIndex(groups, sbjTypeName);

                            QuestionsBean.SbjSubContentListBean sbjSubContentListBean = sbjSubContentList.get(j);
                            newQuesBean.setAnswer(sbjSubContentListBean.getAnswer());
                            newQuesBean.setLastAnswer(sbjSubContentListBean.getLastAnswer());
                            newQuesBean.setSbjId(sbjSubContentListBean.getSbjId());
                            newQuesBean.setSbjType(sbjType + "");

                            // anliIndex records the sub item's position inside its parent
                            // question, starting at 0.
                            newQuesBean.setAnliIndex(j);
                            newQuesBean.setSbjTypeName(questionsBean.getSbjTypeName());
                            newQuesBean.setSbjChoice(questionsBean.getSbjChoice());
                            newQuesBean.setExplainList(questionsBean.getExplainList());

                            newQuesBean.setIsTrueAnswer(sbjSubContentListBean.isHasViewAnswer());
                            newQuesBean.setHasViewAnswer(sbjSubContentListBean.isHasViewAnswer());
                            newQuesBean.setQuanZhanZuoDa(sbjSubContentListBean.getQuanZhanZuoDa());
                            newQuesBean.setIndex(index);
                            newQuesBean.setBigIndex(bigIndex);

                            //如果组里面不包含找到的name , 添加组
                            if (groupIndex < 0) {
                                ArrayList<QuestionsBean> questionsBeanList = new ArrayList<>();
                                String name = newQuesBean.getSbjTypeName();
                                if (TextUtils.isEmpty(name)) {
                                    name = "未知题型";
                                }
                                DatikaBean datikaBean = new DatikaBean(name, sbjType, questionsBeanList);
                                groups.add(datikaBean);
                                questionsBeanList.add(newQuesBean);
                            } else {
                                List<QuestionsBean> list = groups.get(groupIndex).getQuestionList();
                                list.add(newQuesBean);
                            }

                            index++;

                        }
                        // Advanced once per multi-material question after all of its sub items, so
                        // they share the bigIndex they were given.
                        bigIndex++;
                    }
                } else if (sbjType == 5) {
                    //如果组里面不包含找到的name , 添加组
                    if (groupIndex < 0) {
                        ArrayList<QuestionsBean> questionsBeanList = new ArrayList<>();
                        String name = questionsBean.getSbjTypeName();
                        if (TextUtils.isEmpty(name)) {
                            name = "未知题型";
                        }
                        DatikaBean datikaBean = new DatikaBean(name, sbjType, questionsBeanList);
                        groups.add(datikaBean);
                        questionsBeanList.add(questionsBean);
                    } else {
                        List<QuestionsBean> list = groups.get(groupIndex).getQuestionList();
                        list.add(questionsBean);
                    }
                }
            }
        }

        return groups;
    }

    /**
     * Returns the same selection and numbering as getDatikaGroups as one list in paper order,
     * without grouping by type name. It returns null when no paper is held or its question list is
     * null or empty. In wrong mode the multi-material sub-item beans get isTrueAnswer but not
     * hasViewAnswer, unlike getDatikaGroups.
     */
    public List<QuestionsBean> getFlatQuestions(boolean isWrongCollection) {
        if (paperQuestionList2 == null) {
            return null;
        }
        // Used directly in full mode; in wrong mode it is replaced by the list built below.
        List<QuestionsBean> questionsBeanList = new ArrayList<>();
        List<QuestionsBean> sBeans = paperQuestionList2.getQuestions();
        if (sBeans == null || sBeans.size() <= 0) {
            return null;
        }
        int index = 0;
        int bigIndex = 0;
        //错题模式
        if (isWrongCollection) {
            List<QuestionsBean> questionsBeanList2 = new ArrayList<>();
            for (int i = 0; i < sBeans.size(); i++) {
                QuestionsBean questionsBean = sBeans.get(i);
                // NumberFormatException on a null or non-numeric type aborts the call.
                int sbjType = Integer.parseInt(questionsBean.getSbjType());
                if (sbjType < 5) {
                    String answer = questionsBean.getAnswer();
                    String lastAnswer = questionsBean.getLastAnswer();

                    // Wrong means answered and different from the correct answer. The copy gets
                    // the running index and bigIndex, and both counters advance by one.
                    if (!TextUtils.isEmpty(lastAnswer) && !lastAnswer.equals(answer)) {
                        QuestionsBean newQuesBean = new QuestionsBean();
                        newQuesBean.setAnswer(questionsBean.getAnswer());
                        newQuesBean.setLastAnswer(questionsBean.getLastAnswer());
                        newQuesBean.setSbjId(questionsBean.getSbjId());
                        newQuesBean.setSbjType(questionsBean.getSbjType());
                        newQuesBean.setAnliIndex(0);
                        newQuesBean.setSbjTypeName(questionsBean.getSbjTypeName());
                        newQuesBean.setQuanZhanZuoDa(questionsBean.getQuanZhanZuoDa());
                        newQuesBean.setSbjChoice(questionsBean.getSbjChoice());
                        newQuesBean.setExplainList(questionsBean.getExplainList());
                        newQuesBean.setIndex(index);
                        newQuesBean.setBigIndex(bigIndex);
                        questionsBeanList2.add(newQuesBean);
                        index++;
                        bigIndex++;
                    }
                } else if (sbjType > 5) {//多资料题
                    List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = questionsBean.getSbjSubContentList();
                    if (sbjSubContentList != null && sbjSubContentList.size() > 0) {

                        // Counts sub items that are unanswered or correct; equality with the size
                        // means the question has no wrong sub item and is skipped.
                        int nullLastAnswerCount = 0;
                        if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                            //判断大题中的每个小题的lastAnswer是否为空
                            for (int j = 0; j < sbjSubContentList.size(); j++) {
                                QuestionsBean.SbjSubContentListBean sbjSubContentListBean = sbjSubContentList.get(j);
                                String answer = sbjSubContentListBean.getAnswer();
                                String lastAnswer = sbjSubContentListBean.getLastAnswer();
                                //未作答或答对的,就自增1
                                if (TextUtils.isEmpty(lastAnswer) || lastAnswer.equals(answer)) {
                                    nullLastAnswerCount++;
                                }
                            }

                            //如果有答错的小题,则显示整道大题
                            if (nullLastAnswerCount != sbjSubContentList.size()) {
                                // Every sub item of a question with at least one wrong sub item is
                                // added, each with the next index and the same bigIndex. Example:
                                // two sub items starting at index 4 and bigIndex 2 become (4, 2)
                                // and (5, 2), and the next question starts at (6, 3).
                                for (int j = 0; j < sbjSubContentList.size(); j++) {
                                    QuestionsBean sbjBean = new QuestionsBean();
                                    QuestionsBean.SbjSubContentListBean sbjSubContentListBean = sbjSubContentList.get(j);
                                    sbjBean.setIndex(index);
                                    sbjBean.setBigIndex(bigIndex);

                                    sbjBean.setAnswer(sbjSubContentListBean.getAnswer());
                                    sbjBean.setLastAnswer(sbjSubContentListBean.getLastAnswer());
                                    sbjBean.setSbjId(sbjSubContentListBean.getSbjId());
                                    sbjBean.setSbjType(sbjType + "");

                                    sbjBean.setAnliIndex(j);
                                    sbjBean.setSbjTypeName(questionsBean.getSbjTypeName());
                                    sbjBean.setQuanZhanZuoDa(sbjSubContentListBean.getQuanZhanZuoDa());
                                    sbjBean.setSbjChoice(questionsBean.getSbjChoice());
                                    sbjBean.setExplainList(questionsBean.getExplainList());

                                    sbjBean.setIsTrueAnswer(sbjSubContentListBean.isHasViewAnswer());
                                    questionsBeanList2.add(sbjBean);

                                    index++;
                                }
                                bigIndex++;
                            }
                        }

                    }
                } else if (sbjType == 5) {
                    // Type-5 questions are kept only when unanswered, as original beans without
                    // numbering.
                    String lastAnswer = questionsBean.getLastAnswer();
                    if (TextUtils.isEmpty(lastAnswer)) {
                        questionsBeanList2.add(questionsBean);
                    }
                }
            }
            questionsBeanList = questionsBeanList2;
        } else {
            for (int i = 0; i < sBeans.size(); i++) {
                QuestionsBean questionsBean = sBeans.get(i);
                List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = questionsBean.getSbjSubContentList();
                int sbjType = Integer.parseInt(questionsBean.getSbjType());
                // Full mode: single questions without a sub list are renumbered in place, and the
                // paper's own bean is added.
                if (sbjType < 5 && sbjSubContentList == null) {
                    questionsBean.setIndex(index);
                    questionsBean.setBigIndex(bigIndex);
                    questionsBeanList.add(questionsBean);
                    index++;
                    bigIndex++;
                } else if (sbjType > 5) {//多资料题
                    // Each sub item becomes a new bean carrying the parent's type name, choices
                    // and explanations and the sub item's own answers; an empty or null sub list
                    // contributes nothing.
                    if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                        for (int j = 0; j < sbjSubContentList.size(); j++) {
                            QuestionsBean newQuesBean = new QuestionsBean();
                            QuestionsBean.SbjSubContentListBean sbjSubContentListBean = sbjSubContentList.get(j);
                            newQuesBean.setIndex(index);
                            newQuesBean.setBigIndex(bigIndex);
                            newQuesBean.setAnswer(sbjSubContentListBean.getAnswer());
                            newQuesBean.setLastAnswer(sbjSubContentListBean.getLastAnswer());
                            newQuesBean.setSbjId(sbjSubContentListBean.getSbjId());
                            newQuesBean.setSbjType(sbjType + "");

                            newQuesBean.setAnliIndex(j);
                            newQuesBean.setSbjTypeName(questionsBean.getSbjTypeName());
                            newQuesBean.setQuanZhanZuoDa(sbjSubContentListBean.getQuanZhanZuoDa());
                            newQuesBean.setSbjChoice(questionsBean.getSbjChoice());
                            newQuesBean.setExplainList(questionsBean.getExplainList());

                            newQuesBean.setHasViewAnswer(sbjSubContentListBean.isHasViewAnswer());
                            newQuesBean.setIsTrueAnswer(sbjSubContentListBean.isHasViewAnswer());
                            questionsBeanList.add(newQuesBean);

                            index++;
                        }
                        bigIndex++;
                    }
                } else if (sbjType == 5) {
                    // Type-5 questions are added as they are, with no index or bigIndex set.
                    questionsBeanList.add(questionsBean);
                }
            }
        }

        return questionsBeanList;
    }

    /**
     * 查找特定类别的索引
     */
    private int findGroupIndex(ArrayList<DatikaBean> groups, String name) {

        // A null or empty group list has no match.
        if (groups == null) {
            return -1;
        }
        if (groups.size() == 0) {
            return -1;
        }
        // Linear scan with String.equals, returning the first matching position or -1. Callers add
        // a group only after a failed lookup, so each name appears at most once.
        for (int i = 0; i < groups.size(); i++) {
            String temp = groups.get(i).getName();
            if (temp.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds the submission array: one object per top-level question in paper order, with keys
     * SbjId, SbjType, UserScore, Answer and YongShiTime. Multi-material questions contribute only
     * their top-level lastAnswer, not their sub items' answers. With no paper or no questions, the
     * array is empty.
     */
    public JSONArray buildAnswerJson() {
        JSONArray array = new JSONArray();
        if (paperQuestionList2 != null) {
            List<QuestionsBean> questionsBeans = paperQuestionList2.getQuestions();
            int questionTotalCount;
            if (questionsBeans != null && questionsBeans.size() > 0) {

                questionTotalCount = questionsBeans.size();
                QuestionsBean questionsBean;
                for (int i = 0; i < questionTotalCount; i++) {
                    questionsBean = questionsBeans.get(i);
                    // NumberFormatException on a null or non-numeric type aborts building the
                    // whole array.
                    int sbjType = Integer.parseInt(questionsBean.getSbjType());
                    String lastAnswer = questionsBean.getLastAnswer();

                    JsonParams rootParams = new JsonParams();
                    rootParams.put("SbjId", questionsBean.getSbjId());
                    rootParams.put("SbjType", sbjType);
                    //固定传0
                    rootParams.put("UserScore", 0);
                    // A missing or empty answer is sent as an empty string, so the Answer key is
                    // always present.
                    if (TextUtils.isEmpty(lastAnswer)) {
                        lastAnswer = "";
                    }
                    rootParams.put("Answer", lastAnswer);
                    // Reads the same question again by position through getTimeSpentAt.
                    rootParams.put("YongShiTime", getTimeSpentAt(i));

                    array.put(rootParams.toJsonObject());
                }
            }
        }
        return array;
    }

    /**
     * Returns the time stored on the question at this position in the paper's list.
     * Integer.parseInt throws NumberFormatException when that string is null or non-numeric. There
     * is no paper null check here, so it must only be called while a paper is held, as
     * buildAnswerJson does.
     */
    private int getTimeSpentAt(int questionIndex) {
        QuestionsBean sbjBean = paperQuestionList2.getQuestions().get(questionIndex);
        return Integer.parseInt(sbjBean.getYongShiTime());
    }

    /**
     * Sums the scores of correctly answered single questions (type below 5); multi-material and
     * type-5 questions add nothing. Example: scores 2, 2 and 3 answered right, wrong and right
     * give 5.0. With no paper or no questions, the result is 0.
     */
    public float getCorrectScore() {
        float score = 0;
        if (paperQuestionList2 != null) {
            //计算答对题目的得分
            List<QuestionsBean> sBeans = paperQuestionList2.getQuestions();
            if (sBeans != null && sBeans.size() > 0) {
                QuestionsBean questionsBean;
                int sbjCount = sBeans.size();
                for (int i = 0; i < sbjCount; i++) {
                    questionsBean = sBeans.get(i);
                    int sbjType = Integer.parseInt(questionsBean.getSbjType());
                    if (sbjType < 5) {
                        String answer = questionsBean.getAnswer();
                        String lastAnswer = questionsBean.getLastAnswer();
                        if (!TextUtils.isEmpty(lastAnswer) && answer.equals(lastAnswer)) {
                            // Float.valueOf parses the score string, and a non-numeric score
                            // throws NumberFormatException.
                            score = score + Float.valueOf(questionsBean.getScore());
                        }
                    }
                }
            }
        }
        return score;
    }

    /**
     * Sums the scores of every question whose raw type string is not "5", so multi-material
     * questions count with their top-level score. Example: types 1, 1, 6 and 5 with scores 2, 2,
     * 10 and 4 give 14.0.
     */
    public float getTotalScore() {
        float score = 0;
        if (paperQuestionList2 != null) {
            List<QuestionsBean> sBeans = paperQuestionList2.getQuestions();
            if (sBeans != null && sBeans.size() > 0) {
                QuestionsBean questionsBean;
                int sbjCount = sBeans.size();
                for (int i = 0; i < sbjCount; i++) {
                    questionsBean = sBeans.get(i);
                    // Compares the type string itself rather than the parsed number.
                    if (!questionsBean.getSbjType().equals("5")) {
                        score = score + Float.valueOf(questionsBean.getScore());
                    }
                }
            }
        }
        return score;
    }

    /**
     * Counts top-level questions only, so a multi-material question counts once; getTotalItemCount
     * counts its sub items instead.
     */
    public int getQuestionCount() {
        if (paperQuestionList2 != null) {
            return paperQuestionList2.getQuestions().size();
        }
        return 0;
    }

    /**
     * Counts single questions (type below 5) that were answered and match the correct answer;
     * other types never add to the count.
     */
    public int getCorrectCount() {
        int correctCount = 0;
        if (paperQuestionList2 != null) {
            //计算答对的题数
            List<QuestionsBean> sBeans = paperQuestionList2.getQuestions();
            if (sBeans != null && sBeans.size() > 0) {
                QuestionsBean questionsBean;
                int sbjCount = sBeans.size();
                for (int i = 0; i < sbjCount; i++) {
                    questionsBean = sBeans.get(i);
                    int sbjType = Integer.parseInt(questionsBean.getSbjType());
                    if (sbjType < 5) {
                        String answer = questionsBean.getAnswer();
                        String lastAnswer = questionsBean.getLastAnswer();
                        if (!TextUtils.isEmpty(lastAnswer) && lastAnswer.equals(answer)) {
                            correctCount++;
                        }
                    }
                }
            }
        }

        return correctCount;
    }

    /**
     * Returns a fraction from 0 to 1, not a percentage. Only single questions (type below 5) are
     * considered, and unanswered ones count in the total. Example: 4 single questions with 3 right
     * and 1 blank give 3 / 4 = 0.75.
     */
    public float getCorrectRate() {
        float rate = 0;
        float correct = 0;
        float total = 0;
        if (paperQuestionList2 != null) {
            //计算正确率
            List<QuestionsBean> sBeans = paperQuestionList2.getQuestions();
            if (sBeans != null && sBeans.size() > 0) {

                QuestionsBean questionsBean;
                int sbjCount = sBeans.size();

                for (int i = 0; i < sbjCount; i++) {
                    questionsBean = sBeans.get(i);
                    int sbjType = Integer.parseInt(questionsBean.getSbjType());
                    if (sbjType < 5) {
                        String answer = questionsBean.getAnswer();
                        String lastAnswer = questionsBean.getLastAnswer();
                        if (!TextUtils.isEmpty(lastAnswer) && lastAnswer.equals(answer)) {
                            correct++;
                        }
                        total++;
                    }
                }
                // Leaves the rate at 0 when the paper has no single questions; dividing 0 by 0 as
                // floats would give NaN.
                if (total != 0) {
                    rate = correct / total;
                }
            }
        }
        return rate;
    }

    /**
     * In wrong mode, returns new beans, one per wrongly answered top-level question, each with
     * index set to its position in the result. In full mode, returns the paper's own list after
     * renumbering it in place. Returns null when no paper is held or its question list is null.
     */
    public List<QuestionsBean> getWrongQuestionList(boolean isWrongCollection) {
        List<QuestionsBean> list = null;
        if (paperQuestionList2 == null) {
            return null;
        }
        if (isWrongCollection) {
            List<QuestionsBean> questionsBeans = paperQuestionList2.getQuestions();
            if (questionsBeans == null) {
                return null;
            }
            list = new ArrayList<>();

            int position = 0;
            for (int i = 0; i < questionsBeans.size(); i++) {

                //新bean
                QuestionsBean newQuesBean = new QuestionsBean();

                //拿出原来的bean
                QuestionsBean questionsBean = questionsBeans.get(i);

                // NumberFormatException on a null or non-numeric type aborts the call.
                int sbjType = Integer.parseInt(questionsBean.getSbjType());
                String answer = questionsBean.getAnswer();
                String lastAnswer = questionsBean.getLastAnswer();

                // Single questions follow the same rule as elsewhere: answered and different.
                // Type-5 questions match neither branch here, so wrong mode never includes them.
                if (sbjType < 5) {
                    if (!TextUtils.isEmpty(lastAnswer) && !lastAnswer.equals(answer)) {
                        // position counts top-level entries of the result, starting at 0.
                        newQuesBean.setIndex(position);

                        newQuesBean.setSbjSubContentList(questionsBean.getSbjSubContentList());
                        newQuesBean.setAnswer(questionsBean.getAnswer());
                        newQuesBean.setLastAnswer(questionsBean.getLastAnswer());
                        newQuesBean.setExplainList(questionsBean.getExplainList());
                        newQuesBean.setFenXiangLianJie(questionsBean.getFenXiangLianJie());

                        newQuesBean.setDoCount(questionsBean.getDoCount());
                        newQuesBean.setIsLastError(questionsBean.getIsLastError());
                        newQuesBean.setQuanZhanRightRate(questionsBean.getQuanZhanRightRate());
                        newQuesBean.setRightCount(questionsBean.getRightCount());
                        newQuesBean.setSbjChoice(questionsBean.getSbjChoice());
                        newQuesBean.setSbjContentList(questionsBean.getSbjContentList());
                        newQuesBean.setSbjId(questionsBean.getSbjId());
                        newQuesBean.setSbjNanDu(questionsBean.getSbjNanDu());
                        newQuesBean.setSbjType(questionsBean.getSbjType());
                        newQuesBean.setSbjTypeName(questionsBean.getSbjTypeName());
                        newQuesBean.setScore(questionsBean.getScore());
                        newQuesBean.setYiCuoXiang(questionsBean.getYiCuoXiang());

                        newQuesBean.setUserAllCount(questionsBean.getUserAllCount());
                        newQuesBean.setShouCangId(questionsBean.getShouCangId());
                        newQuesBean.setYongShiTime(questionsBean.getYongShiTime());
                        newQuesBean.setTiHao(questionsBean.getTiHao());
                        newQuesBean.setQuanZhanZuoDa(questionsBean.getQuanZhanZuoDa());
                        newQuesBean.setShiPinList(questionsBean.getShiPinList());
                        newQuesBean.setUserRightCount(questionsBean.getUserRightCount());

                        list.add(newQuesBean);
                        position++;
                    }
                } else if (sbjType > 5) {//多资料题
                    // A multi-material question is included as one entry carrying its whole
                    // sub-content list when any sub item is wrong, so it takes a single position
                    // whatever its number of sub items.
                    List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = questionsBean.getSbjSubContentList();
                    List<QuestionsBean.SbjSubContentListBean> tempSubContentList = new ArrayList<>();
                    if (sbjSubContentList != null && sbjSubContentList.size() > 0) {

                        int nullLastAnswerCount = 0;

                        if (sbjSubContentList != null && sbjSubContentList.size() > 0) {

                            //判断多资料题的每个小题的lastAnswer是否为空
                            for (int j = 0; j < sbjSubContentList.size(); j++) {
                                QuestionsBean.SbjSubContentListBean sbjSubContentListBean = sbjSubContentList.get(j);
                                String temAnswer = sbjSubContentListBean.getAnswer();
                                String temLastAnswer = sbjSubContentListBean.getLastAnswer();
                                //未作答或答对的,就自增1
                                if (TextUtils.isEmpty(temLastAnswer) || temLastAnswer.equals(temAnswer)) {
                                    nullLastAnswerCount++;
                                }
                            }

                            //如果有答错的小题,则加入整道大题
                            if (nullLastAnswerCount != sbjSubContentList.size()) {
                                // The sub list read from the source question is handed over, so
                                // the result holds all sub items, not only the wrong ones.
                                newQuesBean.setSbjSubContentList(sbjSubContentList);
                                newQuesBean.setIndex(position);

                                newQuesBean.setAnswer(questionsBean.getAnswer());
                                newQuesBean.setLastAnswer(questionsBean.getLastAnswer());
                                newQuesBean.setExplainList(questionsBean.getExplainList());
                                newQuesBean.setFenXiangLianJie(questionsBean.getFenXiangLianJie());

                                newQuesBean.setDoCount(questionsBean.getDoCount());
                                newQuesBean.setIsLastError(questionsBean.getIsLastError());
                                newQuesBean.setQuanZhanRightRate(questionsBean.getQuanZhanRightRate());
                                newQuesBean.setRightCount(questionsBean.getRightCount());
                                newQuesBean.setSbjChoice(questionsBean.getSbjChoice());
                                newQuesBean.setSbjContentList(questionsBean.getSbjContentList());
                                newQuesBean.setSbjId(questionsBean.getSbjId());
                                newQuesBean.setSbjNanDu(questionsBean.getSbjNanDu());
                                newQuesBean.setSbjType(questionsBean.getSbjType());
                                newQuesBean.setSbjTypeName(questionsBean.getSbjTypeName());
                                newQuesBean.setScore(questionsBean.getScore());
                                newQuesBean.setYiCuoXiang(questionsBean.getYiCuoXiang());

                                newQuesBean.setUserAllCount(questionsBean.getUserAllCount());
                                newQuesBean.setShouCangId(questionsBean.getShouCangId());
                                newQuesBean.setYongShiTime(questionsBean.getYongShiTime());
                                newQuesBean.setTiHao(questionsBean.getTiHao());
                                newQuesBean.setShiPinList(questionsBean.getShiPinList());

                                list.add(newQuesBean);
                                position++;
                            }

                        }

                    }

                }
            }
        } else {
            // Full mode works on the paper's own beans.
            List<QuestionsBean> questionsBeans = paperQuestionList2.getQuestions();
            if (questionsBeans == null) {
                return null;
            }
            int position = 0;
            for (int i = 0; i < questionsBeans.size(); i++) {

                QuestionsBean questionsBean = questionsBeans.get(i);
                int sbjType = Integer.parseInt(questionsBean.getSbjType());
                //子题的初始位置为0
                questionsBean.setSbjSubContentPostion(0);
                if (sbjType < 5) {
                    questionsBean.setIndex(position);
                    position++;
                } else if (sbjType >= 5) {
                    // For a question with n sub items, this loop sets index n times, so it ends
                    // holding the position of its last sub item, and the next question starts n
                    // slots later. Example: single, multi of 3, single get indexes 0, 3 and 4.
                    List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = questionsBean.getSbjSubContentList();
                    if (sbjSubContentList != null && sbjSubContentList.size() > 0) {//多资料题
                        for (int j = 0; j < sbjSubContentList.size(); j++) {
                            questionsBean.setIndex(position);
                            position++;
                        }
                    } else {
                        // A type-5 question, or a type above 5 without sub items, takes one slot.
                        questionsBean.setIndex(position);
                        position++;
                    }
                } else {
                    questionsBean.setIndex(position);
                    position++;
                }
            }
            // This is the list obtained from getQuestions itself, not a new list.
            return questionsBeans;
        }
        return list;
    }

    /**
     * 获取总题目数
     */
    public int getTotalItemCount() {
        // Counts answer items: each question of type 5 or below counts 1, and each question above
        // 5 counts its sub items, or 1 when it has none. Example: types 1, 5, 6 with 3 sub items
        // and 7 with none give 1 + 1 + 3 + 1 = 6. It returns 0 with no paper or a null question
        // list.
        if (paperQuestionList2 != null) {
            int totalItemCount = 0;
            List<QuestionsBean> questionsBeans = paperQuestionList2.getQuestions();
            if (questionsBeans == null) {
                return 0;
            }
            for (int i = 0; i < questionsBeans.size(); i++) {
                QuestionsBean questionsBean = questionsBeans.get(i);
                int sbjType = Integer.parseInt(questionsBean.getSbjType());
                if (sbjType <= 5) {
                    totalItemCount++;
                } else {
                    List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = questionsBean.getSbjSubContentList();
                    if (sbjSubContentList != null && sbjSubContentList.size() > 0) {//多资料题
                        for (int j = 0; j < sbjSubContentList.size(); j++) {
                            totalItemCount++;
                        }
                    } else {
                        totalItemCount++;
                    }
                }
            }
            return totalItemCount;
        }
        return 0;
    }


    /**
     * 获取错题目数
     */
    public int getWrongItemCount() {
        // Counts wrong answer items: a wrongly answered single question (type below 5) counts 1,
        // and a question of type 5 or above with any wrong sub item counts all of its sub items.
        // Example: a multi-material question with 4 sub items, one of them wrong, adds 4.
        if (paperQuestionList2 != null) {
            int wrongItemCount = 0;
            List<QuestionsBean> questionsBeans = paperQuestionList2.getQuestions();
            if (questionsBeans == null) {
                return 0;
            }
            for (int i = 0; i < questionsBeans.size(); i++) {
                QuestionsBean questionsBean = questionsBeans.get(i);
                int sbjType = Integer.parseInt(questionsBean.getSbjType());
                String sbjAnswer = questionsBean.getAnswer();
                String lastAnswer = questionsBean.getLastAnswer();

                if (sbjType < 5) {
                    if (!TextUtils.isEmpty(lastAnswer) && !lastAnswer.equals(sbjAnswer)) {
                        wrongItemCount++;
                    }
                } else if (sbjType >= 5) {
                    List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = questionsBean.getSbjSubContentList();
                    List<QuestionsBean.SbjSubContentListBean> tempSubContentList = new ArrayList<>();
                    if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                        for (int j = 0; j < sbjSubContentList.size(); j++) {
                            QuestionsBean.SbjSubContentListBean sbjSubContentListBean = sbjSubContentList.get(j);
                            String answer = sbjSubContentListBean.getAnswer();
                            String tempLastAnswer = sbjSubContentListBean.getLastAnswer();
                            // Stops at the first wrong sub item, so the whole sub list is copied
                            // in at most once.
                            if (!TextUtils.isEmpty(tempLastAnswer) && !tempLastAnswer.equals(answer)) {
                                tempSubContentList.addAll(sbjSubContentList);
                                break;
                            }
                        }

                    }

                    // The temporary list is non-empty only when the sub list exists and has a
                    // wrong item, so the sub list is present when its size is read.
                    if (tempSubContentList.size() > 0) {
                        for (int j = 0; j < sbjSubContentList.size(); j++) {
                            wrongItemCount++;
                        }
                    }
                }
            }

            return wrongItemCount;
        }
        return 0;
    }

    /**
     * Stores the seconds, or whatever unit the caller uses, as a decimal string; nothing happens
     * when no paper is held.
     */
    public void setSpendTime(int spendTime) {
        if (paperQuestionList2 != null) {
            paperQuestionList2.setSpendTime("" + spendTime);
        }
    }

    /**
     * Counts unanswered questions: a question of type 5 or below counts 1 when it has no answer,
     * and a multi-material question counts 1 when any sub item is unanswered. Example: a question
     * with 3 sub items, 2 of them blank, adds 1 because of the break.
     */
    public int getUnansweredCount() {
        int unansweredCount = 0;
        if (paperQuestionList2 != null) {
            List<QuestionsBean> questionsBeans = paperQuestionList2.getQuestions();

            for (int i = 0; i < questionsBeans.size(); i++) {
                QuestionsBean questionsBean = questionsBeans.get(i);
                int sbjType = Integer.parseInt(questionsBean.getSbjType());
                if (sbjType <= 5) {
                    String lastAnswer = questionsBean.getLastAnswer();
                    if (TextUtils.isEmpty(lastAnswer)) {
                        unansweredCount++;
                    }
                } else if (sbjType > 5) {
                    //有任一小题未作答,整道大题计为未作答
                    List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = questionsBean.getSbjSubContentList();
                    if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                        for (int j = 0; j < sbjSubContentList.size(); j++) {
                            QuestionsBean.SbjSubContentListBean sbjSubContentListBean = sbjSubContentList.get(j);
                            String lastAnswer = sbjSubContentListBean.getLastAnswer();
                            if (TextUtils.isEmpty(lastAnswer)) {
                                unansweredCount++;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return unansweredCount;
    }

    /**
     * Stores the favorite id as a string on every top-level question whose parsed id equals sbjId;
     * the loop does not stop at the first match, and sub items are not searched. Integer.parseInt
     * throws NumberFormatException on a null or non-numeric question id.
     */
    public void markFavorite(int sbjId, int shoucangid) {
        if (paperQuestionList2 != null) {
            List<QuestionsBean> questionsBeans = paperQuestionList2.getQuestions();
            if (questionsBeans != null && questionsBeans.size() > 0) {
                for (int i = 0; i < questionsBeans.size(); i++) {
                    QuestionsBean sbjBean = questionsBeans.get(i);
                    int sbjid = Integer.parseInt(sbjBean.getSbjId());
                    if (sbjId == sbjid) {
                        sbjBean.setShouCangId(Integer.toString(shoucangid));
                    }
                }
            }
        }
    }

    /**
     * Drops the held paper so the query methods fall back to their empty results. The singleton
     * itself stays in place for the next setPaperQuestionList.
     */
    public void clear() {
        this.paperQuestionList2 = null;
    }
}
