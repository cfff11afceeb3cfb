/*
 * Sends the two Amazon-login calls to the Goodreads API: each method builds a signed POST through
 * OAuthUtils.createOAuthRequest, attaches the caller's fields as parameters and hands the request
 * to the shared queue, so results arrive later through the given listeners. linkAndAuthUser also
 * serves account creation: with isCreate set it records a sign-up page change, adds a create flag
 * and replaces the retry policy.
 */
package com.selvivo.android.lwa;

import android.text.format.DateUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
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

public class GoodreadsLWAClientImpl implements GoodreadsLWAClient {

    private static final String AMAZON_ID_HEADER = "amazon_id";
    private static final String EMAIL_HEADER = "email";
    private static final String PASSWORD_HEADER = "password";
    private static final String FIRST_NAME_HEADER = "first_name";
    private static final String CREATE_HEADER = "create";
    private final String AMAZON_AUTH_USER_URL = "https://www.selvivo.com/api/amazon_auth_user.json";
    private final String AMAZON_LINK_AND_AUTH_USER_URL = "https://www.selvivo.com/api/amazon_link_and_auth_user.json";
    /**
     * 12 * 1000 = 12000 ms allowed for a sign-up attempt.
     */
    private static final int SIGN_UP_REQUEST_TIMEOUT = (int) (12 * DateUtils.SECOND_IN_MILLIS);
    /**
     * With zero retries DefaultRetryPolicy makes a single attempt, so a timed-out sign-up reaches
     * the error listener instead of being sent again.
     */
    private static final int MAX_REQUEST_RETRIES = 0;
    private IRequestQueue requestQueue;

    protected AnalyticsReporter analyticsReporter;

    public GoodreadsLWAClientImpl(IRequestQueue requestQueue, AnalyticsReporter analyticsReporter) {
        this.requestQueue = requestQueue;
        this.analyticsReporter = analyticsReporter;
    }

    @Override
    public void authUser(String authUserId, String email, GoodreadsResponse.Listener<GoodreadsOAuthToken> onSuccess,
                         GoodreadsResponse.Listener<GoodreadsError> onErrorListener) {
        // The page name only tags the analytics report made when the request fails without a
        // network response.
        VolleyOAuthRequest request = OAuthUtils.createOAuthRequest(onSuccess, onErrorListener,
                AMAZON_AUTH_USER_URL, analyticsReporter, AnalyticsPage.SIGNIN.name());
        request.addQueryStringParameter(AMAZON_ID_HEADER, authUserId);
        request.addQueryStringParameter(EMAIL_HEADER, email);
        requestQueue.add(request);
    }

    @Override
    public void linkAndAuthUser(String authUserId, String email, String password, String firstName,
                                GoodreadsResponse.Listener<GoodreadsOAuthToken> onSuccess,
                                GoodreadsResponse.Listener<GoodreadsError> onErrorListener, boolean isCreate) {
        // SIGNUP when creating an account, otherwise SIGNIN; passed on so a failure without a
        // response is reported under the matching page.
        String pageName = isCreate ? AnalyticsPage.SIGNUP.name() : AnalyticsPage.SIGNIN.name();
        if (isCreate) {
            // Recorded before the request is queued, so the page change is reported even if the
            // call later fails.
            analyticsReporter.reportPageChange(new PageMetricBuilder(AnalyticsPage.SIGNUP.getPageName()).subPage(AnalyticsSubPage.AMAZON).build());
        }
        VolleyOAuthRequest request = OAuthUtils.createOAuthRequest(onSuccess, onErrorListener,
                AMAZON_LINK_AND_AUTH_USER_URL, analyticsReporter, pageName);
        request.addQueryStringParameter(AMAZON_ID_HEADER, authUserId);
        request.addQueryStringParameter(EMAIL_HEADER, email);
        // A null password leaves the parameter out entirely, while the first name is added
        // whatever its value.
        if (password != null) {
            request.addQueryStringParameter(PASSWORD_HEADER, password);
        }
        request.addQueryStringParameter(FIRST_NAME_HEADER, firstName);
        if (isCreate) {
            request.addQueryStringParameter(CREATE_HEADER, "true");
            // Only the create path gets this policy; every other request keeps the retry policy it
            // was built with.
            RetryPolicy signUpPolicy = new DefaultRetryPolicy(SIGN_UP_REQUEST_TIMEOUT, MAX_REQUEST_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            request.setRetryPolicy(signUpPolicy);
        }
        requestQueue.add(request);
    }
}
