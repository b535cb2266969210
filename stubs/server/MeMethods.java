// Part of the stand-in for the app's own server (see StandInServer).
package server;

import java.util.Map;

/**
 * The my page: personal data, settings, feedback and messages (issue 13).
 */
public final class MeMethods implements Area {

    @Override
    public void register(Map<String, Handler> m) {
    }
}
