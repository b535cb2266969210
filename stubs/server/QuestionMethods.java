// Part of the stand-in for the app's own server (see StandInServer).
package server;

import java.util.Map;

/**
 * The question bank: subjects, chapters, papers and their questions (issue 7).
 */
public final class QuestionMethods implements Area {

    @Override
    public void register(Map<String, Handler> m) {
    }
}
