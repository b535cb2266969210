/*
 * Declares the three roles of the sign-in and invite screen. A view shows results, error text and
 * a loading state. A data source performs each request and reports back through a typed
 * ResponseHandler. A presenter has methods that mirror the data source without callbacks; it sits
 * between the other two and turns each data-source reply into calls on the view.
 */
package com.zalronix.anquan.sign;

import android.content.Context;

import com.zalronix.anquan.httpbean.MaiDianEmptyBean;
import com.zalronix.anquan.httpbean.signinvite.ZYAwardDetail;
import com.zalronix.anquan.httpbean.signinvite.ZYGoldNumBean;
import com.zalronix.anquan.httpbean.signinvite.ZYInviteCodeBean;
import com.zalronix.anquan.httpbean.signinvite.ZYInviteDetail;
import com.zalronix.anquan.httpbean.signinvite.ZYSignDetail;
import com.zalronix.anquan.httpbean.signinvite.ZYSignMainInfo;
import com.zalronix.anquan.httpbean.signinvite.ZYUseInviteCodeBean;
import com.zalronix.anquan.httpbean.signinvite.ZYUseSignIn;
import com.zalronix.anquan.network.ResponseHandler;

public class SignContract {

    public interface SignView {

        /**
         * Receives every successful reply, whatever its bean type, as a plain Object, so an
         * implementation has to tell the reply types apart at run time.
         */
        void showResult(Object result);

        void showMessage(String message);

        void onDurationError(String message);

        void showLoading();

        void hideLoading();
    }

    public interface SignDataSource {

        void loadInviteCode(ResponseHandler<ZYInviteCodeBean> handler);

        void useInviteCode(String inviteCode, ResponseHandler<ZYUseInviteCodeBean> handler);

        void loadInviteDetail(ResponseHandler<ZYInviteDetail> handler);

        void loadAwardDetail(ResponseHandler<ZYAwardDetail> handler);

        void signIn(ResponseHandler<ZYUseSignIn> handler);

        void loadSignDetail(ResponseHandler<ZYSignDetail> handler);

        /**
         * Year and month choose which month's sign-in records are requested.
         */
        void loadSignInTimeList(int year, int month, ResponseHandler<ZYSignMainInfo> handler);

        void loadGoldNum(ResponseHandler<ZYGoldNumBean> handler);

        /**
         * The context is needed to read the device details that go into the uploaded log.
         */
        void uploadTrackingLog(Context context, ResponseHandler<MaiDianEmptyBean> handler);
    }

    public interface SignPresenter {

        /**
         * Presenter methods take no handler; each one is expected to report back through the
         * SignView it was built with.
         */
        void loadInviteCode();

        void useInviteCode(String inviteCode);

        void loadInviteDetail();

        void loadAwardDetail();

        void signIn();

        void loadSignDetail();

        void loadSignInTimeList(int year, int month);

        void loadGoldNum();

        void uploadTrackingLog(Context context);
    }

}
