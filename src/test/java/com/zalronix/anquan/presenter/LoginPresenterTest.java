package com.zalronix.anquan.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.httpbean.ZYSFLogin;
import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;
import com.zalronix.anquan.testing.StandIn;
import com.zalronix.anquan.view.LoginContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /**
     * JUnit makes a new instance for each test, so each test starts with a fresh View.
     */
    private final View view = new View();

    @Before
    public void server() {
        StandIn.fresh();
    }

    @Test
    public void goodPasswordLogsIn() {
        new LoginPresenter(view).login(RuntimeEnvironment.getApplication(), "13800000001", "123456", "brand", "9");
        StandIn.idleUntil(() -> view.result != null);
        assertEquals("true", view.result.getResult());
        assertEquals("10001", view.result.getResultData().getUserGroupId());
        assertEquals(3, view.result.getResultData().getLoginCount());
        assertFalse(view.result.getResultData().getAuthKey().isEmpty());
        // "+-" means one showProgress and then one hideProgress, in that order.
        assertEquals("+-", view.progress);
    }

    @Test
    public void wrongPasswordGetsTheServersMessage() {
        new LoginPresenter(view).login(RuntimeEnvironment.getApplication(), "13800000001", "654321", "brand", "9");
        StandIn.idleUntil(() -> view.result != null);
        assertEquals("false", view.result.getResult());
        // A refused login still arrives as a bean, carrying the server's message.
        assertEquals("用户名或密码错误", view.result.getErrMsg());
        // The error reaches the View only through the bean; showInfo is not called.
        assertNull(view.info);
    }

    static class View implements LoginContract.SendCodeListener {
        ZYLoginBean result;
        String info;
        /**
         * Starts empty, so the trace holds exactly the calls that were made.
         */
        String progress = "";

        @Override
        public void showProgress() {
            progress += "+";
        }

        @Override
        public void hideProgress() {
            progress += "-";
        }

        @Override
        public void showInfo(String message) {
            info = message;
        }

        @Override
        public void onLoginResult(ZYLoginBean bean) {
            result = bean;
        }

        @Override
        public void onSmsCodeSent(ZYZhaoHuiPassword bean) {
        }

        @Override
        public void onThirdPartyLoginResult(ZYSFLogin bean) {
        }
    }
}
