// Stand-in for the Facebook Android SDK's (old 3.x API, not served) internal Utility.
package com.facebook.internal;

public final class Utility {
    private Utility() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
