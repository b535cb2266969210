// Part of the stand-in for the app's own server (see StandInServer).
package server;

import java.util.Map;

/**
 * One group of server functions. register puts a handler under each method string it answers
 * (for example "Android.WangXiaoV2.Login"); a key that starts with "/" answers plain GETs whose
 * path starts with it (files, playlists, images).
 */
public interface Area {
    void register(Map<String, Handler> m);
}
