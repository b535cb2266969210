/*
 * The model fetches replays by examid through a ResponseHandler. The presenter call takes only a
 * class code and returns nothing, and PlaybackListener carries progress, messages and the loaded
 * ZYRecordingBean.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYRecordingBean;
import com.zalronix.anquan.network.ResponseHandler;

/**
 * 直播回放列表
 */
public class RecordingContract {

    public interface Model {

        void getRecordingPlayback(String examid, ResponseHandler<ZYRecordingBean> handler);
    }

    public interface PlaybackListener {

        void showProgress();

        void hideProgress();

        void showInfo(String message);

        void onRecordingLoaded(ZYRecordingBean bean);
    }

    public interface Presenter {

        void loadRecordings(String classCode);
    }
}
