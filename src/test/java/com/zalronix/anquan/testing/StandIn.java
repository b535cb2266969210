package com.zalronix.anquan.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalronix.anquan.api.LoginApi;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.network.WeakDisposableRegistry;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import server.StandInServer;

/** Test helper: the stand-in server and waiting for answers. */
public final class StandIn {

    /** The longest wait for the server or an answer, in milliseconds. */
    public static final long WAIT = 60_000;

    private StandIn() {
    }

    /**
     * Starts the stand-in server (once per JVM) and puts its data back to the seed data; lets
     * Butterknife clicks through again (see enableClicks).
     */
    public static void fresh() {
        StandInServer.start();
        // The previous test's requests are dropped, so no answer of theirs reaches this test: after
        // the reset their old login would be refused, and that refusal would log this test out.
        // The server finishes them before the reset.
        WeakDisposableRegistry.getInstance().clearAll();
        long end = System.currentTimeMillis() + WAIT;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            pause(20);
        } while (!StandInServer.quiet(200) && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        StandInServer.reset();
        enableClicks();
    }

    /**
     * Butterknife's @OnClick listeners drop a click while their static "enabled" flag waits for a
     * main-looper post; a test that ended before that post ran leaves it false. Sets it back.
     */
    public static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The seeded account of stubs/server/data/accounts.json. */
    public static final String MOBILE = "13800000001";
    public static final String PASSWORD = "123456";

    /**
     * Logs the seeded account in through LoginApi and keeps its UserGroupId and AuthKey in
     * UserPrefs, as the login screen does, so later calls are made as that user.
     */
    public static void logIn() {
        final ZYLoginBean[] answer = new ZYLoginBean[1];
        new LoginApi().login(RuntimeEnvironment.getApplication(), MOBILE, PASSWORD, "", "9", new ResponseHandler<ZYLoginBean>() {
            @Override
            public Object getTag() {
                return answer;
            }

            @Override
            public void onNext(ZYLoginBean bean) {
                answer[0] = bean;
            }

            @Override
            public void onError(String errorMsg) {
                throw new AssertionError(errorMsg);
            }
        });
        idleUntil(() -> answer[0] != null);
        UserPrefs.setUserGroupId(answer[0].getResultData().getUserGroupId());
        UserPrefs.setAuthKey(answer[0].getResultData().getAuthKey());
    }

    /**
     * Runs the main looper until done is true: requests run on background threads and post their
     * answers to the main looper. Fails after a minute, which a busy machine stays well within.
     */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + WAIT;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within " + WAIT / 1000 + " s");
            }
            pause(10);
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
