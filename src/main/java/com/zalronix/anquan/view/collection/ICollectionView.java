package com.zalronix.anquan.view.collection;

public interface ICollectionView {

    void showLoading();

    void hideLoading();

    void onDurationError(String message);

    void showMessage(String message);

    void onSuccess2(Object data);
}
