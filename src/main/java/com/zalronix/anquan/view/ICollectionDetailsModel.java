/*
 * Two model fetches with the same directoryType, subjectId and type arguments: collection details
 * as ZYCollectionDetails and the exam record list as ZYHistoricalTest.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYCollectionDetails;
import com.zalronix.anquan.httpbean.ZYHistoricalTest;
import com.zalronix.anquan.network.ResponseHandler;

public interface ICollectionDetailsModel {

    void fetchCollectionDetails(String directoryType, int subjectId, int type, ResponseHandler<ZYCollectionDetails> handler);

    void fetchExamRecordList(String directoryType, int subjectId, int type, ResponseHandler<ZYHistoricalTest> handler);
}
