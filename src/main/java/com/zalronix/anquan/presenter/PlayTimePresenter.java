/*
 * Uploads a stored study time string through StudyTimeRequest without showing progress. The whole
 * response bean goes to the listener. Network errors are not passed on.
 */
package com.zalronix.anquan.presenter;

import android.content.Context;

import com.zalronix.anquan.api.StudyTimeRequest;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.NetworkStateView;

/**
 * 学习时长上传: sends the stored study time; the answer goes to the view, which reports a failed
 * upload.
 */
public class PlayTimePresenter {
    private NetworkStateView.NetworkStateListener view;
    private NetworkStateView.StudyTimeApi model;
    /**
     * Kept only to be passed to recordStudyTime along with each upload.
     */
    private Context context;

    public PlayTimePresenter(NetworkStateView.NetworkStateListener view, Context context) {
        this.view = view;
        this.context = context;
        model = new StudyTimeRequest();
    }

    public void uploadPlayTime(String playTime) {
        model.recordStudyTime(context, playTime, new ResponseHandler<ZYAddressDelete>() {
            @Override
            public void onNext(ZYAddressDelete bean) {
                // Every response bean reaches onTimeUploadFailed whatever its Result, null
                // included, so the listener must inspect it.
                view.onTimeUploadFailed(bean);
            }

            // Nothing reaches the view on a network error.
            @Override
            public void onError(String message) {
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
