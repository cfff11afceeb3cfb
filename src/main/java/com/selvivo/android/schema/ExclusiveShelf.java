/*
 * Maps the three exclusive shelves to their hyphenated string names and back, using a lookup table
 * filled once when the enum class loads.
 */
package com.selvivo.android.schema;

import java.util.HashMap;
import java.util.Map;

/** Exclusive (standard) shelves in Goodreads. */
public enum ExclusiveShelf {
    READ("read"),
    TO_READ("to-read"),
    CURRENTLY_READING("currently-reading");

    private final String stringRepresentation;
    private static final Map<String, ExclusiveShelf> STRING_REP =
        new HashMap<String, ExclusiveShelf>(ExclusiveShelf.values().length);

    static {
        for (ExclusiveShelf updateType : ExclusiveShelf.values()) {
            STRING_REP.put(updateType.getStringRepresentation(), updateType);
        }
    }

    private ExclusiveShelf(String stringRepresentation) {
        this.stringRepresentation = stringRepresentation;
    }

    public String getStringRepresentation() {
        return stringRepresentation;
    }

    @Override
    public String toString() {
        return stringRepresentation;
    }

    /**
     * Exact match only: "to-read" gives TO_READ, while "to_read" or any unknown name returns null.
     */
    public static ExclusiveShelf fromStringRepresentation(String rep) {
        return STRING_REP.get(rep);
    }
}
