/*
 * Builds a Bundle holding a single entry, with one overload each for String, Serializable,
 * Parcelable array and boolean values.
 */
package com.selvivo.kindle.utils;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class BundleUtils {

    public static Bundle singletonBundle(
            final String argKey,
            final String argValue) {

        // Capacity 1 sizes the Bundle for its one key; the other overloads do the same.
        final Bundle bndl = new Bundle(1);
        bndl.putString(argKey, argValue);
        return bndl;
    }

    public static Bundle singletonBundle(
            final String argKey,
            final Serializable argValue) {

        final Bundle bndl = new Bundle(1);
        bndl.putSerializable(argKey, argValue);
        return bndl;
    }

    public static Bundle singletonBundle(
            final String argKey,
            final Parcelable[] argValue) {

        final Bundle bndl = new Bundle(1);
        bndl.putParcelableArray(argKey, argValue);
        return bndl;
    }

    public static Bundle singletonBundle(
            final String argKey,
            final boolean argValue) {

        final Bundle bndl = new Bundle(1);
        bndl.putBoolean(argKey, argValue);
        return bndl;
    }
}
