package com.selvivo.util;

/**
 * A person's gender as the API gives it ("male", "female"); anything else is UNKNOWN.
 */
public enum Gender {
    MALE,
    FEMALE,
    UNKNOWN;

    public static Gender getInstance(String value) {
        if (value != null) {
            String v = value.trim();
            if (v.equalsIgnoreCase("male") || v.equalsIgnoreCase("m")) {
                return MALE;
            }
            if (v.equalsIgnoreCase("female") || v.equalsIgnoreCase("f")) {
                return FEMALE;
            }
        }
        return UNKNOWN;
    }
}
