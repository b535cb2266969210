/*
 * Registration and password reset split into view, presenter and model. The presenter takes the
 * form values, and the model takes the same values plus a ZYRegisterBean handler; the listener
 * gets progress, messages and the result.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYRegisterBean;
import com.zalronix.anquan.network.ResponseHandler;

public class RegisterContract {

    /**
     * Register and reset-password both answer through onRegisterResult; the view tells them apart
     * by its own mode.
     */
    public interface RegisterListener {

        void showProgress();

        void hideProgress();

        void showInfo(String message);

        void onRegisterResult(ZYRegisterBean bean);

        void onEmptyPairCallback(Object callback, Object callback2);
    }

    public interface Presenter {

        void register(String mobile, String code, String password, String loginTypeId, String modal, String deviceId, String likeClass, String channel);

        void resetPassword(String mobile, String code, String password);
    }

    public interface Model {

        /**
         * Same parameters in the same order as Presenter.register, with the handler last; a field
         * added to one list has to be added to the other.
         */
        void register(String mobile, String code, String password, String loginTypeId, String modal, String deviceId, String likeClass, String channel, ResponseHandler<ZYRegisterBean> handler);

        /**
         * Answers with ZYRegisterBean just like register, so one handler type serves both calls.
         */
        void resetPassword(String mobile, String code, String password, ResponseHandler<ZYRegisterBean> handler);
    }
}
