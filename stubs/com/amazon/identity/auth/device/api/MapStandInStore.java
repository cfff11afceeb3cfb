// Stand-in for the account store of Amazon's MAP sign-in SDK (com.amazon.identity, not served): keeps the device account and its tokens in SharedPreferences.
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

/** Signed out at first; a registration with email and password makes that account the device's account. */
public final class MapStandInStore {
    static final String PREFS = "map_stand_in";
    static final String KEY_DEVICE_ACCOUNT = "device_account";
    static final String KEY_DEVICE_EMAIL = "device_email";
    public static final String KEY_ACCOUNT_ID = "com.amazon.dcp.sso.property.account.acctId";
    public static final String KEY_NEW_ACCOUNT = "com.amazon.identity.auth.device.accountManager.newaccount";
    public static final String KEY_VALUE = "value_key";
    public static final String KEY_COOKIES = "com.amazon.identity.auth.device.api.cookiekeys.all";
    public static final String KEY_FORCE_REFRESH = "com.amazon.identity.auth.device.api.TokenKeys.Options.ForceRefreshOAuthToken";

    public static final int ERROR_BAD_CREDENTIALS = 1;
    public static final int ERROR_NO_CREDENTIALS = 2;
    public static final int ERROR_NO_ACCOUNT = 3;
    public static final int ERROR_BAD_REQUEST = 4;

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Email and password typed into the (absent) MAP sign-in page; a test sets them with MAPAccountManager.enterCredentials. */
    static volatile String[] pendingCredentials;

    private final SharedPreferences prefs;

    MapStandInStore(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static MapStandInStore get(Context context) {
        return new MapStandInStore(context);
    }

    public synchronized String deviceAccount() {
        return prefs.getString(KEY_DEVICE_ACCOUNT, null);
    }

    public synchronized String deviceEmail() {
        return prefs.getString(KEY_DEVICE_EMAIL, null);
    }

    /** Registers or signs in: a new email creates an account, a known one must give its password. */
    synchronized Bundle register(String email, String password) {
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            return error(ERROR_NO_CREDENTIALS, "MissingCredentials", "An email and a password are needed to sign in");
        }
        String login = email.trim().toLowerCase(java.util.Locale.ROOT);
        // The password is checked against a local SHA-256 hash of the lowercased email, a colon
        // and the password, while MAP checks credentials with Amazon's sign-in service; an email
        // not seen before creates an account here.
        String stored = prefs.getString("password." + login, null);
        String hash = sha256(login + ":" + password);
        boolean isNew = stored == null;
        if (!isNew && !stored.equals(hash)) {
            return error(ERROR_BAD_CREDENTIALS, "AuthenticationFailed", "The email or password is not correct");
        }
        String accountId = prefs.getString("account." + login, null);
        if (accountId == null) {
            accountId = "amzn1.account." + sha256("account:" + login).substring(0, 28).toUpperCase(java.util.Locale.ROOT);
        }
        prefs.edit()
                .putString("password." + login, hash)
                .putString("account." + login, accountId)
                .putString("email." + accountId, login)
                .putString(KEY_DEVICE_ACCOUNT, accountId)
                .putString(KEY_DEVICE_EMAIL, login)
                .putString("token." + accountId, newToken())
                .apply();
        Bundle result = new Bundle();
        result.putString(KEY_ACCOUNT_ID, accountId);
        result.putBoolean(KEY_NEW_ACCOUNT, isNew);
        return result;
    }

    /** Signs the device account out: the device account and its tokens are cleared. */
    synchronized Bundle deregister(String accountId) {
        String current = deviceAccount();
        if (current == null || (accountId != null && !accountId.equals(current))) {
            return error(ERROR_NO_ACCOUNT, "NoAccount", "No such account is registered on the device");
        }
        prefs.edit().remove(KEY_DEVICE_ACCOUNT).remove(KEY_DEVICE_EMAIL).remove("token." + current).apply();
        Bundle result = new Bundle();
        result.putString(KEY_ACCOUNT_ID, current);
        return result;
    }

    /** The access token of the account, a fresh one when forceRefresh; null when the account is not the device's. */
    public synchronized String token(String accountId, boolean forceRefresh) {
        String current = deviceAccount();
        if (current == null || (accountId != null && !accountId.equals(current))) {
            return null;
        }
        String token = prefs.getString("token." + current, null);
        if (token == null || forceRefresh) {
            // Tokens are random strings made on the device rather than issued by Amazon's servers,
            // and forceRefresh replaces the stored token at once.
            token = newToken();
            prefs.edit().putString("token." + current, token).apply();
        }
        return token;
    }

    static Bundle tokenResult(String token) {
        Bundle result = new Bundle();
        result.putString(KEY_VALUE, token);
        return result;
    }

    public static Bundle error(int code, String type, String message) {
        Bundle b = new Bundle();
        b.putInt("com.amazon.map.error.errorCode", code);
        b.putString("com.amazon.map.error.errorType", type);
        b.putString("com.amazon.map.error.errorMessage", message);
        b.putInt("com.amazon.dcp.sso.ErrorCode", code);
        b.putString("com.amazon.dcp.sso.ErrorMessage", message);
        return b;
    }

    static boolean isError(Bundle b) {
        return b.containsKey("com.amazon.map.error.errorCode");
    }

    /** Hands the result to the callback and returns it as an already finished future. */
    static MAPFuture<Bundle> finish(Bundle result, Callback callback) {
        if (callback != null) {
            if (isError(result)) {
                callback.onError(result);
            } else {
                callback.onSuccess(result);
            }
        }
        return new DoneFuture(result);
    }

    private static String newToken() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return "Atna|" + android.util.Base64.encodeToString(b, android.util.Base64.NO_WRAP | android.util.Base64.URL_SAFE);
    }

    private static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finished MAPFuture; get() throws MAPCallbackErrorException for an error result, as MAP does. */
    static final class DoneFuture implements MAPFuture<Bundle> {
        private final Bundle result;

        DoneFuture(Bundle result) {
            this.result = result;
        }

        @Override
        public Object get() throws MAPCallbackErrorException {
            if (isError(result)) {
                throw new MAPCallbackErrorException(result);
            }
            return result;
        }

        /**
         * An error bundle comes back here as a plain result without throwing, unlike get() above
         * and MAP's own timed get, which throw MAPCallbackErrorException for an error result; the
         * timeout is ignored because the result is already there.
         */
        @Override
        public Object get(long j, TimeUnit timeUnit) {
            return result;
        }
    }
}
