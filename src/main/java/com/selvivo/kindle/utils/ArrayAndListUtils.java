package com.selvivo.kindle.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A Utility class for Arrays and Lists.
 */
public class ArrayAndListUtils {

    /**
     * Create a List for elements from a given array. Operation is performed O(n) times where
     * n is the length of the array.If array is null, returns null.
     * @param elements array containing elements.
     * @param <T> type of elements in the array
     * @return  list containing the elements from the array.
     */
    public static <T> List<T> createList(@Nullable T[] elements) {
        // A null array gives back null, not an empty list, so callers need to check for null.
        if (elements == null) {
            return null;
        }

        List<T> list = new ArrayList<T>();
        // The returned list is a new ArrayList that can be changed; changing it does not affect
        // the array.
        Collections.addAll(list, elements);
        return list;
    }

    /**
     * Walks through the list and returns the first element that is neither null nor equal to
     * the fallback. Returns the fallback when the list is null or empty or holds no such
     * element, and the first element of the list when the fallback is null.
     *
     * @param dimensionIds List of keyed dimension elements; ids can be null.
     * @param fallbackId An optional element representing the fallback (i.e.
     *                                      "Any editions" version of a book).
     * @return The first dimensionId in the list that isn't null and isn't the fallbackId.
     */
    public static String findFirstMismatch(@Nullable List<String> dimensionIds,
                                                @Nullable String fallbackId) {
        if (dimensionIds == null || dimensionIds.isEmpty()) {
            // no possible mismatch
            return fallbackId;
        }

        // When the fallback is null, the first element is returned even if that element is null.
        if (fallbackId == null) {
            return dimensionIds.get(0);
        }

        String mismatch = null;
        Iterator<String> iterator = dimensionIds.iterator();
        while (iterator.hasNext()) {
            String candidate = iterator.next();
            if (candidate != null && !fallbackId.equals(candidate)) {
                mismatch = candidate;
                break;
            }
        }
        // Having no non-null element other than the fallback, such as [null, fb], returns the
        // fallback.
        if (mismatch == null) {
            mismatch = fallbackId;
        }
        return mismatch;
    }

    /**
     * Checks if a list is a list of strings. Checks the type of each element in the list.
     * Takes a raw list, so the caller does not have to cast the list before passing it
     * to this function.
     * @param list a list of unknown type.
     * @return true if the list is a list of strings, false otherwise
     */
    public static boolean isListOfStrings(@NonNull List list) {
        // An empty list returns true, and so does any list holding a null element's absence; one
        // null element makes the result false.
        for (Object item : list) {
            if (!(item instanceof String)) {
                return false;
            }
        }
        return true;
    }
}
