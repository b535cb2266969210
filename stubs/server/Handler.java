// Part of the stand-in for the app's own server (see StandInServer).
package server;

/**
 * Answers one call. The result is written back as: a {@link Reply} as it is, a String as JSON
 * text, anything else (maps, lists, envelopes) as JSON made by Gson.
 */
public interface Handler {
    Object handle(Call call) throws Exception;
}
