package com.zalronix.anquan.testing;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import server.StandInServer;

/**
 * Robolectric plugin (META-INF/services): before each test sets up its main looper, the requests
 * of the previous test still on their way to the stand-in server finish, so that their answers
 * land in the old looper queue, which the set-up clears, and not among the next test's messages.
 */
public class QuietServer implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        if (StandInServer.address() == null) {
            return;
        }
        long end = System.currentTimeMillis() + StandIn.WAIT;
        while (!StandInServer.quiet(200) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
