// Stand-in for MAP's (Amazon sign-in SDK, not served) TokenKeys: names of the tokens TokenManagement hands out.
package com.amazon.identity.auth.device.api;

public final class TokenKeys {
    private TokenKeys() {
    }

    /** The OAuth access token key for a package. */
    public static String getAccessTokenKeyForPackage(String packageName) {
        return "com.amazon.dcp.sso.token.oauth.amazon.access_token." + packageName;
    }

    public static String a(String packageName) {
        return getAccessTokenKeyForPackage(packageName);
    }

    /** The access token key that a client id in the options selects (same device token here). */
    public static String c(String packageName) {
        return "com.amazon.dcp.sso.token.oauth.amazon.client_access_token." + packageName;
    }

    public static final class Options {
        public static final String ForceRefreshOAuthToken = "com.amazon.identity.auth.device.api.TokenKeys.Options.ForceRefreshOAuthToken";

        private Options() {
        }
    }
}
