/*
 * Collection screen callbacks; onSuccess2 gets only the DataBean list of ZYCollection, so the
 * caller unwraps the bean before calling it.
 */
package com.zalronix.anquan.view.collection;

import com.zalronix.anquan.httpbean.ZYCollection;

import java.util.List;

public interface ICollectionView {

    void showLoading();

    void hideLoading();

    void onDurationError(String message);

    void showMessage(String message);

    void onSuccess2(List<ZYCollection.DataBean> columns);
}
