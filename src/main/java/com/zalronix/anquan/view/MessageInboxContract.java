/*
 * Declares the call that loads the message inbox, answered as ZYMessageList.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYMessageList;
import com.zalronix.anquan.network.ResponseHandler;

public class MessageInboxContract {

    public interface Presenter {

        void getMessageInbox(ResponseHandler<ZYMessageList> handler);
    }
}
