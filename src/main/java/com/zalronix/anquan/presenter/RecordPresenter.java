/*
 * Fetches the latest unfinished paper for a subject through UnfinishedExamApi and passes it to the
 * listener as is. It shows no loading indicator.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.UnfinishedExamApi;
import com.zalronix.anquan.httpbean.ZYWeiWanChengBean;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.ChooseDialog;

/**
 * 继续做题：加载一个科目下最近未完成的试卷。It runs beside the chapter load, so it shows no
 * progress of its own.
 */
public class RecordPresenter {
    private ChooseDialog.ChooseDialogListener view;
    private UnfinishedExamApi model;

    public RecordPresenter(ChooseDialog.ChooseDialogListener view) {
        this.view = view;
        model = new UnfinishedExamApi();
    }

    public void loadUnfinishedRecord(String subjectId) {
        model.fetchUnfinished(subjectId, new ResponseHandler<ZYWeiWanChengBean>() {
            @Override
            public void onNext(ZYWeiWanChengBean value) {
                // No null or Result check; the listener receives the bean exactly as the handler
                // delivers it.
                view.onUnfinishedLoaded(value);
            }

            @Override
            public void onError(String message) {
                // The error text goes straight to showInfo; there is no progress to close here.
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
