package com.selvivo.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.Session;
import com.selvivo.R;
import com.selvivo.android.activity.shared.FacebookAuthorizationListener;
import com.selvivo.android.activity.shared.FacebookUtils;
import com.selvivo.android.activity.shared.WelcomeUtils;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.GoodreadsPrivateApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.api.facebook.FacebookAuthorizeForUserAuthHandler;
import com.selvivo.android.api.facebook.FacebookAuthorizer;
import com.selvivo.android.auth.AuthProvider;
import com.selvivo.android.auth.AuthProviderFactory;
import com.selvivo.android.schema.AuthUser;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.Tracker;
import com.selvivo.android.util.UiUtils;
import com.selvivo.util.StringUtils;

import java.util.regex.Pattern;

/**
 * This activity provides basic sign up functionality. The user can create
 * an account name, email and password.
 */
public class SignUpActivity extends GoodActivity implements FacebookAuthorizationListener {

    // Server error messages that are expected (not an error)
    // These messages are not reported to the server
    private static final Pattern[] ERROR_MESSAGES_NO_REPORT = {
        Pattern.compile(".*email.*taken.*(login|sign.*in).*", Pattern.CASE_INSENSITIVE),
        Pattern.compile(".*name.*blank.*", Pattern.CASE_INSENSITIVE)
    };

    /** Helper to perform Facebook authorization if it is being handled by an old-style authorizer. */
    private FacebookAuthorizer facebookAuthorizer;

    /** Helper to perform Facebook authorization if it is being handled by a new-style session. */
    private Session session;

    // -------------------------------------------------------------------------------------------
    // Activity Life Cycle
    // -------------------------------------------------------------------------------------------

    public SignUpActivity() {
        // The layout must provide email, password, name_field, friends_reviews_checkbox and
        // terms_link, because views are looked up by these ids.
        super(R.layout.sign_up);
        setMenuAboutEnabled(true);
    }

