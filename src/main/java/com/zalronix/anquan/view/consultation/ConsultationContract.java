/*
 * Two model fetches that both need a Context: a paged consultation list by location, page index
 * and page size, all passed as strings, and recommendations by location.
 */
package com.zalronix.anquan.view.consultation;

import android.content.Context;

import com.zalronix.anquan.httpbean.ZYFragmentConsultation;
import com.zalronix.anquan.httpbean.ZYRecommendation;
import com.zalronix.anquan.network.ResponseHandler;

public interface ConsultationContract {

    void fetchConsultationList(Context context, String location, String pageIndex, String pageSize, ResponseHandler<ZYFragmentConsultation> handler);

    void fetchRecommendations(Context context, String location, ResponseHandler<ZYRecommendation> handler);
}
