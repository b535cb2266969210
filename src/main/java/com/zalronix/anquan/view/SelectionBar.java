/*
 * The service fetches the whole ZYConsultationHistroy through a handler, but the listener receives
 * only its DataBean list. The code that joins them has to unwrap the bean and route login and info
 * messages.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYConsultationHistroy;
import com.zalronix.anquan.network.ResponseHandler;

import java.util.List;

/**
 * 资讯浏览记录
 */
public class SelectionBar {

    public interface ConsultationHistoryService {

        void getConsultationHistory(ResponseHandler<ZYConsultationHistroy> listener);
    }

    public interface SelectionListener {

        void showLoading();

        void hideLoading();

        void exitLogin(String message);

        void showInfo(String message);

        void onHistoryLoaded(List<ZYConsultationHistroy.DataBean> data);
    }
}
