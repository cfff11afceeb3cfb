// Stand-in for MAP's (Amazon sign-in SDK, not served) TokenManagement: tokens and cookies of the device account.
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.os.Bundle;

public class TokenManagement {
    private final MapStandInStore store;

    public TokenManagement(Context context) {
        store = MapStandInStore.get(context);
    }

    /** The account's access token under "value_key"; an error when the account is not signed in. */
    public MAPFuture<Bundle> getToken(String account, String tokenKey, Bundle options, Callback callback) {
        if (tokenKey == null) {
            return MapStandInStore.finish(MapStandInStore.error(MapStandInStore.ERROR_BAD_REQUEST, "BadRequest", "No token key"), callback);
        }
        boolean force = options != null && options.getBoolean(MapStandInStore.KEY_FORCE_REFRESH, false);
        // Any non-null key gets the same account token from the store, so the key does not pick
        // which token comes back, as it does in the SDK's own TokenManagement.
        String token = store.token(account, force);
        if (token == null) {
            return MapStandInStore.finish(MapStandInStore.error(MapStandInStore.ERROR_NO_ACCOUNT, "NoAccount", "The account is not signed in on this device"), callback);
        }
        return MapStandInStore.finish(MapStandInStore.tokenResult(token), callback);
    }

    public MAPFuture<Bundle> c(String account, String tokenKey, Bundle options, Callback callback) {
        return getToken(account, tokenKey, options, callback);
    }

    /** Session cookies for a domain, carrying the account's token. */
    public MAPFuture<Bundle> getCookies(String account, String domain, Bundle options, Callback callback) {
        String token = store.token(account, false);
        if (token == null) {
            return MapStandInStore.finish(MapStandInStore.error(MapStandInStore.ERROR_NO_ACCOUNT, "NoAccount", "The account is not signed in on this device"), callback);
        }
        // In this stub the cookies are built here from the token and account rather than fetched,
        // and options such as a forced refresh are ignored.
        String d = domain == null ? "" : "; Domain=" + domain;
        Bundle result = new Bundle();
        result.putStringArray(MapStandInStore.KEY_COOKIES, new String[] {
                "at-main=" + token + d + "; Path=/; Secure; HttpOnly",
                "x-main=" + account + d + "; Path=/; Secure"
        });
        return MapStandInStore.finish(result, callback);
    }

    public MAPFuture<Bundle> b(String account, String domain, Bundle options, Callback callback) {
        return getCookies(account, domain, options, callback);
    }
}
