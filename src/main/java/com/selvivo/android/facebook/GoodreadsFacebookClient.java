/*
 * Declares the single operation for exchanging a Facebook access token, with optional email and
 * password, for an OAuth token, reporting the outcome through one of two listeners.
 */
package com.selvivo.android.facebook;

import com.selvivo.android.oauth.GoodreadsError;
import com.selvivo.android.oauth.GoodreadsOAuthToken;
import com.selvivo.android.oauth.GoodreadsResponse;

public interface GoodreadsFacebookClient {
  public void authenticateFacebookUser(String token, String email, String password,
                                       GoodreadsResponse.Listener<GoodreadsOAuthToken> successListener,
                                       GoodreadsResponse.Listener<GoodreadsError> errorListener,
                                       boolean isSignUp);
}
