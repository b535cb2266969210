/*
 * Loads mock exam rankings for a subject through ModeRankApi. The constructor overload chosen
 * fixes which ranking is requested. Results reach the fragment through CallbackResponseHandler,
 * which holds the base presenter's request field.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.ModeRankApi;
import com.zalronix.anquan.fragment.AllModeRankFragment;
import com.zalronix.anquan.fragment.MyModeRankFragment;
import com.zalronix.anquan.httpbean.AllModeRankBean;
import com.zalronix.anquan.httpbean.MyModeRankBean;
import com.zalronix.anquan.network.CallbackResponseHandler;

/**
 * 模考排名：“我的排名”页取自己每场的名次，“全站排名”页取全站排行
 */
public class MyRankPresenter extends BasePresenter {

    private ModeRankApi model;
    /**
     * Stays false for the MyModeRankFragment constructor and is set true only by the
     * AllModeRankFragment one.
     */
    private boolean allRank;

    public MyRankPresenter(MyModeRankFragment view) {
        // request is the BasePresenter field that every handler and the loading call go through.
        this.request = view;
        model = new ModeRankApi();
    }

    public MyRankPresenter(AllModeRankFragment view) {
        this.request = view;
        model = new ModeRankApi();
        allRank = true;
    }

    public void loadRank(String subjectId) {
        // With no view set, the call does nothing: no loading and no request.
        if (request != null) {
            request.showLoading();
            if (allRank) {
                // Both branches pass the same view, so the fragment receives whichever bean type
                // its constructor selected.
                model.fetchAllModeRank(subjectId, new CallbackResponseHandler<AllModeRankBean>(request));
            } else {
                model.fetchMyModeRank(subjectId, new CallbackResponseHandler<MyModeRankBean>(request));
            }
        }
    }
}
