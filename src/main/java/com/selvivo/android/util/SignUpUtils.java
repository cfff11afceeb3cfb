/*
 * Holds no members; the private constructor blocks any instance.
 */
package com.selvivo.android.util;

public final class SignUpUtils {

    private SignUpUtils() {}
}
