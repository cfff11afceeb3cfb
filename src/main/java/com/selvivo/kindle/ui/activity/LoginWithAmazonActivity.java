package com.selvivo.kindle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;
import com.amazon.identity.auth.device.api.authorization.ProfileScope;
import com.amazon.identity.auth.device.api.workflow.RequestContext;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.LoginMethod;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.thirdparty.GoodreadsThirdPartyError;

import com.selvivo.android.lwa.GoodreadsLWAClient;
import com.selvivo.android.oauth.GoodreadsError;
import butterknife.ButterKnife;
import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.kindle.weblab.WeblabManager;

/**
 * "Continue with Amazon" of the landing screen. The reader signs in to Amazon (Login with Amazon);
 * the Amazon account then signs in to its linked reader account. When no account is linked yet,
 * the reader either gets started with a new account made from the Amazon account, or connects an
 * existing account with its email and password. "Sign in with email" opens the email sign-in
 * screen instead.
 */
public class LoginWithAmazonActivity extends ThirdPartyLoginActivity {
    GoodreadsLWAClient lwaClient;
    BundleSizeReporter bundleSizeReporter;
    MAPAccountManager mapAccountManager;
    WeblabManager injectedWeblabManager;

    TextView amznSignedInTitle;
    LinearLayout defaultLayout;
    TextView amznSignedInEmail;
    RelativeLayout amznNotConnectedLayout;

    private RequestContext requestContext;
    private String amazonId;
    private String amazonEmail;
    private String amazonName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_amazon);
        ButterKnife.bind(this);
        MyApplication.getInstance().getComponent().inject(this);
        initActionBar(getString(R.string.welcome_to_goodreads));

        requestContext = RequestContext.create(this);
        requestContext.registerListener(new AuthorizeListener() {
            @Override
            public void onSuccess(final AuthorizeResult result) {
                runOnUiThread(() -> onAmazonAuthorized(result));
            }

            @Override
            public void onError(final AuthError error) {
                runOnUiThread(() -> {
                    reportDebugWarning("LWAApiError", false, " LWA Error: " + error.getMessage());
                    progressViewState.onSuccess();
                    showErrorMessage(get500Message(), false, getErrorDialogTitle(false));
                });
            }

            @Override
            public void onCancel(final AuthCancellation cancellation) {
                runOnUiThread(() -> progressViewState.onSuccess());
            }
        });
        reportPageView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The authorization result comes back through the request context once the sign-in
        // page has closed.
        requestContext.onResume();
    }

    /**
     * "Continue with Amazon": asks the reader to sign in to Amazon and share the profile.
     */
    void launchAmazonLogin() {
        progressViewState.onLoading();
        AuthorizationManager.authorize(new AuthorizeRequest.Builder(requestContext)
                .addScopes(ProfileScope.profile(), ProfileScope.userId())
                .build());
    }

    /**
     * "Sign in with email": the email and password sign-in screen.
     */
    void launchActivityWithSignInForm() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * "Get started": a new account from the signed-in Amazon account.
     */
    void continueWithAmazon() {
        progressViewState.onLoading();
        lwaClient.linkAndAuthUser(amazonId, amazonEmail, null, amazonName,
                new GoodreadsOAuthSuccessListener(true, LoginMethod.AMAZON),
                new GoodreadsOAuthErrorListener(true),
                true);
    }

    /**
     * Shows the email and password form; once it is shown, links the Amazon account to the account
     * those identify.
     */
    void connectToExistingGoodreadsAccount() {
        if (signInForm.getVisibility() != View.VISIBLE) {
            amznNotConnectedLayout.setVisibility(View.GONE);
            signInForm.setVisibility(View.VISIBLE);
            email.setText(amazonEmail);
            password.requestFocus();
            return;
        }
        String emailText = email.getText().toString();
        String passwordText = password.getText().toString();
        if (emailText.isEmpty() || passwordText.isEmpty()) {
            showEmailPwdError(true, incorrectLabel, incorrectIcon, emailText.isEmpty() ? email : password);
            return;
        }
        showEmailPwdError(false, incorrectLabel, incorrectIcon, email);
        progressViewState.onLoading();
        lwaClient.linkAndAuthUser(amazonId, emailText, passwordText, null,
                new GoodreadsOAuthSuccessListener(false, LoginMethod.AMAZON),
                new GoodreadsOAuthErrorListener(false),
                false);
    }

    private void onAmazonAuthorized(AuthorizeResult result) {
        amazonId = result.getUser().getUserId();
        amazonEmail = result.getUser().getUserEmail();
        amazonName = result.getUser().getUserName();
        amznSignedInEmail.setText(amazonEmail);
        amznSignedInTitle.setVisibility(View.VISIBLE);
        amznSignedInEmail.setVisibility(View.VISIBLE);
        lwaClient.authUser(amazonId, amazonEmail,
                new GoodreadsOAuthSuccessListener(false, LoginMethod.AMAZON),
                new GoodreadsOAuthErrorListener(false));
    }

    @Override
    protected void handleGoodreadsErrorResponse(GoodreadsError error, boolean isSignUp) {
        super.handleGoodreadsErrorResponse(error, isSignUp);
        progressViewState.onSuccess();
        if (!isSignUp && error.getCode() == GoodreadsThirdPartyError.THIRD_PARTY_NOT_CONNECTED.getErrorCode()) {
            // No account is linked to this Amazon account yet: offer a new one or linking one.
            defaultLayout.setVisibility(View.GONE);
            amznNotConnectedLayout.setVisibility(View.VISIBLE);
        } else {
            showErrorMessage(get500Message(), isSignUp, getErrorDialogTitle(isSignUp));
        }
    }

    @Override
    protected String getAnalyticsPageName() {
        return AnalyticsPage.LOGIN_WITH_AMAZON.pageName();
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(AnalyticsPage.LOGIN_WITH_AMAZON).build();
    }

    @Override
    protected String getMetricTargetType() {
        return "amazon";
    }

    @Override
    protected String get500Message() {
        return getString(R.string.signIn_amzn_error_500);
    }

    @StringRes
    @Override
    protected int getErrorDialogTitle(boolean isSignUp) {
        return R.string.amzn_connect_error_title;
    }

    @Override
    protected String getApiSuccessMetricAction() {
        return "gr_amazon_api_success";
    }

    @Override
    protected String getApiErrorMetricAction() {
        return "GRAmazonApiError";
    }

    @Override
    protected String getThirdPartyIdentifier() {
        return "amazon";
    }
}
