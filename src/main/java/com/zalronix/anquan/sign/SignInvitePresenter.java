/*
 * Connects a SignView to a SignInviteModel. Each presenter method shows the loading state, starts
 * the matching model request, and passes a handler that hides loading and then sends either the
 * reply to showResult or the error text to showMessage. The model delivers replies on the main
 * thread, so these handlers call the view directly. The tracking upload is the exception: it shows
 * no loading state and ignores both outcomes.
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

public class SignInvitePresenter implements SignContract.SignPresenter {

    /**
     * Captured by every handler below and also returned as each handler's tag.
     */
    SignContract.SignView view;
    SignInviteModel model;

    public SignInvitePresenter(SignContract.SignView view) {
        this.view = view;
        // The presenter builds its own model, so a different data source cannot be passed in from
        // outside.
        model = new SignInviteModel();
    }

    @Override
    public void loadInviteCode() {
        view.showLoading();
        model.loadInviteCode(new ResponseHandler<ZYInviteCodeBean>() {

            @Override
            public void onNext(ZYInviteCodeBean zyInviteCodeBean) {
                // Loading is hidden before the result or message is shown, on both the success and
                // the error path, so the view leaves the loading state after any reply.
                view.hideLoading();
                view.showResult(zyInviteCodeBean);
            }

            @Override
            public void onError(String message) {
                view.hideLoading();
                view.showMessage(message);
            }

            @Override
            public Object getTag() {
                // Every handler in this class returns the same view object as its tag, so all
                // requests from one presenter share one tag.
                return view;
            }
        });
    }

    @Override
    public void useInviteCode(String inviteCode) {
        // The invite code is forwarded to the model unchanged.
        view.showLoading();
        model.useInviteCode(inviteCode, new ResponseHandler<ZYUseInviteCodeBean>() {

            @Override
            public void onNext(ZYUseInviteCodeBean zyUseInviteCodeBean) {
                view.hideLoading();
                view.showResult(zyUseInviteCodeBean);
            }

            @Override
            public void onError(String message) {
                view.hideLoading();
                view.showMessage(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    @Override
    public void loadInviteDetail() {
        view.showLoading();
        model.loadInviteDetail(new ResponseHandler<ZYInviteDetail>() {

            @Override
            public void onNext(ZYInviteDetail zyInviteDetail) {
                view.hideLoading();
                view.showResult(zyInviteDetail);
            }

            @Override
            public void onError(String message) {
                view.hideLoading();
                view.showMessage(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    @Override
    public void loadAwardDetail() {
        view.showLoading();
        model.loadAwardDetail(new ResponseHandler<ZYAwardDetail>() {

            @Override
            public void onNext(ZYAwardDetail zyAwardDetail) {
                view.hideLoading();
                view.showResult(zyAwardDetail);
            }

            @Override
            public void onError(String message) {
                view.hideLoading();
                view.showMessage(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    @Override
    public void signIn() {
        view.showLoading();
        model.signIn(new ResponseHandler<ZYUseSignIn>() {

            @Override
            public void onNext(ZYUseSignIn zyUseSignIn) {
                view.hideLoading();
                // A sign-in reply goes through the same showResult as the read requests, so the
                // view receives a ZYUseSignIn there and has to tell it apart by type.
                view.showResult(zyUseSignIn);
            }

            @Override
            public void onError(String message) {
                view.hideLoading();
                view.showMessage(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    @Override
    public void loadSignDetail() {
        view.showLoading();
        model.loadSignDetail(new ResponseHandler<ZYSignDetail>() {

            @Override
            public void onNext(ZYSignDetail zySignDetail) {
                view.hideLoading();
                view.showResult(zySignDetail);
            }

            @Override
            public void onError(String message) {
                view.hideLoading();
                view.showMessage(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    @Override
    public void loadSignInTimeList(int year, int month) {
        view.showLoading();
        // Year and month go straight to the model, which adds them to the request payload.
        model.loadSignInTimeList(year, month, new ResponseHandler<ZYSignMainInfo>() {

            @Override
            public void onNext(ZYSignMainInfo zySignMainInfo) {
                view.hideLoading();
                view.showResult(zySignMainInfo);
            }

            @Override
            public void onError(String message) {
                view.hideLoading();
                view.showMessage(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    @Override
    public void loadGoldNum() {
        view.showLoading();
        model.loadGoldNum(new ResponseHandler<ZYGoldNumBean>() {

            @Override
            public void onNext(ZYGoldNumBean zyGoldNumBean) {
                view.hideLoading();
                view.showResult(zyGoldNumBean);
            }

            @Override
            public void onError(String message) {
                view.hideLoading();
                view.showMessage(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    @Override
    public void uploadTrackingLog(Context context) {
        // No showLoading is called here, and the empty callbacks mean neither the success nor the
        // failure of the upload reaches the view.
        model.uploadTrackingLog(context, new ResponseHandler<MaiDianEmptyBean>() {
            @Override
            public void onNext(MaiDianEmptyBean o) {

            }

            @Override
            public void onError(String message) {

            }

            // Still returns the view as the tag, the same as the other handlers.
            @Override
            public Object getTag() {
                return view;
            }
        });
    }

}
