/*
 * DeleteCallback carries loading, message and duration-error hooks alongside two results,
 * showDetails for a ZYCollectionDetails and showHistoricalTest for a ZYHistoricalTest;
 * ICollectionDetailsPresenter takes an examId, subjectId and paperType for each of its two loads.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYCollectionDetails;
import com.zalronix.anquan.httpbean.ZYHistoricalTest;

/**
 * 收藏的试卷和做题记录：列表页（收藏、做题记录）与CollectionAndHistoryPresenter之间的约定
 */
public class CollectionDetailsContract {

    public interface DeleteCallback {

        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void onDurationError(String message);

        void showDetails(ZYCollectionDetails details);

        void showHistoricalTest(ZYHistoricalTest historicalTest);
    }

    public interface ICollectionDetailsPresenter {

        void loadCollectionDetails(String examId, int subjectId, int paperType);

        void loadHistoricalTest(String examId, int subjectId, int paperType);
    }
}
