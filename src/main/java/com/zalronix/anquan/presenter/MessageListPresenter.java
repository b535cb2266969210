/*
 * Loads message and notice lists through a MessageNoticeApi model and marks a message as read. The
 * three load methods share one rule for the reply. A null reply shows a fixed info text and puts
 * statusView into its empty state. A reply whose result is "false" logs out on error code "100",
 * is treated like success on "1004", and otherwise shows its error message; any other result
 * counts as success. The MultipleStatusView given at construction is kept for the presenter's life
 * and is touched only on null replies and some failures.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.MessageNewListBean;
import com.zalronix.anquan.httpbean.ZYMessageList;
import com.zalronix.anquan.api.MessageNoticeApi;
import com.zalronix.anquan.view.MessageListContract;
import com.zalronix.anquan.view.MessageNoticeContract;

public class MessageListPresenter implements MessageListContract.Presenter {
    MessageListContract.View view;
    MessageNoticeContract.Presenter model;
    private  final MultipleStatusView statusView;

    public MessageListPresenter(MessageListContract.View view, MultipleStatusView statusView) {
        this.view = view;
        this.statusView=statusView;
        model = new MessageNoticeApi();
    }

    @Override
    public void loadMessageList() {
        this.view.showProgress();
        this.model.getMessageList(new ResponseHandler<ZYMessageList>() {
            @Override
            public void onNext(ZYMessageList value) {
                view.hideProgress();
                // The result check comes before the error code check, so error code "100" with a
                // result other than "false" is still shown as data; for example, result "true"
                // with errCode "100" reaches showData.
                if (null != value) {
                    if ("false".equals(value.getResult())) {
                        if ("100".equals(value.getErrCode())) {
                            view.exitLogin(value.getErrMsg());
                        } else if ("1004".equals(value.getErrCode())) {
                            view.showData(value.getData());
                        } else {
                            view.showInfo(value.getErrMsg());
                        }
                    } else {
                        view.showData(value.getData());
                    }
                } else {
                    view.showInfo("暂无数据");
                    statusView.showEmpty();
                }
            }

            @Override
            public void onError(String message) {
                // A failed request empties the status view before hiding progress and showing the
                // message.
                statusView.showEmpty();
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    /**
     * Same result rule as loadMessageList, but the whole bean goes to showNewMessageList. The
     * type, page index and page size are passed to the model in that order.
     */
    @Override
    public void loadNewMessages(int type, int pageIndex, int pageSize) {
        this.view.showProgress();
        this.model.getNoticeListPaged(type,pageIndex,pageSize,new ResponseHandler<MessageNewListBean>() {
            @Override
            public void onNext(MessageNewListBean value) {
                view.hideProgress();
                // A reply with result "false" and error code "1004" still goes whole to
                // showNewMessageList, so the view reads its content from the bean itself.
                if (null != value) {
                    if ("false".equals(value.getResult())) {
                        if ("100".equals(value.getErrCode())) {
                            view.exitLogin(value.getErrMsg());
                        } else if ("1004".equals(value.getErrCode())) {
                            view.showNewMessageList(value);
                        } else {
                            view.showInfo(value.getErrMsg());
                        }
                    } else {
                        view.showNewMessageList(value);
                    }
                } else {
                    view.showInfo("暂无数据");
                    statusView.showEmpty();
                }
            }

            @Override
            public void onError(String message) {
                statusView.showEmpty();
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    @Override
    public void markRead(String jianLiAuthKey) {
        // Marking read shows no progress and reports nothing on failure or on a "false" result;
        // only a non-null reply with any other result calls onMessageUpdated(0).
        this.model.getInsertMessage(jianLiAuthKey, new ResponseHandler<EmptyBean>() {

            @Override
            public void onNext(EmptyBean value) {
                if (null != value) {
                    if (!"false".equals(value.getResult())) {
                        view.onMessageUpdated(0);
                    }
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    @Override
    public void loadMessagesByType(int TipType) {
        this.view.showProgress();
        this.model.getNoticeList(TipType, new ResponseHandler<MessageNewListBean>() {

            @Override
            public void onNext(MessageNewListBean value) {
                view.hideProgress();
                if (null != value) {
                    if ("false".equals(value.getResult())) {
                        if ("100".equals(value.getErrCode())) {
                            view.exitLogin(value.getErrMsg());
                        } else if ("1004".equals(value.getErrCode())) {
                            view.onMessageUpdated(1);
                        } else {
                            view.showInfo(value.getErrMsg());
                        }
                    } else {
                        view.onMessageUpdated(1);
                    }
                } else {
                    view.showInfo("暂无数据");
                    statusView.showEmpty();
                }
            }

            @Override
            public void onError(String message) {
                // On failure only the progress is hidden; no message is shown and statusView is
                // left as it is.
                view.hideProgress();
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
