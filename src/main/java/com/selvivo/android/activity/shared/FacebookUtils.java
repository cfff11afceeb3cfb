/*
 * Static helpers around the Facebook SDK session: preferences for auto-adding friends and for the
 * access token, checks of granted and declined permissions, a blocking email prompt, and flows
 * that reopen a session from the stored token before posting or starting an activity.
 * checkPermissionAndPost and checkPermissionAndGo read the token saved by saveAccessToken, open a
 * session with it and refresh its permissions. They then either proceed or pass the declined
 * permissions to requestPermissions. Without a stored token they call facebookLogin. facebookLogin
 * and requestPermissions both need an activity implementing FacebookAuthorizationListener and
 * throw IllegalArgumentException otherwise.
 */
package com.selvivo.android.activity.shared;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionLoginBehavior;
import com.facebook.SessionState;
import com.facebook.android.Facebook;
import com.facebook.model.GraphUser;
import com.selvivo.R;
import com.selvivo.android.GoodreadsConfig;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.ServerErrorMessageException;
import com.selvivo.android.api.facebook.FacebookAuthForConnectHandler;
import com.selvivo.android.api.facebook.FacebookAuthResultHandler;
import com.selvivo.android.api.facebook.FacebookAuthorizer;
import com.selvivo.android.auth.facebook.FacebookAuthorizedTask;
import com.selvivo.android.auth.facebook.FacebookOnAuthorizeCheckPermissionAndPost;
import com.selvivo.android.auth.facebook.FacebookOnAuthorizeCheckPermissionAndStart;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.ErrorReporter;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GoodPreferences;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.view.FacebookPostDialog;
import com.selvivo.api.ApiException;
import com.selvivo.util.StringUtils;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class FacebookUtils {
    private FacebookUtils() {
    }

    /**
     * Stored in the persistent preferences, while the access token keys below are stored in the
     * volatile preferences.
     */
    private static final String FB_AUTO_ADD_FRIENDS_KEY = "fb_auto_add_friends";
    private static final boolean DEFAULT_AUTO_ADD_FRIENDS = true;

    // Facebook permission names and the sets requested at signin and signup
    public static final String FB_PERMISSION_EMAIL = "email";
    public static final String FB_PERMISSION_USER_FRIENDS = "user_friends";
    public static final String FB_PERMISSION_PUBLISH_ACTIONS = "publish_actions";
    /**
     * Signin asks only for publishing, while signup also asks for the email and the friend list.
     */
    public static final String[] FB_SIGNIN_REQUEST_PERMISSIONS = {FB_PERMISSION_PUBLISH_ACTIONS};
    public static final String[] FB_USER_FRIEND_PERMISSIONS = {FB_PERMISSION_USER_FRIENDS};
    public static final String[] FB_SIGNUP_REQUEST_PERMISSIONS = {FB_PERMISSION_EMAIL, FB_PERMISSION_USER_FRIENDS, FB_PERMISSION_PUBLISH_ACTIONS};
    private static final String EMAIL_MAP_KEY = "email";

    /**
     * Returns the saved flag, or true when it was never saved or when no preferences object is
     * available.
     */
    public static boolean getAutoAddFriends(Context context) {
        boolean autoAdd;
        SharedPreferences prefs = GoodPreferences.getPersistentPreferences(context);
        if (prefs != null) {
            autoAdd = prefs.getBoolean(FB_AUTO_ADD_FRIENDS_KEY, DEFAULT_AUTO_ADD_FRIENDS);
        } else {
            autoAdd = DEFAULT_AUTO_ADD_FRIENDS;
        }
        return autoAdd;
    }

    /**
     * Does nothing when preferences are unavailable, so a later read returns whatever was stored
     * before, or true.
     */
    public static void saveAutoAddFriends(Context context, boolean autoAdd) {
        SharedPreferences prefs = GoodPreferences.getPersistentPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(FB_AUTO_ADD_FRIENDS_KEY, autoAdd);
            editor.commit();
        }
    }

    /**
     * Pairs a token string with its expiry in epoch milliseconds. getAccessToken returns it, and
     * the session flows turn the expiry into a Date when reopening a session.
     */
    public static class FacebookTokenAndExpiration {
        private String mAccessToken;
        private long mExpires;

        public FacebookTokenAndExpiration(String token, long expire) {
            mAccessToken = token;
            mExpires = expire;
        }

        public String getAccessToken() {
            return mAccessToken;
        }

        public long getExpires() {
            return mExpires;
        }
    }

    private static final String FB_ACCESS_TOKEN_KEY = "fb_access_token";
    private static final String FB_ACCESS_TOKEN_EXPIRES_KEY = "fb_access_token_expires";

    /**
     * Both values go through one editor and one commit, so the token and its expiry are stored
     * together.
     */
    public static void saveAccessToken(Context context, String accessToken, long expires /* Session.getExpirationDate().getTime() */) {
        SharedPreferences prefs = GoodPreferences.getVolatilePreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(FB_ACCESS_TOKEN_KEY, accessToken);
            editor.putLong(FB_ACCESS_TOKEN_EXPIRES_KEY, expires);
            editor.commit();
        }
    }

    /**
     * Removes both keys, after which getAccessToken returns null. checkPermissionAndGo calls this
     * when a reopened session reports CLOSED, before logging in again.
     */
    public static void clearAccessToken(Context context) {
        SharedPreferences prefs = GoodPreferences.getVolatilePreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(FB_ACCESS_TOKEN_KEY);
            editor.remove(FB_ACCESS_TOKEN_EXPIRES_KEY);
            editor.commit();
        }
    }

    /**
     * Returns null when preferences are unavailable or no token is stored. If the expiry key is
     * missing, expires reads back as 0.
     */
    public static FacebookTokenAndExpiration getAccessToken(Context context) {
        FacebookTokenAndExpiration facebookTokenAndExpiration = null;
        SharedPreferences prefs = GoodPreferences.getVolatilePreferences(context);
        if (prefs != null) {
            String token = prefs.getString(FB_ACCESS_TOKEN_KEY, null);
            long expires = prefs.getLong(FB_ACCESS_TOKEN_EXPIRES_KEY, 0);
            if (token != null) {
                facebookTokenAndExpiration = new FacebookTokenAndExpiration(token, expires);
            }
        }
        return facebookTokenAndExpiration;
    }

    /**
     * A null permissions array counts as granted, and null entries are skipped. The loop stops at
     * the first permission that is not granted. A null session fails for any non-null array, even
     * an empty one: (null, {}) gives false, while (session, {}) gives true.
     */
    public static boolean isPermissionsGranted(Session facebookSession, String[] permissions) {
        boolean isGranted = true;
        if (permissions != null) {
            if (facebookSession != null) {
                for (String permission : permissions) {
                    if (permission != null) {
                        if (facebookSession.isPermissionGranted(permission) == false) {
                            isGranted = false;
                            break;
                        }
                    }
                }
            } else {
                isGranted = false;
            }
        }
        return isGranted;
    }

    /**
     * Keeps only the asked-for permissions that the session lists as declined. The set drops
     * duplicates and does not keep input order. For asked {email, publish_actions} and declined
     * {publish_actions, user_birthday} the result is {publish_actions}. A null array or a null
     * session gives an empty array, never null.
     */
    public static String[] getDeclinedPermissions(Session facebookSession, String[] permissions) {
        String[] declinedForUs;
        if (permissions != null && facebookSession != null) {
            List<String> declinedForFb = facebookSession.getDeclinedPermissions();
            Set<String> ourDeclinedPermissions = new HashSet<String>();
            for (String permission : permissions) {
                if (declinedForFb.contains(permission)) {
                    ourDeclinedPermissions.add(permission);
                }
            }
            declinedForUs = ourDeclinedPermissions.toArray(new String[ourDeclinedPermissions.size()]);
        } else {
            declinedForUs = new String[0];
        }
        return declinedForUs;
    }

    /**
     * Blocks a background thread until the email dialog is dismissed, then returns the entered
     * address, or null if the positive button was not used. On the UI thread the wait would block
     * the very thread that must show the dialog, so the misuse is reported and null is returned
     * instead.
     */
    public static String doEmailAddressDialog(Activity activity) {
        String email;
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            EmailPromptRunnable emailPrompt = new EmailPromptRunnable(activity);
            // The lock is taken before posting. run() and the dismiss listener synchronize on the
            // same object, so the dialog cannot be shown, and notify cannot fire, until wait()
            // releases the lock. Without this order the notify could come first and the caller
            // would wait forever.
            synchronized (emailPrompt) {
                activity.runOnUiThread(emailPrompt);
                try {
                    emailPrompt.wait();
                } catch (InterruptedException e) {
                    // Ignore.
                }
                email = emailPrompt.getEmail();
            }
        } else {
            Log.e(Facebook.class.getSimpleName(), "doEmailAddressDialog() called from UI thread");
            ErrorReporter.reportException(new Throwable("doEmailAddressDialog() called from UI thread"),
                                          FacebookUtils.class);
            email = null;
        }
        return email;
    }

    private static final class EmailPromptRunnable implements Runnable {
        public static final Pattern EMAIL_ADDRESS = Pattern.compile(
                "[a-zA-Z0-9\\+\\." +
                "\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][" +
                "a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][" +
                "a-zA-Z0-9\\-]{0,25})+");
        private String mEmail;
        private Activity mActivity;

        public EmailPromptRunnable(Activity activity) {
            mActivity = activity;
        }

        public String getEmail() {
            return mEmail;
        }

        @Override
        public void run() {
            // Cleared first so that a dialog dismissed without the positive button leaves getEmail
            // returning null.
            mEmail = null;
            synchronized (this) {
                ViewGroup emailPrompt = (ViewGroup)LayoutInflater.from(mActivity).inflate(R.layout.facebook_email, null);
                final EditText editText = (EditText)emailPrompt.findViewById(R.id.facebook_email_edit_text);
                GrandDialog.Builder builder = new GrandDialog.Builder(mActivity);
                builder.setPositiveText(R.string.facebook_email_button);
                builder.setButtonCallback(new GrandDialog.ButtonCallback() {
                    @Override
                    public void onPositive(GrandDialog dialog) {
                        mEmail = editText.getText().toString();
                    }
                });
                // Any dismissal wakes the waiting caller. The positive callback only records the
                // text.
                builder.setOnDismissListener(new GrandDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        synchronized (EmailPromptRunnable.this) {
                            EmailPromptRunnable.this.notify();
                        }
                    }
                });
                builder.setView(emailPrompt);
                final GrandDialog dialog = builder.show();
                final View actionButton = dialog.getActionButton(DialogInterface.BUTTON_POSITIVE);
                // The positive button starts disabled. afterTextChanged enables it only while the
                // text is non-empty and matches EMAIL_ADDRESS.
                actionButton.setEnabled(false);
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.length() == 0) {
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        final String email = s.toString();
                        actionButton.setEnabled(!StringUtils.isNullOrEmpty(email) && EMAIL_ADDRESS.matcher(email).matches());
                    }
                });
            }
        }
    }

    /**
     * Runs a /me Graph request with executeBatchAndWait, which blocks the calling thread until the
     * request finishes. The one-element array lets the anonymous callback pass the user out, and
     * the result stays null if no user comes back.
     */
    public static GraphUser getCurrentUser(Session facebookSession) {
        final GraphUser[] me = new GraphUser[1];
        Request request = Request.newMeRequest(facebookSession, new Request.GraphUserCallback() {
            @Override
            public void onCompleted(GraphUser user, Response response) {
                me[0] = user;
            }
        });
        Request.executeBatchAndWait(request);
        return me[0];
    }

    /**
     * Returns null when no user comes back or when the user map has no email entry.
     */
    public static String getCurrentUserEmail(Session facebookSession) {
        String email = null;
        GraphUser me = getCurrentUser(facebookSession);
        if (me != null) {
            Map map = me.asMap();
            email = (String)map.get(EMAIL_MAP_KEY);
        }
        return email;
    }

    /**
     * Shows the exception message in a dialog titled with the Facebook error string. It changes
     * neither the session nor the stored token.
     */
    public static void handleFacebookException(Activity activity, FacebookException e) {
        GrandDialog.Builder builder = new GrandDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.facebook_error));
        builder.setMessage(e.getMessage());
        builder.setPositiveText(R.string.button_ok);
        builder.show();
    }

    /**
     * Only the third-party not-connected, bad-token and permission-denied codes start a new
     * authorization and return its authorizer. Any other code returns null. The error data is
     * split on commas into the permissions to request, so email,publish_actions asks for both, and
     * null data passes null permissions.
     */
    public static FacebookAuthorizer<Void> handleServerErrorMessageException(GoodActivity activity, ServerErrorMessageException ex, SurfaceTracker surfaceTracker) {
        FacebookAuthorizer<Void> facebookAuthorizer = null;
        String[] permissions = null;
        final ApiException apiException = ApiException.fromCode(ex.getCode());
        if (apiException == ApiException.THIRD_PARTY_NOT_CONNECTED ||
                apiException == ApiException.THIRD_PARTY_BAD_TOKEN ||
                apiException == ApiException.THIRD_PARTY_PERMISSION_DENIED) {
            if (ex.getData() != null) {
                permissions = ex.getData().split(",");
            }
            FacebookAuthResultHandler<Void> handlerForConnect = new FacebookAuthForConnectHandler(activity, surfaceTracker) {
                @Override
                public void onCancel() {
                    // Cancelling this authorization finishes the whole activity.
                    activity.finish();
                }
            };
            facebookAuthorizer = new FacebookAuthorizer<Void>(activity, permissions, handlerForConnect);
            facebookAuthorizer.doAuthorize();
        }
        return facebookAuthorizer;
    }

    /**
     * Builds a new session. With a stored token it opens that token and, once permissions are
     * refreshed, shows the post dialog or requests the declined permissions. Without a token it
     * starts a full login asking for the signin permissions.
     */
    public static void checkPermissionAndPost(final GoodActivity activity, final FacebookPostDialog postHelper, final boolean fade, final SurfaceTracker surfaceTracker) {
        Session facebookSession = new Session.Builder(activity).setApplicationId(GoodreadsConfig.FACEBOOK_APP_ID).build();
        FacebookTokenAndExpiration tokenAndExpiration = FacebookUtils.getAccessToken(activity);
        final String[] permissions = FacebookUtils.FB_SIGNIN_REQUEST_PERMISSIONS;
        if (tokenAndExpiration != null && tokenAndExpiration.mAccessToken != null) {
            AccessToken openingToken = AccessToken.createFromExistingAccessToken(tokenAndExpiration.mAccessToken,
                                                                                 new Date(tokenAndExpiration.mExpires),
                                                                                 null, null, null);
            facebookSession.open(openingToken, new Session.StatusCallback() {
                // Drives a two-step flow. The first OPENED calls refreshPermissions and moves the
                // expected state to OPENED_TOKEN_UPDATED. That state checks permissions once and
                // sets the expected state to null, so any later OPENED or OPENED_TOKEN_UPDATED
                // callback does nothing.
                private SessionState nextState = SessionState.OPENED;

                @Override
                public synchronized void call(Session session, SessionState state, Exception exception) {
                    // The error dialog is shown, but handling still goes on with the reported
                    // state.
                    if (exception instanceof FacebookException) {
                        FacebookUtils.handleFacebookException(activity, (FacebookException)exception);
                    }
                    if (state == SessionState.OPENED) {
                        if (state == nextState) {
                            nextState = SessionState.OPENED_TOKEN_UPDATED;
                            session.refreshPermissions();
                        }
                    } else if (state == SessionState.OPENED_TOKEN_UPDATED) {
                        if (state == nextState) {
                            nextState = null;
                            // Permissions are checked only after the refresh so the session holds
                            // the grants and declines the server reported.
                            boolean allPermissionsGranted = isPermissionsGranted(session, permissions);
                            if (allPermissionsGranted) {
                                postHelper.showDialog(activity, session);
                            } else {
                                // Only permissions the session lists as declined are requested
                                // again, and the same handler as the login path is used.
                                String[] declinedPermissions = FacebookUtils.getDeclinedPermissions(session, permissions);
                                FacebookAuthResultHandler<Void> handler = new FacebookOnAuthorizeCheckPermissionAndPost(activity, postHelper, fade, surfaceTracker);
                                requestPermissions(activity, session, declinedPermissions, handler);
                            }
                        }
                    }
                }
            });
        } else {
            facebookLogin(activity, permissions, new FacebookOnAuthorizeCheckPermissionAndPost(activity, postHelper, fade, surfaceTracker));
        }
    }

    /**
     * Follows the same flow as checkPermissionAndPost, but with caller-supplied permissions, and
     * it starts the intent once all of them are granted.
     */
    public static void checkPermissionAndGo(final GoodActivity activity, final String[] permissions, final Intent intent, final boolean fade, final SurfaceTracker surfaceTracker) {
        Session facebookSession = new Session.Builder(activity).setApplicationId(GoodreadsConfig.FACEBOOK_APP_ID).build();
        FacebookTokenAndExpiration tokenAndExpiration = FacebookUtils.getAccessToken(activity);
        if (tokenAndExpiration != null && tokenAndExpiration.mAccessToken != null) {
            AccessToken openingToken = AccessToken.createFromExistingAccessToken(tokenAndExpiration.mAccessToken,
            new Date(tokenAndExpiration.mExpires), null, null, null);
            facebookSession.open(openingToken, new Session.StatusCallback() {
                private SessionState nextState = SessionState.OPENED;

                @Override
                public synchronized void call(Session session, SessionState state, Exception exception) {
                    if (exception instanceof FacebookException) {
                        FacebookUtils.handleFacebookException(activity, (FacebookException)exception);
                    }
                    if (state == SessionState.OPENED) {
                        if (state == nextState) {
                            nextState = SessionState.OPENED_TOKEN_UPDATED;
                            session.refreshPermissions();
                        }
                    } else if (state == SessionState.OPENED_TOKEN_UPDATED) {
                        if (state == nextState) {
                            nextState = null;
                            boolean allPermissionsGranted = isPermissionsGranted(session, permissions);
                            if (allPermissionsGranted) {
                                GR.startActivity(activity, intent);
                            } else {
                                String[] declinedPermissions = FacebookUtils.getDeclinedPermissions(session, permissions);
                                // This handler gets only the declined permissions, while both
                                // login paths below pass the full list.
                                FacebookAuthResultHandler<Void> handler = new FacebookOnAuthorizeCheckPermissionAndStart(activity, declinedPermissions, intent, fade, surfaceTracker);
                                requestPermissions(activity, session, declinedPermissions, handler);
                            }
                        }
                    } else if (state == SessionState.CLOSED) {
                        nextState = null;
                        clearAccessToken(activity);
                        facebookLogin(activity, permissions, new FacebookOnAuthorizeCheckPermissionAndStart(activity, permissions, intent, fade, surfaceTracker));
                    }
                }
            });
        } else {
            facebookLogin(activity, permissions, new FacebookOnAuthorizeCheckPermissionAndStart(activity, permissions, intent, fade, surfaceTracker));
        }
    }

    /**
     * kicks off asynchronous facebook authorization work
     */
    public static synchronized void facebookLogin(final GoodActivity activity, String[] permissions, final FacebookAuthResultHandler authResultHandler) {
        // The authorizer is handed to the activity before doAuthorize runs. Activities without the
        // listener interface are rejected. This method and requestPermissions are both static
        // synchronized on the same class, so the two never hand objects to an activity at the same
        // time.
        if (activity instanceof FacebookAuthorizationListener) {
            FacebookAuthorizer facebookAuthorizer = new FacebookAuthorizer(activity, permissions, authResultHandler);
            final FacebookAuthorizationListener facebookAuthorizationListener = (FacebookAuthorizationListener)activity;
            facebookAuthorizationListener.setFacebookAuthorizer(facebookAuthorizer);
            facebookAuthorizer.doAuthorize();
        } else {
            throw new IllegalArgumentException("activity must implement FacebookAuthorizationListener");
        }
    }

    /**
     * kicks off asynchronous permission request
     */
    public synchronized static void requestPermissions(final GoodActivity activity, final Session facebookSession, String[] permissions, final FacebookAuthResultHandler handler) {
        if (activity instanceof FacebookAuthorizationListener){
            FacebookAuthorizationListener facebookAuthorizationListener = (FacebookAuthorizationListener) activity;
            // The session is handed to the activity before the new permission request starts.
            facebookAuthorizationListener.setFacebookSession(facebookSession);
            Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(activity, permissions);
            newPermissionsRequest.setLoginBehavior(SessionLoginBehavior.SSO_WITH_FALLBACK);
            newPermissionsRequest.setCallback(new Session.StatusCallback() {
                // Only the first OPENED_TOKEN_UPDATED callback runs the follow-up task. Setting
                // nextState to null makes repeated callbacks, and every other state, do nothing.
                private SessionState nextState = SessionState.OPENED_TOKEN_UPDATED;

                @Override
                public void call(final Session session, SessionState state, Exception exception) {
                    if (exception instanceof FacebookException) {
                        FacebookUtils.handleFacebookException(activity, (FacebookException)exception);
                    }
                    if (state == nextState) {
                        nextState = null;
                        // The token and its expiry in milliseconds come from the updated session.
                        // They go with the handler into FacebookAuthorizedTask, which a retryable
                        // executor runs behind a progress dialog and tracks under facebook/auth
                        // with the activity's class name.
                        final String accessToken = session.getAccessToken();
                        final long expires = session.getExpirationDate().getTime();
                        final FacebookAuthorizedTask<Void> onCompleteTask = new FacebookAuthorizedTask<Void>(handler, session, accessToken, expires);
                        final GoodRetryableAsyncTaskExecutor<Void> facebookAuthTaskExecutor =
                                new GoodRetryableAsyncTaskExecutor<Void>(activity, onCompleteTask);
                        facebookAuthTaskExecutor.setProgressDialogString(activity.getString(R.string.facebook_loginProgress_dialog_display));
                        facebookAuthTaskExecutor.addTrackingEvent(
                                "facebook",
                                "auth",
                                activity.getClass().getSimpleName());
                        facebookAuthTaskExecutor.execute();
                    }
                }
            });
            // A single publish_actions entry turns the whole request into a publish request.
            // {email, user_friends} goes through requestNewReadPermissions, while {email,
            // publish_actions} goes through requestNewPublishPermissions.
            boolean isPermissionsRequest = true;
            for (String permission : permissions) {
                if (FacebookUtils.FB_PERMISSION_PUBLISH_ACTIONS.equals(permission)) {
                    isPermissionsRequest = false;
                    break;
                }
            }
            if (isPermissionsRequest) {
                facebookSession.requestNewReadPermissions(newPermissionsRequest);
            } else {
                facebookSession.requestNewPublishPermissions(newPermissionsRequest);
            }
        } else {
            throw new IllegalArgumentException("activity must implement FacebookAuthorizationListener");
        }
    }
}
