package com.gensee.common;

/**
 * Stand-in for the Gensee live SDK's ServiceType (not served on Maven Central): the kind of
 * room to join, named by the value the course data carries ("training", "webcast").
 */
public enum ServiceType {
    WEBCAST("webcast"), TRAINING("training");

    private final String value;

    ServiceType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The type with this value (any case); TRAINING when none matches. */
    public static ServiceType getServiceTypeByValue(String value) {
        for (ServiceType t : values()) {
            if (t.value.equalsIgnoreCase(value)) {
                return t;
            }
        }
        return TRAINING;
    }
}
