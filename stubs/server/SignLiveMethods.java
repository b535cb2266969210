// Part of the stand-in for the app's own server (see StandInServer).
package server;

import java.util.Map;

/**
 * Sign-in, invitations, live classes and their replays (issue 14).
 */
public final class SignLiveMethods implements Area {

    @Override
    public void register(Map<String, Handler> m) {
    }
}
