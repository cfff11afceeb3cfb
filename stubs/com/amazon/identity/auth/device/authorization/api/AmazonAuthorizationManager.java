// Stand-in for the older Login with Amazon SDK's (not served) AmazonAuthorizationManager: authorizes the device's signed-in account.
package com.amazon.identity.auth.device.authorization.api;

import android.content.Context;
import android.os.Bundle;
import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.MapStandInStore;
import com.amazon.identity.auth.device.shared.APIListener;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class AmazonAuthorizationManager {
    private final Context context;

    public AmazonAuthorizationManager(Context context, Bundle options) {
        this.context = context;
    }

    /** Succeeds with the device account's token when an account is signed in; an AuthError otherwise. */
    public Future<Bundle> authorize(String[] scopes, Bundle options, AuthorizationListener listener) {
        MapStandInStore store = MapStandInStore.get(context);
        String account = store.deviceAccount();
        CompletableFuture<Bundle> f = new CompletableFuture<>();
        if (account == null) {
            AuthError e = new AuthError("No Amazon account is signed in");
            if (listener != null) listener.onError(e);
            f.completeExceptionally(e);
            return f;
        }
        Bundle b = new Bundle();
        b.putString(AuthzConstants.BUNDLE_KEY.TOKEN.val, store.token(account, false));
        if (listener != null) listener.onSuccess(b);
        f.complete(b);
        return f;
    }

    /** The signed-in account's profile (user id, email, name), under BUNDLE_KEY.PROFILE. */
    public Future<Bundle> getProfile(APIListener listener) {
        MapStandInStore store = MapStandInStore.get(context);
        String account = store.deviceAccount();
        CompletableFuture<Bundle> f = new CompletableFuture<>();
        if (account == null) {
            AuthError e = new AuthError("No Amazon account is signed in");
            if (listener != null) listener.onError(e);
            f.completeExceptionally(e);
            return f;
        }
        String email = store.deviceEmail();
        Bundle profile = new Bundle();
        profile.putString(AuthzConstants.PROFILE_KEY.USER_ID.val, account);
        profile.putString(AuthzConstants.PROFILE_KEY.EMAIL.val, email);
        // In this stub the name is taken from the email rather than from a profile: it is the part
        // before '@', and if there is no '@', indexOf gives -1 and Math.max turns that into an
        // empty name.
        profile.putString(AuthzConstants.PROFILE_KEY.NAME.val, email == null ? null : email.substring(0, Math.max(0, email.indexOf('@'))));
        Bundle b = new Bundle();
        b.putBundle(AuthzConstants.BUNDLE_KEY.PROFILE.val, profile);
        if (listener != null) listener.onSuccess(b);
        f.complete(b);
        return f;
    }

    /** Forgets this app's authorization; the device account is signed out through MAPAccountManager. */
    public Future<Bundle> clearAuthorizationState(APIListener listener) {
        // In this stub nothing is cleared, so the device account's token stays available to the
        // next authorize call.
        Bundle b = new Bundle();
        if (listener != null) listener.onSuccess(b);
        return CompletableFuture.completedFuture(b);
    }
}
