/*
 * Carries one boolean, set in the constructor and never changed afterwards.
 */
package com.zalronix.anquan.httpbean.event;

public class NavigationBarEvent {
    private boolean show;

    public NavigationBarEvent(boolean show) {
        this.show = show;
    }
}
