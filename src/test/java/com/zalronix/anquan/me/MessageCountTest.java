package com.zalronix.anquan.me;

import static org.junit.Assert.assertEquals;

import com.zalronix.anquan.api.MsgCountApi;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.httpbean.MessageNewListBean;
import com.zalronix.anquan.httpbean.MsgCountBean;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.network.ResultCallback;
import com.zalronix.anquan.presenter.MessageListPresenter;
import com.zalronix.anquan.testing.StandIn;
import com.zalronix.anquan.view.MessageListContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J66: the unread count comes from the server and drops once a notice is marked read.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCountTest {

    private MsgCountBean count;
    private Integer updated;

    @Before
    public void logIn() {
        StandIn.fresh();
        StandIn.logIn();
    }

    @Test
    public void unreadCountFromServer() {
        assertEquals(3, fetchCount());

        new MessageListPresenter(new View(), new MultipleStatusView(RuntimeEnvironment.getApplication())).markRead("8001");
        StandIn.idleUntil(() -> updated != null);
        assertEquals(2, fetchCount());
    }

    private int fetchCount() {
        count = null;
        new MsgCountApi().fetchMsgCount(new CallbackResponseHandler<>(new Callback()));
        StandIn.idleUntil(() -> count != null);
        return count.getData();
    }

    class Callback implements ResultCallback<MsgCountBean> {
        @Override
        public void onSuccess2(MsgCountBean obj) {
            count = obj;
        }

        @Override
        public void onSuccessWithTag(Object tag, MsgCountBean obj) {
        }

        @Override
        public void showMessage(String message) {
            throw new AssertionError(message);
        }

        @Override
        public void onMessage2(String message) {
            throw new AssertionError(message);
        }

        @Override
        public void onDurationError(String errorMsg) {
            throw new AssertionError(errorMsg);
        }

        @Override
        public void showToast(int resId) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    }

    class View implements MessageListContract.View {
        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void exitLogin(String message) {
        }

        @Override
        public void showData(Object data) {
        }

        @Override
        public void showInfo(String message) {
        }

        @Override
        public void showNewMessageList(MessageNewListBean bean) {
        }

        @Override
        public void onMessageUpdated(int count) {
            updated = count;
        }
    }
}
