/*
 * Runs the sign-in screen and offers three routes to an account: email and password, Facebook, and
 * the Amazon auth provider. For email sign-in, validateCredentials in SignUpActivity checks the
 * fields, then a SignInTask runs through a retryable executor that shows progress and error
 * dialogs. That task signs in, logs the user in and records the event, and success opens the main
 * activity. Facebook login hands the activity one of two helpers through the listener methods, and
 * onActivityResult forwards results to whichever was set last. Each resume sends an already
 * authenticated user to the main activity and closes this screen.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.facebook.Session;
import com.selvivo.R;
import com.selvivo.android.activity.shared.FacebookAuthorizationListener;
import com.selvivo.android.activity.shared.FacebookUtils;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.GoodreadsPrivateApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.api.facebook.FacebookAuthorizeForUserAuthHandler;
import com.selvivo.android.api.facebook.FacebookAuthorizer;
import com.selvivo.android.auth.AuthProvider;
import com.selvivo.android.auth.AuthProviderFactory;
import com.selvivo.android.auth.amazon.AmazonAuthProvider;
import com.selvivo.android.schema.AuthUser;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.Tracker;
import com.selvivo.util.StringUtils;

import java.util.regex.Pattern;

/**
 * This activity provides basic sign in functionality. The user can sign in with
 * email and password, Facebook or Amazon.
 */
public class SignInActivity extends GoodActivity implements FacebookAuthorizationListener {

    /** This error message from the server is okay (not an error), so do not report to the server */
    private static final Pattern BAD_PASSWORD_MESSAGE_PATTERN = Pattern.compile(".*password.*does.?n.*match.*email.*", Pattern.CASE_INSENSITIVE);

    /** Helper to perform Facebook authorization if it is being handled by an old-style authorizer. */
    private FacebookAuthorizer facebookAuthorizer;

    /** Helper to perform Facebook authorization if it is being handled by a new-style session. */
    private Session session;

	private AmazonAuthProvider amazonAuthProvider;

    // -------------------------------------------------------------------------------------------
    // Activity Life Cycle
    // -------------------------------------------------------------------------------------------

    public SignInActivity() {
        super(R.layout.sign_in);
        setMenuAboutEnabled(true);
    }

