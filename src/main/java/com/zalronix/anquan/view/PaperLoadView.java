/*
 * Pairs a presenter call that fetches a paper for a subject id through a ResponseHandler with a
 * listener that shows progress, messages and the loaded ZYKaoDianPaperBean.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.network.ResponseHandler;

/**
 * 智能组卷：按科目组一张试卷，试卷详情页显示它。
 */
public class PaperLoadView {

    public interface PaperLoadListener {

        void showProgress();

        void hideProgress();

        void showInfo(String message);

        void onKaoDianPaperLoaded(ZYKaoDianPaperBean bean);
    }

    public interface Presenter {

        void getIntelligentPaper(String subjectId, ResponseHandler<ZYKaoDianPaperBean> handler);
    }
}
