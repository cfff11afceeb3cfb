// Stand-in for the Login with Amazon SDK's (not served) AuthorizationManager: authorizes the device's signed-in account.
package com.amazon.identity.auth.device.api.authorization;

import android.content.Context;
import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;
import com.amazon.identity.auth.device.api.MapStandInStore;

public final class AuthorizationManager {
    private AuthorizationManager() {
    }

    /** Succeeds with the device account's token when an account is signed in; an AuthError otherwise. */
    public static void authorize(Context context, Scope[] scopes, Listener<AuthorizeResult, AuthError> listener) {
        MapStandInStore store = MapStandInStore.get(context);
        String account = store.deviceAccount();
        if (account == null) {
            listener.onError(new AuthError("No Amazon account is signed in"));
            return;
        }
        listener.onSuccess(new AuthorizeResult(store.token(account, false), account));
    }

    /** Authorizes the request's screen with the device account and reports to its RequestContext's listener. */
    public static void authorize(AuthorizeRequest request) {
        AuthorizeListener listener = request.getRequestContext().getListener();
        if (listener == null) {
            return;
        }
        MapStandInStore store = MapStandInStore.get(request.getRequestContext().getContext());
        String account = store.deviceAccount();
        if (account == null) {
            listener.onError(new AuthError("No Amazon account is signed in"));
            return;
        }
        listener.onSuccess(new AuthorizeResult(store.token(account, false), account, store.deviceEmail()));
    }

    /** The token of the current authorization (LWA getToken). */
    public static void d(Context context, Scope[] scopes, Listener<AuthorizeResult, AuthError> listener) {
        authorize(context, scopes, listener);
    }

    /** Ends this app's authorization; the device account itself is signed out through MAPAccountManager. */
    public static void signOut(Context context, Listener<Void, AuthError> listener) {
        listener.onSuccess(null);
    }
}
