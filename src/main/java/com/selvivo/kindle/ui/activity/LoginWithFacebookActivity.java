/*
 * Drives sign-in and sign-up through Facebook for the app's account. onCreate either shows the
 * email/password form for linking an existing account (when launched with the connect-existing
 * extra) or starts the Facebook SDK login, whose callback fetches the signed-in email with a Graph
 * request and passes the token to handleFacebookLoginSuccess. That method checks the email
 * permission, re-prompting if it is missing, before authenticateFacebookUser sends the token (plus
 * optional credentials) to GoodreadsFacebookClient. Server error codes return through
 * handleGoodreadsErrorResponse, which picks the panel or dialog to show. The facebookEmail and
 * facebookAccessToken fields carry state from the login callback into the relaunch intent built by
 * signInWithGoodreads.
 */
package com.selvivo.kindle.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazon.security.DataClassification;
import com.amazon.weblab.mobile.IMobileWeblabTreatmentAndTriggerResult;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.selvivo.android.facebook.GoodreadsFacebookClient;
import com.selvivo.android.log.Log;
import com.selvivo.android.oauth.GoodreadsError;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.LoginMethod;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.factories.GoodDialogBuilderFactory;
import com.selvivo.kindle.weblab.WeblabManager;
import com.selvivo.thirdparty.GoodreadsThirdPartyError;

import java.util.Arrays;

import javax.inject.Inject;

import org.json.JSONObject;

public class LoginWithFacebookActivity extends ThirdPartyLoginActivity {
    private static final String PERMISSIONS_FB_EMAIL = "email";
    public static final String INTENT_EXTRA_SHOW_CONNECT_EXISTING_FLOW = "SHOW_FACEBOOK_CONNECT_EXISTING_FLOW";
    public static final String INTENT_EXTRA_FACEBOOK_EMAIL = "FACEBOOK_EMAIL";
    /**
     * Extra key for the token on the relaunch intent; authenticateFacebookUser reads it only when
     * the facebookAccessToken field is null.
     */
    public static final String INTENT_EXTRA_FACEBOOK_ACCESS_TOKEN = "FACEBOOK_ACCESSS_TOKEN";
    // Help article shown instead of the Facebook sign-up flow when it is hidden
    private static final String ROOT_HELP_PAGE = "https://help.selvivo.com/s/article/Goodreads-will-no-longer-support-signing-in-with-Facebook";

    private final static Log LOG = new Log("LoginWithFacebookActivity");
    /**
     * Created in registerFacebookLoginManagerListener during onCreate; onActivityResult
     * dereferences it, so registration must run before any login result can arrive.
     */
    private CallbackManager callbackManager;
    /**
     * Set on the UI thread by the Graph email callback; stays null if that request fails or has
     * not finished, in which case showSignInForm skips the prefill and the relaunch intent carries
     * null.
     */
    private String facebookEmail;
    /**
     * Set only in handleFacebookLoginSuccess; an instance started in the connect-existing flow
     * never runs the SDK login, so it keeps null and uses the intent extra instead.
     */
    private String facebookAccessToken;

