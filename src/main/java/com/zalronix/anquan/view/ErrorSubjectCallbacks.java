/*
 * Declares the contracts for a paged list of error subjects: a view for loading state, errors,
 * messages and the ZYErrorSubject result; a loader that fetches one page into a ResponseHandler;
 * and a submitter that sends one subject's two flags.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYErrorSubject;
import com.zalronix.anquan.network.ResponseHandler;

public class ErrorSubjectCallbacks {

    public interface ErrorSubjectView {

        /**
         * 显示错误的提示信息
         *
         * @param msg
         */
        void showError(String msg);

        /**
         * 显示正在加载
         */
        void showLoading();

        /**
         * 隐藏正在加载
         */
        void hideLoading();

        void showMessage(String msg);

        void showErrorSubjects(ZYErrorSubject errorSubjectBean);
    }

    public interface ErrorSubjectLoader {

        /**
         * Paging is given by pageIndex and pageSize together with a source string.
         */
        void loadErrorSubjects(String from, int pageIndex, int pageSize, ResponseHandler<ZYErrorSubject> handler);
    }

    public interface ErrorSubjectSubmitter {

        void submitErrorSubject(String subjectId, int isCommit, int hasDeleted);
    }
}
