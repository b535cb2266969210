/*
 * Loads the chapter practice tree for a subject through ChapterPracticeApi. Progress is shown for
 * the request, and the raw bean or error text goes to the listener.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.ChapterPracticeApi;
import com.zalronix.anquan.httpbean.StudyItemBean2;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.ChooseDialog;

/**
 * 章节练习：加载一个科目的目录、章、节和做题数。
 */
public class StudyPresenter {
    private ChooseDialog.ChooseDialogListener view;
    private ChooseDialog.ChapterPracticeService model;

    public StudyPresenter(ChooseDialog.ChooseDialogListener view) {
        this.view = view;
        model = new ChapterPracticeApi();
    }

    public void loadStudyItems(int subjectId) {
        view.showProgress();
        // This API takes the handler first and subjectId last.
        model.getChapterPracticeListBySubject(new ResponseHandler<StudyItemBean2>() {
            @Override
            public void onNext(StudyItemBean2 value) {
                view.hideProgress();
                // The bean arrives unchecked, null or failed Result included.
                view.onStudyItemsLoaded(value);
            }

            @Override
            public void onError(String message) {
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        }, subjectId);
    }
}
