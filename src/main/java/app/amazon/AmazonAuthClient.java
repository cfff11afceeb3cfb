/*
 * Builds OAuth requests that sign in or link an account through an external identity and submits
 * them to the request queue passed in. Both paths create the request through OAuthUtils with the
 * caller's listeners, one of two endpoints and an analytics page name. Each then adds form
 * parameters and submits through client.a. Results come back only through the listeners.
 */
package app.amazon;

import auth.OAuthRequest;
import auth.OAuthUtils;
import auth.ResponseListener;

import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.analytics.AnalyticsSubPage;

import f1.j_2;

public class AmazonAuthClient implements AmazonAuthListener {
  private final String signInUrl = "https://www.bookreviews.example/api/amazon_auth_user.json";
  private final String linkAndSignInUrl = "https://www.bookreviews.example/api/amazon_link_and_auth_user.json";
  private j_2 client;
  protected AnalyticsReporter analytics;

  public AmazonAuthClient(j_2 requestQueue, AnalyticsReporter analyticsReporter) {
    this.client = requestQueue;
    this.analytics = analyticsReporter;
  }

  @Override
  public void onSignIn(String amazonId, String email, ResponseListener successListener,
      ResponseListener errorListener) {
    OAuthRequest createRequest = OAuthUtils.createRequest(successListener, errorListener, signInUrl,
      this.analytics, AnalyticsPage.SIGNIN.name());
    createRequest.putParam("amazon_id", amazonId);
    createRequest.putParam("email", email);
    this.client.a(createRequest);
  }

  @Override
  public void onSignUp(String amazonId, String email, String password, String firstName,
      ResponseListener successListener, ResponseListener errorListener, boolean create) {
    // Page name for the request: the sign-up page when creating an account, otherwise sign-in.
    String name = create ? AnalyticsPage.SIGNUP.name() : AnalyticsPage.SIGNIN.name();
    if (create) {
      // Only the create path logs a stop metric for the sign-up page, tagged with its subpage,
      // before sending.
      this.analytics.logStopAsync(
        new PageMetricBuilder(AnalyticsPage.SIGNUP.getPageName()).setSubPage(AnalyticsSubPage.AMAZON).build());
    }
    OAuthRequest createRequest = OAuthUtils.createRequest(successListener, errorListener, linkAndSignInUrl,
      this.analytics, name);
    createRequest.putParam("amazon_id", amazonId);
    createRequest.putParam("email", email);
    // The password parameter is left out entirely when null; first_name is added as given.
    if (password != null) {
      createRequest.putParam("password", password);
    }
    createRequest.putParam("first_name", firstName);
    if (create) {
      createRequest.putParam("create", "true");
      // Only the create call replaces the default retry policy, using one built from 12000, 0 and
      // 1.0f.
      createRequest.setRetryPolicy(new B.e(12000, 0, 1.0f));
    }
    this.client.a(createRequest);
  }
}
