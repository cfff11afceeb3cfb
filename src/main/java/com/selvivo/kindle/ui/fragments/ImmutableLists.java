/*
 * Copies an array into a fixed-size, read-only list and rejects null elements with
 * NullPointerException. Later changes to the array do not affect the list.
 */
package com.selvivo.kindle.ui.fragments;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class ImmutableLists {
    public static List unmodifiableListOf(Object[] array) {
        ArrayList list = new ArrayList<>(array.length);
        for (Object e : array) {
            Objects.requireNonNull(e);
            list.add(e);
        }
        return Collections.unmodifiableList(list);
    }
}
