package com.selvivo.android.lwa;

import com.selvivo.android.oauth.GoodreadsError;
import com.selvivo.android.oauth.GoodreadsOAuthToken;
import com.selvivo.android.oauth.GoodreadsResponse;

/**
 * Async sign-in against Goodreads with an Amazon identity. Each call reports to exactly one of the
 * two listeners.
 */
public interface GoodreadsLWAClient {
    /**
     * Method is used to call the amazon_auth_user endpoint.
     *
     * @param userId        Required param to authenticate the Amazon user.
     * @param email         Required param to authenticate the Amazon user.
     * @param onSuccess     Called when auth call is successful.
     * @param onErrorListener Called when auth call fails.
     */
    void authUser(String userId,
                  String email,
                  GoodreadsResponse.Listener<GoodreadsOAuthToken> onSuccess,
                  GoodreadsResponse.Listener<GoodreadsError> onErrorListener);

    /**
     * Links or creates a Goodreads account for the Amazon user; isCreate selects sign-up rather
     * than sign-in. The same listener contract as authUser applies.
     */
    void linkAndAuthUser(String userId,
                         String email,
                         String password,
                         String firstName,
                         GoodreadsResponse.Listener<GoodreadsOAuthToken> onSuccess,
                         GoodreadsResponse.Listener<GoodreadsError> onErrorListener,
                         boolean isCreate);
}
