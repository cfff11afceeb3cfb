package com.amazon.kindle.restricted.grok;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Who may see and join a group: anyone, those who are approved, or those who are invited.
 */
public enum GroupPrivacyAccessType {
    PUBLIC("public"),
    RESTRICTED("restricted"),
    PRIVATE("private");

    private final String value;

    GroupPrivacyAccessType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** @return all types, in declaration order, in a new list the caller may change */
    public static List<GroupPrivacyAccessType> returnAllTypes() {
        return new ArrayList<GroupPrivacyAccessType>(Arrays.asList(values()));
    }
}
