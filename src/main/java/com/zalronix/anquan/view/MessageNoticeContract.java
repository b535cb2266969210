/*
 * Four calls, each answered through its own ResponseHandler: the message list as ZYMessageList, a
 * page of notices by type, pageIndex and pageSize, notices by an int objects, both as
 * MessageNewListBean, and getInsertMessage for a tableId as EmptyBean.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.MessageNewListBean;
import com.zalronix.anquan.httpbean.ZYMessageList;
import com.zalronix.anquan.network.ResponseHandler;

public class MessageNoticeContract {

    public interface Presenter {

        void getMessageList(ResponseHandler<ZYMessageList> handler);

        void getNoticeListPaged(int type, int pageIndex, int pageSize, ResponseHandler<MessageNewListBean> handler);

        void getInsertMessage(String tableId, ResponseHandler<EmptyBean> handler);

        void getNoticeList(int objects, ResponseHandler<MessageNewListBean> handler);
    }
}
