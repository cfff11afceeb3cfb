/*
 * Builds one Volley request against a fixed auth endpoint and queues it, so the result arrives
 * asynchronously through the listeners handed to createOAuthRequest. The sign-up flag decides four
 * things: the analytics page name, whether a page change is reported, whether a create parameter
 * is sent and whether the retry policy is replaced.
 */
package com.selvivo.android.facebook;

import com.android.volley.DefaultRetryPolicy;
import com.selvivo.android.oauth.GoodreadsError;
import com.selvivo.android.oauth.GoodreadsOAuthToken;
import com.selvivo.android.oauth.GoodreadsResponse;
import com.selvivo.android.oauth.OAuthUtils;
import com.selvivo.android.oauth.VolleyOAuthRequest;
import com.selvivo.http.IRequestQueue;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.PageMetricBuilder;

public class GoodreadsFacebookClientImpl implements GoodreadsFacebookClient {

  protected AnalyticsReporter analyticsReporter;
  private IRequestQueue requestQueue;
  private final String FB_AUTH_USER_URL = "https://www.books-app.example/api/fb_auth_user.json";
  private static final String ACCESS_TOKEN_HEADER = "access_token";
  private static final String EMAIL_HEADER = "email";
  private static final String PASSWORD_HEADER = "password";
  private static final String CREATE_QUERY_STRING_PARAM = "create";
  /**
   * Timeout for a sign-up attempt in milliseconds; with MAX_REQUEST_RETRIES at 0 the request is
   * sent once and fails after 12 s without a second attempt.
   */
  private static final int SIGN_UP_REQUEST_TIMEOUT = 12000;
  private static final int MAX_REQUEST_RETRIES = 0;

  public GoodreadsFacebookClientImpl(IRequestQueue requestQueue, AnalyticsReporter analyticsReporter) {
    this.requestQueue = requestQueue;
    this.analyticsReporter = analyticsReporter;
  }

  @Override
  public void authenticateFacebookUser(String token, String email, String password,
      GoodreadsResponse.Listener<GoodreadsOAuthToken> successListener,
      GoodreadsResponse.Listener<GoodreadsError> errorListener, boolean isSignUp) {
    // Gives "SIGNUP" or "SIGNIN" from the enum names, which the request uses for its analytics.
    String page = isSignUp ? AnalyticsPage.SIGNUP.name() : AnalyticsPage.SIGNIN.name();
    if (isSignUp) {
      analyticsReporter.reportPageChange(new PageMetricBuilder(AnalyticsPage.SIGNUP)
              .subPage(AnalyticsSubPage.FACEBOOK).build());
    }

    VolleyOAuthRequest request = OAuthUtils.createOAuthRequest(successListener, errorListener,
        FB_AUTH_USER_URL, analyticsReporter, page);
    request.addQueryStringParameter(ACCESS_TOKEN_HEADER, token);
    // Email and password are optional; a null value leaves the parameter out rather than sending
    // it empty.
    if (email != null) {
      request.addQueryStringParameter(EMAIL_HEADER, email);
    }
    if (password != null) {
      request.addQueryStringParameter(PASSWORD_HEADER, password);
    }
    if (isSignUp) {
      request.addQueryStringParameter(CREATE_QUERY_STRING_PARAM, "true");
      // A backoff multiplier of 1 keeps the timeout at 12000 ms; sign-in requests keep whatever
      // policy the created request already carries.
      request.setRetryPolicy(
          new DefaultRetryPolicy(SIGN_UP_REQUEST_TIMEOUT, MAX_REQUEST_RETRIES, 1));
    }
    requestQueue.add(request);
  }
}
