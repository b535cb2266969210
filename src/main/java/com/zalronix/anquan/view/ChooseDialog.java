package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.BackTimeBean;
import com.zalronix.anquan.httpbean.StudyItemBean2;
import com.zalronix.anquan.httpbean.ZYShouYeListBean;
import com.zalronix.anquan.network.ResponseHandler;

/**
 * 题库科目页：章节练习的数据和页面（不是对话框）。The model answers through a ResponseHandler, the
 * page takes the chapter tree and the latest unfinished paper.
 */
public class ChooseDialog {

    public interface ChapterPracticeService {

        void getChapterPracticeList(ResponseHandler<ZYShouYeListBean> listener);

        void getChapterPracticeListBySubject(ResponseHandler<StudyItemBean2> listener, int subjectId);

        void getBackTime(ResponseHandler<BackTimeBean> listener);
    }

    public interface ChooseDialogListener {

        void showProgress();

        void hideProgress();

        void showInfo(String message);

        void onStudyItemsLoaded(StudyItemBean2 bean);

        void onShouYeListResult(ZYShouYeListBean bean);

        void onBackTimeResult(BackTimeBean bean);

        /**
         * The unfinished-paper answer (ZYWeiWanChengBean); the page checks the type.
         */
        void onUnfinishedLoaded(Object bean);

        void onUnusedCallback(Object object, Object error);
    }
}
