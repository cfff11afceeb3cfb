// Stand-in for the Facebook Android SDK's (old 3.x API, not served) SessionLoginBehavior.
package com.facebook;

public enum SessionLoginBehavior {
    SSO_WITH_FALLBACK,
    SSO_ONLY,
    SUPPRESS_SSO
}
