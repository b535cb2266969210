// Part of the stand-in for the app's own server (see StandInServer).
package server;

import java.util.Map;

/**
 * Video lessons: play lines, study time and evaluations (issue 10).
 */
public final class VideoMethods implements Area {

    @Override
    public void register(Map<String, Handler> m) {
    }
}
