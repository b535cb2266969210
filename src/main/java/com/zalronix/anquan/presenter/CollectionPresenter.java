/*
 * Loads the user's collection directory list through CollectionApi.fetchDirectoryList, using the
 * user id given to the constructor. The reply hides loading. A "false" result sets the empty-state
 * helper's placeholder before routing code "100" to onDurationError and other codes to
 * showMessage. Success passes only data.getData() to onSuccess2. Failures and null bodies also
 * show the placeholder on both the helper and the view.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.helper.EmptyStateHelper;
import com.zalronix.anquan.api.CollectionApi;
import com.zalronix.anquan.httpbean.ZYCollection;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.collection.CollectionContract;
import com.zalronix.anquan.view.collection.ICollectionPresenter;
import com.zalronix.anquan.view.collection.ICollectionView;

public class CollectionPresenter implements ICollectionPresenter {
    ICollectionView view;
    CollectionContract model;
    private String userId;
    /**
     * messageView must be non-null, because it is dereferenced without checks on every failure,
     * null body or "false" result.
     */
    private EmptyStateHelper messageView;

    public CollectionPresenter(ICollectionView view, String userId, EmptyStateHelper messageView) {
        this.view = view;
        this.messageView = messageView;
        this.userId = userId;
        this.model = new CollectionApi();
    }

    @Override
    public void loadCollection() {
        view.showLoading();
        model.fetchDirectoryList(userId, new ResponseHandler<ZYCollection>() {
            @Override
            public void onNext(ZYCollection data) {
                view.hideLoading();
                if (data != null) {
                    if ("false".equals(data.getResult())) {
                        // The helper is set before the error-code branch, so the placeholder
                        // appears whichever of the two callbacks runs next.
                        messageView.showMessage("暂无数据");
                        if ("100".equals(data.getErrCode())) {
                            view.onDurationError(data.getErrMsg());
                        } else {
                            view.showMessage(data.getErrMsg());
                        }
                    } else {
                        // Only the payload from getData() is passed on, not the wrapper with its
                        // result and error fields.
                        view.onSuccess2(data.getData());
                    }
                } else {
                    view.showMessage("暂无数据");
                    messageView.showMessage("暂无数据");
                }
            }

            @Override
            public void onError(String msg) {
                messageView.showMessage("暂无数据");
                view.hideLoading();
                view.showMessage(msg);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
