/*
 * Declares the call that checks a message's read state by messageId, answered as ZYIsTranslate.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYIsTranslate;
import com.zalronix.anquan.network.ResponseHandler;

public class MessageReadContract {

    public interface Presenter {

        void checkMessageRead(String messageId, ResponseHandler<ZYIsTranslate> handler);
    }
}
