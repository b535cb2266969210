/*
 * Fetches playback recordings for a class code through a RecordingPlaybackApi model and gives the
 * ZYRecordingBean to onRecordingLoaded. Progress is shown before the request and hidden first on
 * both success and failure, so the indicator is cleared once either callback runs. Errors go to
 * showInfo.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.ZYRecordingBean;
import com.zalronix.anquan.api.RecordingPlaybackApi;
import com.zalronix.anquan.view.RecordingContract;

public class RecordingPresenter implements RecordingContract.Presenter {
    private RecordingContract.PlaybackListener view;
    private RecordingContract.Model model;

    public RecordingPresenter(RecordingContract.PlaybackListener view) {
        this.view = view;
        model = new RecordingPlaybackApi();
    }

    @Override
    public void loadRecordings(String classCode) {
        view.showProgress();
        model.getRecordingPlayback(classCode, new ResponseHandler<ZYRecordingBean>() {

            @Override
            public void onNext(ZYRecordingBean value) {
                view.hideProgress();
                view.onRecordingLoaded(value);
            }

            @Override
            public void onError(String message) {
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
