/*
 * Keeps no state; the many method names are aliases, so a String or boolean call takes the same
 * forwarding path whichever name is used, and only the parameter's static type decides which
 * singletonBundle overload runs.
 */
package ads;

import android.os.Bundle;

import java.io.Serializable;

/**
 * One-entry argument bundles under the names the screens use; each is
 * {@link com.selvivo.kindle.utils.BundleUtils#singletonBundle} for the value's type.
 */
public final class BundleUtils {

    /**
     * Private so the class serves only as a holder of static methods.
     */
    private BundleUtils() {
    }

    /**
     * createBundle(key, null) picks this overload, since String is more specific than Serializable
     * and null cannot be a boolean.
     */
    public static Bundle createBundle(String key, String value) {
        return com.selvivo.kindle.utils.BundleUtils.singletonBundle(key, value);
    }

    public static Bundle createBundle(String key, boolean value) {
        return com.selvivo.kindle.utils.BundleUtils.singletonBundle(key, value);
    }

    /**
     * A Boolean object lands here rather than in the boolean overload, since Java first matches
     * without unboxing and Boolean is Serializable.
     */
    public static Bundle createBundle(String key, Serializable value) {
        return com.selvivo.kindle.utils.BundleUtils.singletonBundle(key, value);
    }

    public static Bundle create(String key, String value) {
        return com.selvivo.kindle.utils.BundleUtils.singletonBundle(key, value);
    }

    public static Bundle bundleOf(String key, String value) {
        return com.selvivo.kindle.utils.BundleUtils.singletonBundle(key, value);
    }

    /**
     * A null Boolean passed here throws NullPointerException when unboxed.
     */
    public static Bundle booleanArgs(String key, boolean value) {
        return com.selvivo.kindle.utils.BundleUtils.singletonBundle(key, value);
    }

    public static Bundle booleanBundle(String key, boolean value) {
        return com.selvivo.kindle.utils.BundleUtils.singletonBundle(key, value);
    }

    public static Bundle ofBoolean(String key, boolean value) {
        return com.selvivo.kindle.utils.BundleUtils.singletonBundle(key, value);
    }

    public static Bundle withString(String key, String value) {
        return com.selvivo.kindle.utils.BundleUtils.singletonBundle(key, value);
    }

    public static Bundle singleStringBundle(String key, String value) {
        return com.selvivo.kindle.utils.BundleUtils.singletonBundle(key, value);
    }

    public static Bundle createStringBundle(String key, String value) {
        return com.selvivo.kindle.utils.BundleUtils.singletonBundle(key, value);
    }

    public static Bundle createSerializableBundle(String key, Serializable value) {
        return com.selvivo.kindle.utils.BundleUtils.singletonBundle(key, value);
    }
}
