/*
 * A paged load by directory id and page index, and a recommendation load; each takes an
 * EmptyStateHelper along with it.
 */
package com.zalronix.anquan.view.consultation;

import com.zalronix.anquan.helper.EmptyStateHelper;

public interface IFragmentConsultationPresenter {

    void loadFragmentConsultation(String directoryId, String pageIndex, EmptyStateHelper messageView);

    void loadRecommendation(EmptyStateHelper messageView);
}