    @BindView(R.id.connect_goodreads_message)
    TextView connectGoodreadsMessage;
    @BindView(R.id.fb_signedIn_email)
    TextView fbSignedInEmail;
    @BindView(R.id.fb_signedIn_title)
    TextView fbSignedInTitle;
    @BindView(R.id.fb_not_connected_error_layout)
    RelativeLayout fbNotConnectedErrorLayout;
    @BindView(R.id.sign_in_form)
    LinearLayout signInForm;
    @Inject
    GoodreadsFacebookClient facebookClient;
    @Inject
    PreferenceManager preferenceManager;
    @Inject
    WeblabManager injectedWeblabManager;
    @Inject
    ICurrentProfileProvider currentProfileProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_facebook);
        ButterKnife.bind(this);
        // Injection has to happen before initiateLogin below, which reads currentProfileProvider,
        // and before any click handler uses the injected clients.
        MyApplication.getInstance().getGoodreadsAppComponent().inject(this);

        boolean showConnectedExistingFlow = getIntent().getBooleanExtra(INTENT_EXTRA_SHOW_CONNECT_EXISTING_FLOW, false);
        initActionBar(getToolbarTitle(showConnectedExistingFlow));
        // Registered before initiateLogin so the SDK result from the login it starts reaches this
        // activity's callback.
        registerFacebookLoginManagerListener();
        // Sets the stored flag back to true so the Facebook deprecation alert will be shown again.
        resetDeprecationPopup();
        //We are in the connect existing flow, just show sign in form
        if (showConnectedExistingFlow) {
            setFacebookSignedInTitle(getIntent().getStringExtra(INTENT_EXTRA_FACEBOOK_EMAIL));
            // Passing false leaves the email field editable and empty; only the header shows the
            // email handed over from the first instance.
            showSignInForm(false);
        } else {
            initiateLogin();
        }
        reportPageView();
    }

    @OnClick(R.id.signup_existing_goodreads)
    public void signInWithGoodreads() {
        // Starts a second instance of this same activity in connect-existing mode; it does not run
        // the Facebook login itself, so email and token are handed over as extras.
        Intent connectToGoodreadsIntent = new Intent(this, LoginWithFacebookActivity.class);
        connectToGoodreadsIntent.putExtra(LoginWithFacebookActivity.INTENT_EXTRA_SHOW_CONNECT_EXISTING_FLOW, true);
        //add access token and signed in email
        connectToGoodreadsIntent.putExtra(INTENT_EXTRA_FACEBOOK_EMAIL, facebookEmail);
        connectToGoodreadsIntent.putExtra(INTENT_EXTRA_FACEBOOK_ACCESS_TOKEN, facebookAccessToken);
        startActivity(connectToGoodreadsIntent);
    }

    /**
     * Signs up a new user using facebook
     */
    @OnClick(R.id.fb_signup_button)
    public void signUpWithFacebook() {
        authenticateFacebookUser(true, null, null);
    }

    /**
     * Connects to existing goodreads account
     */
    @OnClick(R.id.sign_in_button)
    protected void connectToExistingGoodreadsAccount() {
        showEmailPwdError(false);
        // Written before the fields are validated, so the flag is set even when the submit fails
        // because a field is empty.
        preferenceManager.setBoolean("login_with_goodreads", true);
        String emailText = email.getText().toString();
        String passwordText = password.getText().toString();
        // Both fields must be non-empty or no request is sent; a password of a single space still
        // passes this check.
        if (!emailText.isEmpty() && !passwordText.isEmpty()) {
            progressViewState.onLoading();
            authenticateFacebookUser(false, emailText, passwordText);
        } else {
            showEmailPwdError(true);
        }
    }

    @Override
    protected void handleGoodreadsErrorResponse(GoodreadsError error, boolean isNewUser) {
        // Superclass handling runs first; the branches below only choose the Facebook-specific UI
        // for each error code.
        super.handleGoodreadsErrorResponse(error, isNewUser);
        long responseCode = error.getCode();
        //If third party not connected then show user the the goodreads account connect screen
        if (responseCode == GoodreadsThirdPartyError.THIRD_PARTY_NOT_CONNECTED.getErrorCode()) {
            // Not-connected reveals the error layout instead of a dialog.
            fbNotConnectedErrorLayout.setVisibility(View.VISIBLE);
        } else if (responseCode == GoodreadsThirdPartyError.THIRD_PARTY_ALREADY_CONNECTED.getErrorCode()) {
            showErrorMessage(this.getString(R.string.signIn_fb_error_1101), isNewUser, getErrorDialogTitle(isNewUser));
        } else if (responseCode == GoodreadsThirdPartyError.THIRD_PARTY_ALREADY_OWNED.getErrorCode()) {
            // Already-owned switches to the sign-in form with the Facebook email prefilled and
            // locked, when the Graph lookup has stored one.
            showSignInForm(true);
        } else if (responseCode == GoodreadsThirdPartyError.THIRD_PARTY_BAD_TOKEN.getErrorCode()) {
            // A bad token clears the third-party sessions before the error dialog is shown.
            thirdPartySessionHandler.logOutThirdPartySessions();
            showErrorMessage(this.getString(R.string.signIn_fb_error_1200), isNewUser, getErrorDialogTitle(isNewUser));
        } else if (responseCode == GoodreadsThirdPartyError.PARAM_VALUE_UNAVAILABLE.getErrorCode()) {
            showErrorMessage(this.getString(R.string.signIn_fb_error_40003, error.getFriendlyMessage()), isNewUser, getErrorDialogTitle(isNewUser));
        } else {
            // Any code not matched above falls back to the generic 500 message.
            showErrorMessage(get500Message(), isNewUser, getErrorDialogTitle(isNewUser));
        }
    }

    @Override
    protected String getAnalyticsPageName() {
        return AnalyticsPage.SIGNIN.getPageName();
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(AnalyticsPage.SIGNIN).subPage(AnalyticsSubPage.FACEBOOK).build();
    }

    @Override
    protected String get500Message() {
        return getString(R.string.signIn_fb_error_500);
    }

    @StringRes
    @Override
    protected int getErrorDialogTitle(final boolean isNewUser) {
        // The same title is used for sign-up and sign-in; isNewUser does not affect it.
        return R.string.fb_connect_error_title;   }

    @Override
    protected void logException(String errorMessage, boolean isSignUp, Exception exception) {
        // The chosen action name is used both as the analytics event action and as the login-error
        // key.
        String gacEventAction = isSignUp ? "FBSignUpError" : "FBSignInError";
        LOG.e(DataClassification.NONE, false, errorMessage + " " + exception.getMessage());
        // RuntimeException(String, Throwable) keeps the given text as its message, so
        // recordLoginErrors receives the fixed "LoginWithFacebookError:" string, not the cause's
        // message.
        RuntimeException facebookLoginException = new RuntimeException("LoginWithFacebookError:", exception);
        analyticsReporter.reportException(facebookLoginException, getAnalyticsPageName(), gacEventAction);
        analyticsReporter.recordLoginErrors(gacEventAction, facebookLoginException.getMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Facebook CallbackManager must see the result so the SDK can dispatch to the
        // registered FacebookCallback; without this line onSuccess, onCancel and onError never
        // fire.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These identifiers are consumed by the superclass when it tags metrics and API results for
     * this provider.
     */
    @Override
    protected String getMetricTargetType() {
        return "facebook";
    }

    @Override
    protected String getThirdPartyIdentifier() {
        return "facebook";
    }

    @Override
    protected String getApiErrorMetricAction() {
        return "GRFacebookApiError";
    }

    @Override
    protected String getApiSuccessMetricAction() {
        return "gr_facebook_api_success";
    }

    @NonNull
    private String getToolbarTitle(Boolean showConnectedExistingFlow) {
        if (showConnectedExistingFlow) {
            return getString(R.string.link_to_goodreads_title);
        } else {
            return getString(R.string.welcome_to_goodreads);
        }
    }

    /**
     * True only when a current token exists and has not expired; used by initiateLogin to decide
     * whether the SDK login can be skipped.
     */
    private boolean isLoggedIn() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null && !accessToken.isExpired();
    }

    private boolean hasGrantedEmailPermissions() {
        AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
        // Checks the permissions granted to the SDK's current token; with no current token the
        // answer is false.
        return currentAccessToken != null && currentAccessToken.getPermissions().contains(PERMISSIONS_FB_EMAIL);
    }

    private void loginWithEmailPermissions() {
        // Requests only the email read permission; the outcome comes back through onActivityResult
        // into the callback registered in onCreate.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(PERMISSIONS_FB_EMAIL));
    }

    /**
     * If user granted email permissions
     * login with Facebook to Goodreads, else
     * Prompt user for email permissions
     *
     * @param facebookAccessToken Facebook access token of the signed in user
     */
    private void handleFacebookLoginSuccess(String facebookAccessToken) {
        this.facebookAccessToken = facebookAccessToken;
        // The token argument is stored, but the permission check reads the SDK's current token
        // rather than the argument.
        if (hasGrantedEmailPermissions()) {
            authenticateFacebookUser(false, null, null);
        } else {
            //Back off from showing loading progress while we bring up the email permissions dialog
            progressViewState.onError();
            Dialog alertDialog = GoodDialogBuilderFactory.makeDialogBuilder(this)
                    .setTitle(R.string.login_error_title)
                    .setMessage(R.string.signIn_fb_error_email_required)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        // OK restarts the SDK login asking for email, which returns to onSuccess
                        // and to this method again, so a user who still declines sees the dialog
                        // again.
                        public void onClick(DialogInterface dialog, int which) {
                            // Prompt user for email permissions
                            loginWithEmailPermissions();
                        }
                    }).create();
            // A touch outside does not dismiss the dialog, keeping the user on the OK path.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }
    }

    /**
     * Signup or Signin user with facebook
     *
     * @param isNewUser signUp or Signin
     * @param username, GR username for linking FB account
     * @param password, GR password for linking FB account
     */
    private void authenticateFacebookUser(boolean isNewUser, String username, String password) {
        //T1 treatment hide flow for user trying to signup with facebook
        IMobileWeblabTreatmentAndTriggerResult result = injectedWeblabManager.getWeblab("GOODREADS_FACEBOOK_HIDE_694668").getTreatmentAndRecordTrigger();
        // The trigger is recorded on every call, but only sign-up (isNewUser true) under T1 opens
        // the help page in a web view and then kills the app process.
        if ((injectedWeblabManager.isT1Treatment(result, "GOODREADS_FACEBOOK_HIDE_694668")) && isNewUser) {
            Intent webViewIntent = new Intent(this, SignedOutWebviewActivity.class);
            String helpPageUrl = ROOT_HELP_PAGE;
            webViewIntent.putExtra("webview_url", helpPageUrl);
            startActivity(webViewIntent);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        // Prefers the token from this instance's login; an instance started by signInWithGoodreads
        // has a null field and reads the extra instead.
        String accessToken = (this.facebookAccessToken == null ? getIntent().getStringExtra(INTENT_EXTRA_FACEBOOK_ACCESS_TOKEN) : this.facebookAccessToken);
        // Username and password are null for a plain sign-up or sign-in and carry the typed
        // credentials when linking an existing account.
        facebookClient.authenticateFacebookUser(accessToken,
                username,
                password,
                new GoodreadsOAuthSuccessListener(false, LoginMethod.FACEBOOK),
                new GoodreadsOAuthErrorListener(false),
                isNewUser);
    }

    /**
     * Signin form to allow user sign in with thier GR password
     *
     * @param shouldPrefillEmail to prefill email field or not
     */
    private void showSignInForm(boolean shouldPrefillEmail) {
        // The email is prefilled only when asked and known; disabling the field stops the user
        // from changing the address being linked, and focus moves to the password.
        if (shouldPrefillEmail && facebookEmail != null) {
            connectGoodreadsMessage.setText(R.string.signIn_fb_error_1102);
            email.setText(facebookEmail);
            email.setEnabled(false);
            password.requestFocus();
        }
        //Hide facebook connect error layout and show goodreads signin form
        fbNotConnectedErrorLayout.setVisibility(View.GONE);
        signInForm.setVisibility(View.VISIBLE);

    }

    /**
     * If user is already logged in
     * use the access token to perform
     * login, else initiate login
     */
    private void initiateLogin() {
        // Skips the SDK login only when both the app's OAuth session and a valid Facebook token
        // exist; otherwise the login with email permission is started.
        if (currentProfileProvider.isLoggedInWithGoodreadsOAuth() && isLoggedIn()) {
            progressViewState.onLoading();
            doAccountLookup(false);
        } else {
            loginWithEmailPermissions();
        }
    }

    /**
     * Registers a Facebook callback manager which would be called onSuccess, onCancel and onError
     */
    private void registerFacebookLoginManagerListener() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The Graph email lookup runs asynchronously and separately from
                // handleFacebookLoginSuccess, so authentication can start before facebookEmail is
                // set.
                progressViewState.onLoading();
                updateHeaderWithFacebookEmail(loginResult);
                String facebookToken = loginResult.getAccessToken().getToken();
                handleFacebookLoginSuccess(facebookToken);
            }

            @Override
            public void onCancel() {
                // On Facebook cancel, returns back to previous activity
                finish();
            }

            @Override
            public void onError(FacebookException exception) {
                // A null exception is reported as "Unknown" rather than dereferenced.
                String errorMessage = "Unknown";
                if (exception != null) {
                    errorMessage = exception.getMessage();
                }
                reportDebugWarning("FBApiError", false, " Facebook Error: " + errorMessage);
                analyticsReporter.recordLoginErrors("FBApiError", errorMessage);
                // Clears third-party sessions and ends the loading state before showing the
                // generic error dialog.
                thirdPartySessionHandler.logOutThirdPartySessions();
                progressViewState.onSuccess();
                showErrorMessage(get500Message(), false, getErrorDialogTitle(false));
            }
        });
    }

    /**
     * A null email leaves the header views untouched and hidden.
     */
    private void setFacebookSignedInTitle(String email) {
        if (email != null) {
            fbSignedInEmail.setText(email);
            fbSignedInTitle.setVisibility(View.VISIBLE);
            fbSignedInEmail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Queries the Facebook Graph api to get the signed in email
     *
     * @param loginResult result of the Facebook login holding the access token
     */
    private void updateHeaderWithFacebookEmail(LoginResult loginResult) {
        final GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
            new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted(JSONObject user, GraphResponse graphResponse) {
                    // On a Graph error the failure is only logged and reported; the header stays
                    // hidden and facebookEmail keeps its old value.
                    if (graphResponse.getError() != null) {
                        String exceptionMessage = "Error occurred while getting facebook email!" + graphResponse.getError().getErrorMessage();
                        LOG.i(DataClassification.NONE, false, exceptionMessage);
                        reportDebugWarning("FBEmailApiError", false, exceptionMessage);
                        analyticsReporter.recordLoginErrors("FBEmailApiError", exceptionMessage);
                    } else {
                        // optString returns an empty string rather than null when the response has
                        // no email field.
                        final String email = user.optString("email");
                        // The field and views are updated on the UI thread because the callback
                        // touches views.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                facebookEmail = email;
                                setFacebookSignedInTitle(email);
                            }
                        });

                    }
                }
            });
        Bundle parameters = new Bundle();
        // Restricts the Graph "me" request to the email field.
        parameters.putString("fields", "email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Reset the deprecation alert popup
     */
    public void resetDeprecationPopup() {
        // Uses its own PreferenceManager over a named preferences file rather than the injected
        // preferenceManager.
        PreferenceManager sharedPref = new PreferenceManager(this, "com.selvivo.kindle.preferences");
        sharedPref.setBoolean("show_facebook_deprecation_alert", true);
    }
}
