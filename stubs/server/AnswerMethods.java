// Part of the stand-in for the app's own server (see StandInServer).
package server;

import java.util.Map;

/**
 * Answers: submitted papers, scores, reports, the error book and favourites (issue 8).
 */
public final class AnswerMethods implements Area {

    @Override
    public void register(Map<String, Handler> m) {
    }
}
