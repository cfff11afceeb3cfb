/*
 * Shared base for sign-in screens that go through a third-party provider and then exchange the
 * result for OAuth credentials. Subclasses supply the error message, dialog title, metric action
 * names and provider identifier that the shared handlers use. Each request is given two listeners:
 * the success listener stores the token and secret in the key store, then starts the account
 * lookup and records the login method. The error paths report a tagged exception to analytics and
 * show a dialog whose button or dismissal finishes the activity.
 */
package com.selvivo.kindle.ui.activity;

import com.selvivo.android.oauth.GoodreadsError;
import com.selvivo.android.oauth.GoodreadsOAuthToken;
import com.selvivo.android.oauth.GoodreadsResponse;
import com.selvivo.android.oauth.ThirdPartySessionHandler;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.selvivo.android.util.KeyStoreManager;

import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;

import com.selvivo.kindle.application.LoginMethod;

import dialogs.AlertDialogFactory;

public abstract class ThirdPartyLoginActivity extends BaseLoginActivity {

    /**
     * Holds the OAuth token and secret written by GoodreadsOAuthSuccessListener.
     */
    KeyStoreManager keyStoreManager;
    /**
     * Used to log out of third-party sessions on failure and to record how the user signed in.
     */
    ThirdPartySessionHandler thirdPartySessionHandler;

    // The email/password sign-in form that ThirdPartyLoginActivity_ViewBinding binds.
    EditText password;
    EditText email;
    ImageView incorrectIcon;
    TextView incorrectLabel;
    LinearLayout signInForm;

    @Override
    protected void handleAccountRetrievalError() {
        super.handleAccountRetrievalError();
        thirdPartySessionHandler.logOutThirdPartySessions();
        showErrorMessage(get500Message(), false, getErrorDialogTitle(false));
    }

    /**
     * Only reports a warning here and shows no dialog; subclasses override this to show a message
     * to the user.
     */
    protected void handleGoodreadsErrorResponse(GoodreadsError error, boolean isSignUp) {
        reportDebugWarning(getApiErrorMetricAction(), isSignUp, " GRError: " + error.toString());
    }

    protected abstract String get500Message();

    @StringRes
    protected abstract int getErrorDialogTitle(boolean isSignUp);

    protected abstract String getApiSuccessMetricAction();

    protected abstract String getApiErrorMetricAction();

    protected abstract String getThirdPartyIdentifier();

    @Override
    protected PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(
                AnalyticsPage.SIGNIN).setSubPage(AnalyticsSubPage.HOME).build();
    }

    /**
     * Shows or hides the error label and icon together. When they are shown, all text in the
     * related field is selected so the user's typing replaces it.
     */
    protected void showEmailPwdError(boolean show, TextView errorView, ImageView errorIconView, EditText correspondingInput) {
        errorView.setVisibility(show ? View.VISIBLE : View.GONE);
        errorIconView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            correspondingInput.selectAll();
        }
    }

    /**
     * Both the button and any dismissal finish the activity, so every path out of this dialog
     * closes the screen.
     */
    protected void showErrorMessage(String message, boolean isSignUp, @StringRes int dialogTitle) {
        AlertDialog.Builder builder = AlertDialogFactory.create(this)
                .setTitle(dialogTitle)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_no_internet_back_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        // An exception from show() is handed to logException instead of crashing the activity.
        try {
            builder.show();
        } catch(Exception e) {
            logException("ThirdPartyLoginError while showing error dialog.", isSignUp, e);
        }
    }

    /**
     * Empty in this class, so failures to show the dialog are dropped unless a subclass overrides
     * this.
     */
    protected void logException(@SuppressWarnings("SameParameterValue") String message,
                                boolean isSignUp,
                                @SuppressWarnings("SameParameterValue") Exception e) {
    }

    /**
     * Prefixes the message with the flow name. With isSignUp true and message " GRError: X", the
     * reported text is "signUp: GRError: X", filed under the current page name and the given
     * action.
     */
    protected void reportDebugWarning (String action, boolean isSignUp, String message) {
        final String activity = isSignUp ? "signUp" : "signIn";
        final String exceptionMessage = activity + ":" + message;
        analyticsReporter.reportException(
                new RuntimeException(exceptionMessage),
                getAnalyticsPageName(),
                action);
    }

    protected void reportPageView() {
        analyticsReporter.reportPageView(getAnalyticsPageMetric());
    }

    /**
     * Handles an error response. The progress view is switched to its error state first, then a
     * null error is treated as an unexpected failure.
     */
    protected class GoodreadsOAuthErrorListener implements GoodreadsResponse.Listener<GoodreadsError> {

        private boolean isSignUp;

        GoodreadsOAuthErrorListener(boolean isSignUp) {
            this.isSignUp = isSignUp;
        }

        @Override
        public void onResponse(GoodreadsError error) {
            progressViewState.onError();
            if (error != null) {
                handleGoodreadsErrorResponse(error, isSignUp);
            } else {
                String action = getApiErrorMetricAction();
                reportDebugWarning(getApiErrorMetricAction(), isSignUp, "Goodreads returned no error.");
                analyticsReporter.reportFailure(action, "Goodreads returned no error");
                showErrorMessage(get500Message(), isSignUp, getErrorDialogTitle(isSignUp));
            }
        }
    }

    /**
     * Handles a token response for one request. isSignUp picks the error wording, and loginMethod
     * is recorded once sign-in succeeds.
     */
    protected class GoodreadsOAuthSuccessListener implements GoodreadsResponse.Listener<GoodreadsOAuthToken> {

        private boolean isSignUp;
        private LoginMethod loginMethod;

        GoodreadsOAuthSuccessListener(boolean isSignUp, LoginMethod loginMethod) {
            this.isSignUp = isSignUp;
            this.loginMethod = loginMethod;
        }

        @Override
        public void onResponse(GoodreadsOAuthToken oAuthToken) {
            if (oAuthToken != null) {
                // Token and secret are stored under fixed keys before the account lookup starts.
                keyStoreManager.put("com.selvivo.nook.token", oAuthToken.getToken());
                keyStoreManager.put("com.selvivo.nook.tokenSecret", oAuthToken.getSecret());
                // The sign-up event is sent only when the server reports that this sign-in created
                // a new account.
                if (oAuthToken.isAccountCreated()) {
                    analyticsReporter.trackEvent(getAnalyticsPageMetric(),
                            "sign-up", getThirdPartyIdentifier());
                }
                doAccountLookup(oAuthToken.isAccountCreated());
                // The login method is recorded after the account lookup has been started.
                thirdPartySessionHandler.setLoginMethod(loginMethod);
            } else {
                // A missing token is reported under the success action name, because the request
                // itself succeeded. The user is then logged out of third-party sessions and shown
                // the error dialog.
                reportDebugWarning(getApiSuccessMetricAction(), isSignUp, "Goodreads returned null oAuth token.");
                thirdPartySessionHandler.logOutThirdPartySessions();
                progressViewState.onError();
                showErrorMessage(get500Message(), isSignUp, getErrorDialogTitle(isSignUp));
            }
        }
    }
}
