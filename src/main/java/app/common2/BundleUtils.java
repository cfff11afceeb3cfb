/*
 * Builds single-entry Bundles holding one boolean, Serializable or String value under the given
 * key. Each call returns a new Bundle sized for that one mapping, so callers can add to it without
 * affecting other callers.
 */
package app.common2;

import android.os.Bundle;

import java.io.Serializable;

public abstract class BundleUtils {
    public static Bundle createBooleanBundle(String key, boolean value) {
        Bundle extras = new Bundle(1);
        extras.putBoolean(key, value);
        return extras;
    }

    public static Bundle createSerializableBundle(String key, Serializable value) {
        Bundle extras = new Bundle(1);
        extras.putSerializable(key, value);
        return extras;
    }

    public static Bundle createStringBundle(String key, String value) {
        Bundle extras = new Bundle(1);
        extras.putString(key, value);
        return extras;
    }
}
