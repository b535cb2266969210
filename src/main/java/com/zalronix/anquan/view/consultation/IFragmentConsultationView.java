/*
 * Both list callbacks take ZYConsultation.DataBean lists, while the model answers with
 * ZYFragmentConsultation and ZYRecommendation, so the presenter has to convert between them.
 */
package com.zalronix.anquan.view.consultation;

import com.zalronix.anquan.httpbean.ZYConsultation;

import java.util.List;

public interface IFragmentConsultationView {

    void showLoading();

    void hideLoading();

    void onDurationError(String message);

    void showMessage(String message);

    void onSuccess2(List<ZYConsultation.DataBean> list);

    void onRecommendationSuccess(List<ZYConsultation.DataBean> list);
}
