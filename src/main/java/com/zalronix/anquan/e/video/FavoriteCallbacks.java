/*
 * Declares favorite contracts split by role. A listener loads either the favorite list or one
 * course's state through response handlers, a requester adds or cancels by course id, and a view
 * renders the results.
 */
package com.zalronix.anquan.e.video;

import com.zalronix.anquan.httpbean.video.ZYShouCan;
import com.zalronix.anquan.network.ResponseHandler;

public class FavoriteCallbacks {

    /**
     * List results and update results have separate show methods, and list errors and detail
     * errors are also kept apart.
     */
    public interface FavoriteView {
        void showFavorite(ZYShouCan bean);

        void showFavoriteUpdate(ZYShouCan bean);

        void onEmpty();

        void onRetry();

        void showError(String message);

        void showDetailError(String message);
    }

    public interface FavoriteListener {
        void loadFavorites(int subjectId, int stageId, int userId,
                ResponseHandler<ZYShouCan> responseHandler);

        void loadFavoriteState(int courseId, ResponseHandler<ZYShouCan> responseHandler);
    }

    public interface FavoriteRequester {
        void addFavorite(int courseId, int subjectId, int stageId);
        void cancelFavorite(int courseId);
    }

}
