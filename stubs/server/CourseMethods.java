// Part of the stand-in for the app's own server (see StandInServer).
package server;

import java.util.Map;

/**
 * Courses: packages, lessons and course lists (issue 9).
 */
public final class CourseMethods implements Area {

    @Override
    public void register(Map<String, Handler> m) {
    }
}
