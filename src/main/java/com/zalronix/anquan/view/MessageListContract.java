/*
 * View gets progress, exitLogin, message and data hooks, the new-message list as
 * MessageNewListBean and an updated count; Presenter loads the whole list, a typed page, one
 * type's messages, or marks one read by jianLiAuthKey.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.MessageNewListBean;

public class MessageListContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void exitLogin(String message);

        void showData(Object data);

        void showInfo(String message);

        void showNewMessageList(MessageNewListBean bean);

        void onMessageUpdated(int count);
    }

    public interface Presenter {

        void loadMessageList();

        void loadNewMessages(int type, int pageIndex, int pageSize);

        void markRead(String jianLiAuthKey);

        void loadMessagesByType(int TipType);
    }
}
