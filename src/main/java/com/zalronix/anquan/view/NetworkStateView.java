package com.zalronix.anquan.view;

import android.content.Context;

import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.network.ResponseHandler;

/**
 * Contract of the free-trial player: the view reacts to network changes and to a failed study-time
 * upload; the model uploads study time and online play progress.
 */
public class NetworkStateView {

    public interface NetworkStateListener {

        void onWifiConnected();

        void onMobileNetwork();

        void onNetworkDisconnected();

        void onNoNetwork();

        void onTimeUploadFailed(ZYAddressDelete bean);
    }

    public interface StudyTimeApi {

        void recordStudyTime(Context context, String studyTime, ResponseHandler<ZYAddressDelete> handler);

        void reportPlayOnline(String courseId, int duration, int position, int lessonId, ResponseHandler<EmptyBean> handler);
    }
}
