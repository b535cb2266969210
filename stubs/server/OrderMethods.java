// Part of the stand-in for the app's own server (see StandInServer).
package server;

import java.util.Map;

/**
 * Orders, coupons and payment (issue 12).
 */
public final class OrderMethods implements Area {

    @Override
    public void register(Map<String, Handler> m) {
    }
}
