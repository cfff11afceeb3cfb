/*
 * Wraps one non-null item in a read-only list; a null item throws NullPointerException.
 */
package com.selvivo.kindle.ui.fragments;

import java.util.List;

public abstract class SingletonLists {
    public static List singletonList(Object item) {
        return ImmutableLists.unmodifiableListOf(new Object[]{item});
    }
}
