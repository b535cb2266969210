/*
 * Loads two paged lists for an exam from a PaperRecordApi model: collection details and historical
 * test records. Both methods follow the same path. They do nothing when the view is null,
 * otherwise they show loading and recheck the view inside the callback before using it. A "false"
 * result puts the placeholder into the empty-state helper when one is present, and then code "100"
 * goes to onDurationError, code "1004" is still rendered as data, and other codes show the server
 * message. Failures and null bodies also fill the helper.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.PaperRecordApi;
import com.zalronix.anquan.helper.EmptyStateHelper;
import com.zalronix.anquan.httpbean.ZYCollectionDetails;
import com.zalronix.anquan.httpbean.ZYHistoricalTest;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.CollectionDetailsContract;
import com.zalronix.anquan.view.ICollectionDetailsModel;

public class CollectionAndHistoryPresenter implements CollectionDetailsContract.ICollectionDetailsPresenter {
    CollectionDetailsContract.DeleteCallback view;
    ICollectionDetailsModel model;
    /**
     * messageView may be null, and every use below is guarded, so the presenter works without an
     * empty-state helper.
     */
    private EmptyStateHelper messageView;

    public CollectionAndHistoryPresenter(CollectionDetailsContract.DeleteCallback view, EmptyStateHelper messageView) {
        this.view = view;
        this.messageView = messageView;
        this.model = new PaperRecordApi();
    }

    @Override
    public void loadCollectionDetails(String examId, int pageIndex, int pageSize) {
        // With no view the call is a no-op: nothing is requested and no loading is shown.
        if (view != null) {
            view.showLoading();
            model.fetchCollectionDetails(examId, pageIndex, pageSize, new ResponseHandler<ZYCollectionDetails>() {
                @Override
                public void onNext(ZYCollectionDetails data) {
                    // The package-visible view field is read again at reply time, so if it has
                    // become null the result is dropped without any callback.
                    if (view == null) return;
                    view.hideLoading();
                    if (data != null) {
                        if ("false".equals(data.getResult())) {
                            if (messageView != null) {
                                messageView.showMessage("暂无数据");
                            }
                            // For code "1004" the data still reaches showDetails after the helper
                            // was already given the placeholder, so both appear. For example,
                            // result "false" with code "1004" first sets the helper text and then
                            // calls showDetails(data).
                            if ("100".equals(data.getErrCode())) {
                                view.onDurationError(data.getErrMsg());
                            } else if ("1004".equals(data.getErrCode())) {
                                view.showDetails(data);
                            } else {
                                view.showMessage(data.getErrMsg());
                            }
                        } else {
                            view.showDetails(data);
                        }
                    } else {
                        // A null body sets the placeholder on both the helper and the view's
                        // message.
                        if (messageView != null) {
                            messageView.showMessage("暂无数据");
                        }
                        view.showMessage("暂无数据");
                    }
                }

                @Override
                public void onError(String msg) {
                    // A failure fills the helper, hides loading and shows the failure text, all
                    // only when the view is still present.
                    if (view != null) {
                        if (messageView != null) {
                            messageView.showMessage("暂无数据");
                        }
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                }

                @Override
                public Object getTag() {
                    return view;
                }
            });
        }
    }

    @Override
    public void loadHistoricalTest(String examId, int pageIndex, int pageSize) {
        if (view != null) {
            view.showLoading();
            // This mirrors loadCollectionDetails but delivers to showHistoricalTest. Here the
            // null-view check wraps the whole body instead of returning early.
            model.fetchExamRecordList(examId, pageIndex, pageSize, new ResponseHandler<ZYHistoricalTest>() {
                @Override
                public void onNext(ZYHistoricalTest data) {
                    if (view != null) {
                        view.hideLoading();
                        if (data != null) {
                            if ("false".equals(data.getResult())) {
                                if (messageView != null) {
                                    messageView.showMessage("暂无数据");
                                }
                                if ("100".equals(data.getErrCode())) {
                                    view.onDurationError(data.getErrMsg());
                                } else if ("1004".equals(data.getErrCode())) {
                                    view.showHistoricalTest(data);
                                } else {
                                    view.showMessage(data.getErrMsg());
                                }
                            } else {
                                view.showHistoricalTest(data);
                            }
                        } else {
                            if (messageView != null) {
                                messageView.showMessage("暂无数据");
                            }
                            view.showMessage("暂无数据");
                        }
                    }
                }

                @Override
                public void onError(String msg) {
                    if (view != null) {
                        if (messageView != null) {
                            messageView.showMessage("暂无数据");
                        }
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                }

                @Override
                public Object getTag() {
                    return view;
                }
            });
        }
    }
}
