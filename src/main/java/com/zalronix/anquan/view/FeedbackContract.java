/*
 * Declares the model call that submits feedback text, answered as ZYAddFeedBack.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYAddFeedBack;
import com.zalronix.anquan.network.ResponseHandler;

public class FeedbackContract {

    public interface IFeedbackModel {

        void submitFeedback(String contentYjj, ResponseHandler<ZYAddFeedBack> responseHandler);
    }
}
