// Stand-in for MAP's (Amazon sign-in SDK, not served) MAPAccountManager: the device account; signed out at first, registration with email and password signs in, deregistration signs out.
package com.amazon.identity.auth.device.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class MAPAccountManager {
    /** Registration options: the email (login) and password of the account to register or sign in. */
    public static final String KEY_LOGIN = "com.amazon.identity.auth.device.accountManager.login";
    public static final String KEY_PASSWORD = "com.amazon.identity.auth.device.accountManager.password";

    public enum RegistrationType {
        WITH_LOGIN_CREDENTIALS
    }

    private final MapStandInStore store;

    public MAPAccountManager(Context context) {
        store = MapStandInStore.get(context);
    }

    /**
     * What the user types into MAP's sign-in page, which the stand-in does not show: the next
     * registration without credentials in its options uses these.
     */
    public static void enterCredentials(String email, String password) {
        MapStandInStore.pendingCredentials = new String[] {email, password};
    }

    /** The directed id of the device account, or null when signed out. */
    public String getAccount() {
        return store.deviceAccount();
    }

    public String o() {
        return getAccount();
    }

    public String m() {
        return getAccount();
    }

    public String n() {
        return getAccount();
    }

    /** The device account's access token for a sign-in options bundle, or null when signed out. */
    public String n(Bundle options) {
        return store.token(getAccount(), false);
    }

    /**
     * The auth portal's forgot-password page for a sign-in options bundle: the portal domain under
     * "com.amazon.identity.ap.domain" (".amazon.com" when absent) and the page's query parameters
     * under "com.amazon.identity.ap.request.parameters".
     */
    public String generateForgotPasswordUrl(Bundle options) {
        String domain = options != null ? options.getString("com.amazon.identity.ap.domain") : null;
        if (domain == null || domain.isEmpty()) {
            domain = ".amazon.com";
        }
        android.net.Uri.Builder url = new android.net.Uri.Builder().scheme("https")
                .authority("www" + (domain.startsWith(".") ? domain : "." + domain))
                .path("/ap/forgotpassword");
        Bundle params = options != null ? options.getBundle("com.amazon.identity.ap.request.parameters") : null;
        if (params != null) {
            for (String key : new java.util.TreeSet<>(params.keySet())) {
                Object value = params.get(key);
                if (value != null) {
                    url.appendQueryParameter(key, value.toString());
                }
            }
        }
        return url.build().toString();
    }

    public boolean isAccountRegistered(String account) {
        return account != null && account.equals(getAccount());
    }

    public MAPFuture<Bundle> registerAccount(RegistrationType type, Bundle options, Callback callback) {
        return register(options, callback);
    }

    public MAPFuture<Bundle> registerAccount(Activity activity, Bundle options, Bundle extraData, Callback callback) {
        return register(options, callback);
    }

    public MAPFuture<Bundle> s(Activity activity, SigninOption option, Bundle options, Callback callback) {
        return register(options, callback);
    }

    public MAPFuture<Bundle> deregisterAccount(String account, Callback callback) {
        return MapStandInStore.finish(store.deregister(account), callback);
    }

    public MAPFuture<Bundle> h(String account, Callback callback) {
        return deregisterAccount(account, callback);
    }

    private MAPFuture<Bundle> register(Bundle options, Callback callback) {
        String email = options == null ? null : options.getString(KEY_LOGIN);
        String password = options == null ? null : options.getString(KEY_PASSWORD);
        if (email == null && password == null) {
            String[] typed = MapStandInStore.pendingCredentials;
            MapStandInStore.pendingCredentials = null;
            if (typed != null) {
                email = typed[0];
                password = typed[1];
            }
        }
        return MapStandInStore.finish(store.register(email, password), callback);
    }
}
