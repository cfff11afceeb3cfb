/*
 * Text view that, once inflated from XML, opens a password-reset page when tapped. Its
 * constructors ask the application component to inject its dependencies. A click logs an analytics
 * event for the sign-in page, then starts SignedOutWebviewActivity with a reset URL built by
 * AuthMAPUtils and a title localized in the app's locale.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.common.AppResources;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.activity.SignedOutWebviewActivity;

import com.selvivo.kindle.utils.AuthMAPUtils;

import com.selvivo.kindle.weblab.WeblabManager;

public class ForgotPasswordTextView extends AppCompatTextView {

  private static final String PATH_FORGOT_PASSWORD = "/user/forgot_password";
  private static final String URL_FORGOT_PASSWORD =
      "https://www.books.example/user/forgot_password";

  AnalyticsReporter analyticsReporter;

  MAPAccountManager mapAccountManager;

  WeblabManager weblabManager;

  public ForgotPasswordTextView(final Context context) {
    super(context);
    setDependency(context);
  }

  public ForgotPasswordTextView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    setDependency(context);
  }

  public ForgotPasswordTextView(
      final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setDependency(context);
  }

  private String getAnalyticsPageName() {
    return AnalyticsPage.SIGNIN.getPageName();
  }

  /**
   * Builds the URL from AuthMAPUtils using the injected account manager and the tapped view's
   * context.
   */
  private String getAuthPortalForgotPasswordUrl(View view) {
    final String authPortalUrl =
        AuthMAPUtils.getForgotPasswordLink(AuthMAPUtils.GOODREADS_DOMAIN, mapAccountManager, view.getContext());
    return authPortalUrl;
  }

  private String getLegacyForgotPasswordUrl() {
    return URL_FORGOT_PASSWORD;
  }

  private OnClickListener getOnClickListener() {
    return view -> {
      // The event is logged under the name reset_pw_link before the page opens.
      final PageMetricBuilder pageMetricBuilder = new PageMetricBuilder(getAnalyticsPageName());
      analyticsReporter.logDefaultAsync(pageMetricBuilder.build(), "reset_pw_link");
      final String forgotPasswordUrl = getAuthPortalForgotPasswordUrl(view);
      launchForgotPasswordUrl(view, forgotPasswordUrl);
    };
  }

  private void launchForgotPasswordUrl(View view, final String forgotPasswordUrl) {
    final Intent intent = new Intent(view.getContext(), SignedOutWebviewActivity.class);
    // The page URL and the toolbar title travel to the activity as string extras under these keys.
    intent.putExtra("webview_url", forgotPasswordUrl);
    intent.putExtra(
        "toolbar_title",
        AppResources.getStringInAppLocale(R.string.forgot_password));
    // No activity options bundle is passed.
    ContextCompat.startActivity(view.getContext(), intent, null);
  }

  /**
   * Fails with a ClassCastException unless the application object is a MyApplication; every
   * constructor runs it so the fields are set before any click.
   */
  private void setDependency(final Context context) {
    ((MyApplication) context.getApplicationContext()).getAppComponent().inject(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  /**
   * onFinishInflate runs only for XML inflation, so a view created in code gets no click listener
   * from here.
   */
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    setOnClickListener(getOnClickListener());
  }
}
