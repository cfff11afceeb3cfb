/*
 * Copies the given objects, in order, into a new list and returns an unmodifiable view of it.
 */
package com.selvivo.kindle.ui.fragments;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ScannerFragment$$ExternalSyntheticBackport1 {
    public static List toNonNullUnmodifiableList(Object... array) {
        ArrayList arrayList = new ArrayList(array.length);
        int length = array.length;
        int i = 0;
        while (i < length) {
            Object obj = array[i];
            i++;
            // A null element throws NullPointerException here, so no list is returned.
            arrayList.add(Objects.requireNonNull(obj));
        }
        return Collections.unmodifiableList(arrayList);
    }
}
