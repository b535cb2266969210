package com.gensee.routine;

/**
 * Stand-in for the Gensee live SDK's UserInfo (not served on Maven Central): one person in the
 * room.
 */
public class UserInfo {
    private final long id;
    private final String name;

    public UserInfo(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
