package com.zalronix.anquan.presenter.video;

import com.zalronix.anquan.api.AddFavoriteApi;
import com.zalronix.anquan.e.video.FavoriteCallbacks.FavoriteRequester;
import com.zalronix.anquan.e.video.FavoriteCallbacks.FavoriteView;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.httpbean.video.ZYShouCan;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.AddFavoriteContract;

/**
 * Favourites the playing lesson through AddShouCang (TableType "KeCheng", RelationId the lesson
 * id). The server keeps one favourite per user and lesson, so the same call for a lesson already
 * kept cancels it. onEmpty and onRetry bracket each request, as in LessonLearntPresenter.
 */
public class FavoritePresenter implements FavoriteRequester {
    private static final String LESSON_TABLE = "KeCheng";
    private FavoriteView view;
    private AddFavoriteContract.IAddFavoriteModel model;

    public FavoritePresenter(FavoriteView view) {
        this.view = view;
        model = new AddFavoriteApi();
    }

    /**
     * The subject goes as FenLei; the stage is not sent.
     */
    @Override
    public void addFavorite(int courseId, int subjectId, int stageId) {
        submit(String.valueOf(subjectId), courseId, true);
    }

    @Override
    public void cancelFavorite(int courseId) {
        submit("", courseId, false);
    }

    private void submit(String fenlei, int courseId, final boolean add) {
        view.onEmpty();
        model.addFavorite(fenlei, String.valueOf(courseId), LESSON_TABLE, new ResponseHandler<ZYAddressDelete>() {
            @Override
            public void onNext(ZYAddressDelete data) {
                view.onRetry();
                // AddShouCang answers ZYShouCan: an added favourite carries its id in ResultData.
                if ("100".equals(data.getErrCode())) {
                    view.showDetailError(data.getErrMsg());
                } else if (!"true".equals(data.getResult())) {
                    view.showError(data.getErrMsg());
                } else if (add) {
                    view.showFavorite((ZYShouCan) data);
                } else {
                    view.showFavoriteUpdate((ZYShouCan) data);
                }
            }

            @Override
            public void onError(String message) {
                view.onRetry();
                view.showError(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
