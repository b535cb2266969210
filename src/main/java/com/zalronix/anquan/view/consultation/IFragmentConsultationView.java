package com.zalronix.anquan.view.consultation;

public interface IFragmentConsultationView {

    void showLoading();

    void hideLoading();

    void onDurationError(String message);

    void showMessage(String message);

    void onSuccess2(Object data);

    void onRecommendationSuccess(Object data);
}
