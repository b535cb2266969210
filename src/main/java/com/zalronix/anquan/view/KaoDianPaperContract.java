/*
 * Presenter.loadPaper and Model.getChapterPaper take the same subjectId, chapterOne and chapterTwo
 * strings; the model answers with a ZYKaoDianPaperBean through a ResponseHandler, and
 * ExamListCallback has onKaoDianPaperLoaded for that bean plus progress and message hooks.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.network.ResponseHandler;

/**
 * 章节组卷：按章节（或小节）取一张练习试卷。
 */
public class KaoDianPaperContract {

    public interface ExamListCallback {

        void showProgress();

        void hideProgress();

        void showInfo(String message);

        void onKaoDianPaperLoaded(ZYKaoDianPaperBean bean);
    }

    public interface Model {

        void getChapterPaper(String subjectId, String chapterOne, String chapterTwo, ResponseHandler<ZYKaoDianPaperBean> handler);
    }

    public interface Presenter {

        void loadPaper(String subjectId, String chapterOne, String chapterTwo);
    }
}
