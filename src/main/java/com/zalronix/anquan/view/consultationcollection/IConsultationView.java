/*
 * Consultation list callbacks; onSuccess2 receives only the DataBean list, not the whole
 * ZYConsultation bean.
 */
package com.zalronix.anquan.view.consultationcollection;

import com.zalronix.anquan.httpbean.ZYConsultation;

import java.util.List;

public interface IConsultationView {

    void showLoading();

    void hideLoading();

    void onDurationError(String message);

    void showMessage(String message);

    void onSuccess2(List<ZYConsultation.DataBean> list);
}