    @Override
    public void onCreateGood(Bundle savedInstanceState) {

        // The email field is looked up once and captured by the forgot-password listener below, so
        // that link reads whatever the user has typed at click time.
        final EditText editEmail = (EditText)findViewById(R.id.email);

        // Override email location if passed in to this activity
        if (getIntent() != null && getIntent().hasExtra("com.selvivo.connect.email")) {
            // An email passed in by the caller prefills the field, and both the sign-in button and
            // the forgot-password link then read it from the field.
            editEmail.setText(getIntent().getStringExtra("com.selvivo.connect.email"));
        }
        // When the reset-password status extra is present, a one-button dialog reports the
        // outcome: true picks the success title and message, and false picks the failure pair.
        if (getIntent() != null && getIntent().hasExtra("com.selvivo.reset.password.status")) {
            boolean success = getIntent().getBooleanExtra("com.selvivo.reset.password.status", false);
            String title = (success ? getString(R.string.reset_password_title_success) : getString(R.string.reset_password_title_failure));
            String message = (success ? getString(R.string.reset_password_message_success) : getString(R.string.reset_password_message_failure));
            GrandDialog.Builder builder = new GrandDialog.Builder(this);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setNeutralText(R.string.button_ok);
            builder.show();
        }

        // Email and password
        final View signInButton = findViewById(R.id.sign_in_button);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns null after showing its own dialog when a field is blank, the email is
                // malformed or the password fails the length check, so nothing more happens here
                // in those cases.
                final Pair<String, String> credentials = SignUpActivity.validateCredentials(SignInActivity.this);
                if (credentials != null) {
                    final SignInTask task = new SignInTask(credentials.first, credentials.second,
                            ComponentTracker.create("sign_in_button", SignInActivity.this));
                    // The executor runs the task, showing the progress text while it works and the
                    // titled dialogs set below when it fails.
                    final GoodRetryableAsyncTaskExecutor<Void> executor = new GoodRetryableAsyncTaskExecutor<Void>(SignInActivity.this, task);
                    executor.setProgressDialogString("Signing in...");
                    executor.setServerErrorMessageDialogTitle("Not Signed In");
                    executor.setServerErrorMessageDialogButton("OK");
                    executor.setOtherFailureDialogTitle("Sign In Failed");
                    // A server reply such as "Password doesn't match email" matches this pattern
                    // case-insensitively ("does" then "n", with the optional character empty), so
                    // the user still sees it but it is not reported as an error.
                    executor.setErrorMessageNoReportPatterns(BAD_PASSWORD_MESSAGE_PATTERN);
                    executeGoodTask(executor);
                }
            }
        });

        // Forgot Password
        final View forgotPasswordLink = findViewById(R.id.forgot_password_link);
        forgotPasswordLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String email = StringUtils.trimOrNullForBlank(editEmail.getText().toString());
                final Intent intent = new Intent(SignInActivity.this, ResetPasswordActivity.class);
                // Only a value that matches the platform email pattern is passed on, so typing
                // "bob" opens the reset screen with no email extra.
                if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    intent.putExtra("com.selvivo.connect.email", email);
                }
                GR.startActivity(SignInActivity.this, intent);
            }
        });

        // Facebook
        final View facebookSignInButton = findViewById(R.id.sign_in_with_facebook);
        facebookSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FacebookUtils.facebookLogin(SignInActivity.this, FacebookUtils.FB_SIGNIN_REQUEST_PERMISSIONS
                        , new FacebookAuthorizeForUserAuthHandler(SignInActivity.this, ComponentTracker.create("sign_in_facebook_button", SignInActivity.this)));
            }
        });

        // Amazon
        View amazonSignInButton = findViewById(R.id.sign_in_with_amazon);
        amazonSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The provider is fetched by key on every click and given this activity before
                // authorize runs. The empty bundle passes no options, unlike the sign-up screen,
                // which sets auto-create and opt-in flags.
                AuthProvider provider = AuthProviderFactory.getProvider("auth.provider.amazon");
                provider.setActivity(SignInActivity.this);
                provider.authorize(Bundle.EMPTY, ComponentTracker.create("sign_in_amazon_button", SignInActivity.this));
            }
        });
    }

    /**
     * On activity resume, this checks to see if user is signed in. If they are, then they are
     * taken to the main activity and this activity is finished.
     */
    @Override
    protected void onResume(OnResumeAuthState authState) {
        // Checked on every resume, so returning to this screen while already authenticated moves
        // the user on and removes this screen from the back stack.
        if (GoodreadsApi.isAuthenticated()) {
            MainActivity.startActivity(SignInActivity.this);
            finish();
        }
    }
    
    /**
     * Get the page name, which is used to track the page view.
     */
    @Override
    public String getPageName() {
        return "SignIn";
    }

    // -------------------------------------------------------------------------------------------
    // FacebookAuthorizationListener
    // -------------------------------------------------------------------------------------------

    @Override
    public void setFacebookAuthorizer(FacebookAuthorizer authorizer) {
        this.facebookAuthorizer = authorizer;
        // Clearing the session keeps at most one helper set, so onActivityResult goes to the one
        // handed over most recently.
        this.session = null;
    }

    @Override
    public void setFacebookSession(Session session) {
        this.session = session;
        this.facebookAuthorizer = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The authorizer is tried first, and when neither helper is set the result is ignored.
        if (facebookAuthorizer != null) {
            facebookAuthorizer.authorizeCallback(requestCode, resultCode, data);
        } else if (session != null) {
            session.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    // -------------------------------------------------------------------------------------------
    // Tasks: Sign Us In!
    // -------------------------------------------------------------------------------------------

    private class SignInTask extends RetryableAsyncTask<Void> {

        /**
         * Both values arrive already trimmed and checked by validateCredentials, and they are
         * final, so every run of this task sends the same credentials.
         */
        private final String validatedEmail;
        private final String validatedPassword;
        private final SurfaceTracker tracker;

        private SignInTask(String validatedEmail, String validatedPassword, SurfaceTracker tracker) {
            this.validatedEmail = validatedEmail;
            this.validatedPassword = validatedPassword;
            this.tracker = tracker;
        }

        @Override
        public Void doInBackground() throws Exception {
            // An exception here skips the local login and the success event below, so the user is
            // only logged in after the server accepts the credentials.
            final AuthUser user = GoodreadsPrivateApi.signIn(SignInActivity.this, validatedEmail, validatedPassword, tracker);
            GR.login(SignInActivity.this, user, tracker);
            GR.trackAuthenticationEvent("sign_in", "normal", null);
            return null;
        }

        @Override
        public boolean exceptionHandler(Exception ex) {
            Tracker.trackEventError("sign_in", "normal", null, ex);
            return false;
        }

        @Override
        public void onSuccess(Void responseObject) {
            // Only opens the main activity; if the user comes back to this screen while
            // authenticated, onResume finishes it.
            MainActivity.startActivity(SignInActivity.this);
        }
    }
}