    @Override
    public void onCreateGood(Bundle savedInstaceState) {     
        // Clears any existing session when this screen opens, so onResume will not leave
        // immediately unless a new sign-up has authenticated.
        GR.logout(this);

        // Sign up with email
        final Button signUpButton = (Button) UiUtils.findViewById(this, R.id.sign_up_button);
        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Pair<String, String> credentials = validateCredentials(SignUpActivity.this);
                if (credentials != null) {
                    final SignUpTask task = new SignUpTask(credentials.first, credentials.second,
                            ComponentTracker.create("sign_up_button", SignUpActivity.this));
                    final GoodRetryableAsyncTaskExecutor<Void> executor = new GoodRetryableAsyncTaskExecutor<Void>(SignUpActivity.this, task);
                    executor.setProgressDialogString("Signing you up...");
                    executor.setServerErrorMessageDialogTitle("Unable to Sign Up");
                    executor.setServerErrorMessageDialogButton("OK");
                    executor.setOtherFailureDialogTitle("Sign Up Failed");
                    // Expected replies, such as an email that is already taken or a blank name,
                    // still show a dialog but are not reported.
                    executor.setErrorMessageNoReportPatterns(ERROR_MESSAGES_NO_REPORT);
                    executeGoodTask(executor);
                }
            }
        });

        // Sign up with Facebook
        final View facebookSignInButton = findViewById(R.id.sign_up_with_facebook);
        facebookSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox state is read at click time, so the opt-in sent to Facebook matches
                // what the user sees now.
                final CheckBox optInCheckbox = (CheckBox) UiUtils.findViewById(SignUpActivity.this, R.id.friends_reviews_checkbox);
                final FacebookAuthorizeForUserAuthHandler fbHandler = new FacebookAuthorizeForUserAuthHandler(SignUpActivity.this
                        , optInCheckbox.isChecked(), ComponentTracker.create("sign_up_facebook_button", SignUpActivity.this));
                FacebookUtils.facebookLogin(SignUpActivity.this, FacebookUtils.FB_SIGNUP_REQUEST_PERMISSIONS, fbHandler);
            }
        });

        // Sign up with Amazon
        final View signInWithAmazon = findViewById(R.id.sign_up_with_amazon);
        signInWithAmazon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AuthProvider provider = AuthProviderFactory.getProvider("auth.provider.amazon");
                provider.setActivity(SignUpActivity.this);
                final Bundle extras = new Bundle();
                // The Amazon flow may create an account, and it always opts in, whatever the
                // checkbox shows.
                extras.putBoolean("auth.amazon.autoCreate", true);
                extras.putBoolean("auth.amazon.optIn", true);
                provider.authorize(extras, ComponentTracker.create("sign_up_amazon_button", SignUpActivity.this));
            }
        });

        final TextView termsLink = (TextView) UiUtils.findViewById(this, R.id.terms_link);
        GR.linkify(this, termsLink, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GR.alertTermsAndPrivacy(SignUpActivity.this);
            }
        });
    }

    /**
     * On activity resume, this checks to see if user is signed in. If they are, then they are
     * taken to the main activity and this activity is finished.
     */
    @Override
    protected void onResume(OnResumeAuthState authState) {
        // Runs after logout in onCreateGood, so a user reaching this point has just signed up or
        // connected.
        if (GoodreadsApi.isAuthenticated()) {
            MainActivity.startActivity(SignUpActivity.this);
            finish();
        }
    }
    
    /**
     * Get the page name, which is used to track the page view.
     */
    @Override
    public String getPageName() {
        return "SignUp";
    }

    // -------------------------------------------------------------------------------------------
    // FacebookAuthorizationListener
    // -------------------------------------------------------------------------------------------

    @Override
    public void setFacebookAuthorizer(FacebookAuthorizer authorizer) {
        // Only one Facebook mechanism is active at a time. Clearing the other keeps
        // onActivityResult from sending the result to a stale one.
        this.facebookAuthorizer = authorizer;
        this.session = null;
    }

    @Override
    public void setFacebookSession(Session session) {
        this.session = session;
        this.facebookAuthorizer = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The authorizer takes precedence. If neither is set, the result is ignored.
        if (facebookAuthorizer != null) {
            facebookAuthorizer.authorizeCallback(requestCode, resultCode, data);
        } else if (session != null) {
            session.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    // -------------------------------------------------------------------------------------------
    // Methods: Static Helpers
    // -------------------------------------------------------------------------------------------

    /**
     * Finishes the given activity and starts the welcome path after a new account is created.
     */
    public static void doPostSignUp(GoodActivity activity) {
        // Finishes before starting the welcome path, so Back does not return to sign-up. The
        // activity is still usable as the launch context.
        activity.finish();
        WelcomeUtils.startWelcomePath(activity);
    }

    /**
     * Look in the given activity for a view with id email, and a view with id password. The email 
     * string contents should look like an email. The password string contents should meet the 
     * minimum length requirement. If everything is valid, the email and password are returned as a 
     * pair. If everything is not valid, null is returned and relevant messages are shown
     * to the user.
     */
    public static Pair<String, String> validateCredentials(Activity activity) {
        // Assigned exactly once on every branch. It is non-null only when both fields are present
        // and both checks pass.
        final Pair<String, String> credentials;
        final EditText emailEdit = (EditText) UiUtils.findViewById(activity, R.id.email);
        final EditText passwordEdit = (EditText) UiUtils.findViewById(activity, R.id.password);

        // Both values are trimmed, and a blank value becomes null. A password of only spaces
        // counts as missing.
        final String validatedEmail = StringUtils.trimOrNullForBlank(emailEdit.getText().toString());
        final String validatedPassword = StringUtils.trimOrNullForBlank(passwordEdit.getText().toString());

        if (validatedEmail != null && validatedPassword != null) {
            // The checks run in order: missing field, then email format, then password length.
            // Only the first failure is shown.
            if (!GR.checkEmail(validatedEmail)) {
                final GrandDialog.Builder builder = new GrandDialog.Builder(activity);
                builder.setTitle(R.string.goodreads);
                builder.setMessage(R.string.sign_up_invalid_email);
                builder.setNeutralText(R.string.button_ok);
                builder.show();
                credentials = null;
            } else if (!GR.checkPassword(validatedPassword)) {
                final GrandDialog.Builder builder = new GrandDialog.Builder(activity);
                builder.setTitle(R.string.goodreads);
                builder.setMessage(R.string.sign_up_password_length);
                builder.setNeutralText(R.string.button_ok);
                builder.show();
                credentials = null;
            } else {
                credentials = new Pair<String, String>(validatedEmail, validatedPassword);
            }
        } else {
            final GrandDialog.Builder builder = new GrandDialog.Builder(activity);
            builder.setTitle(R.string.goodreads);
            builder.setMessage(R.string.sign_up_email_password_required);
            builder.setNeutralText(R.string.button_ok);
            builder.show();
            credentials = null;
        }

        return credentials;
    }

    // -------------------------------------------------------------------------------------------
    // Tasks
    // -------------------------------------------------------------------------------------------

    private class SignUpTask extends RetryableAsyncTask<Void> {

        private boolean accountCreated;
        private final String validatedEmail;
        private final String validatedPassword;
        private SurfaceTracker surfaceTracker;

        private SignUpTask(String validatedEmail, String validatedPassword, SurfaceTracker surfaceTracker) {
            this.validatedEmail = validatedEmail;
            this.validatedPassword = validatedPassword;
            this.surfaceTracker = surfaceTracker;
        }

        @Override
        public Void doInBackground() throws Exception {
            // This reads views from the background thread. The name is not validated here, and a
            // blank name comes back from the server as an unreported error.
            final EditText nameField = (EditText) UiUtils.findViewById(SignUpActivity.this, R.id.name_field);
            final String name = nameField.getText().toString();
            final CheckBox optin_check = (CheckBox) UiUtils.findViewById(SignUpActivity.this, R.id.friends_reviews_checkbox);
            final AuthUser user = GoodreadsPrivateApi.signUp(SignUpActivity.this, validatedEmail, validatedPassword, name, optin_check.isChecked(), surfaceTracker);
            // Recorded before login so that onSuccess can tell a new account from a connected
            // existing one.
            accountCreated = user.getAccountCreated();
            GR.login(SignUpActivity.this, user, surfaceTracker);
            GR.trackAuthenticationEvent("sign_up", "normal", null);
            return null;
        }

        @Override
        public boolean exceptionHandler(Exception ex) {
            // Tracks the failure and returns false, so the executor still shows its failure
            // dialog.
            Tracker.trackEventError("sign_up", "normal", null, ex);
            return false;
        }

        @Override
        public void onSuccess(Void responseObject) {
            // If the account was created then run the post sign up flow, if the account was simply
            // connected then just log the user in.
            if (accountCreated) {
                doPostSignUp(SignUpActivity.this);
            } else {
                MainActivity.startActivity(SignUpActivity.this);
                SignUpActivity.this.finish();
            }
        }
    }
}
