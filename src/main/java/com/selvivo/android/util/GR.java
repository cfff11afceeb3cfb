/*
 * Static helpers the older app's screens share; the class has no instances. Screens start through
 * startActivity, which adds a new-task flag when the context is not an activity, and launchUrl
 * sends a URI to a native screen, the in-app web view or another app. The sign-in state spans
 * stored preferences, the aalEncodedId field and two API clients: initGoodreadsApi reads the
 * stored tokens into both clients, login writes them and updates both, and logout clears them
 * along with cookies and cached responses. Actions that need a signed-in user check currentUserId
 * and otherwise call alertMustBeUser, whose dialog leads to the sign-in screen. The rest builds
 * dialogs, stores string lists in preferences as JSON arrays, loads images and turns HTML or plain
 * text into linked, truncated or star-rated text.
 */
package com.selvivo.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.selvivo.R;
import com.selvivo.android.Goodreads;
import com.selvivo.android.GoodreadsRoute;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.api.GoodreadsApiBase;
import com.selvivo.android.api.GoodreadsResponseCache;
import com.selvivo.android.oauth.GoodreadsOAuthConfig;
import com.selvivo.android.schema.Actor;
import com.selvivo.android.schema.AuthUser;
import com.selvivo.android.schema.BookInfo;
import com.selvivo.android.schema.GoodreadsResponse;
import com.selvivo.android.schema.Person;
import com.selvivo.android.schema.Work;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.widget.GoodTextView;
import com.selvivo.api.goodreads.GoodreadsService;
import com.selvivo.api.schema.NotificationsCounts;
import com.selvivo.model.Book;
import com.selvivo.model.BookCoverSize;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The older app's shared helpers: starting its screens, the sign-in state (stored tokens, log in,
 * log out), dialogs, preferences, image loading and small HTML and text helpers.
 */
public final class GR {

    private static final String TAG = "GR";

    /** Intent extras the user, review and book screens read their id from. */
    private static final String USER_ID_EXTRA = "com.selvivo.UserId";
    private static final String REVIEW_ID_EXTRA = "com.selvivo.ReviewId";
    private static final String BOOK_ID_EXTRA = "com.selvivo.BookId";
    /**
     * Extras for the full-text screen; truncateExpandableText puts the whole HTML and the title in
     * them.
     */
    private static final String FULL_TEXT_EXTRA = "com.selvivo.text";
    private static final String FULL_TITLE_EXTRA = "com.selvivo.title";

    /** Screens started by name, so this helper does not need them to build. */
    private static final String MAIN_ACTIVITY = "com.selvivo.android.activity.MainActivity";
    /**
     * Started through setClassName with a plain string, so a wrong name shows up only when the
     * start is attempted, as an ActivityNotFoundException.
     */
    private static final String SIGN_IN_ACTIVITY = "com.selvivo.android.activity.SignInActivity";
    private static final String WEB_VIEW_ACTIVITY = "com.selvivo.android.activity.WebViewActivity";
    private static final String FULL_TEXT_ACTIVITY = "com.selvivo.android.activity.FullTextActivity";

    /** Sign-in tokens, kept in the nook preferences. */
    private static final String PREF_TOKEN = "token";
    /**
     * The three sign-in keys are written together by login and removed together by
     * clearAccessTokenFromPref; initGoodreadsApi treats a missing token or a missing secret as
     * signed out.
     */
    private static final String PREF_TOKEN_SECRET = "tokenSecret";
    private static final String PREF_AAL_ENCODED_ID = "aalEncodedId";
    /**
     * Kept in the app preferences rather than the nook preferences that hold the tokens, and
     * written once by isFirstLaunch.
     */
    private static final String PREF_LAUNCHED = "com.selvivo.launched";

    private static final String KINDLE_APP_PACKAGE = "com.amazon.kindle";
    private static final String SUPPORT_EMAIL = "support@selvivo.com";

    /**
     * These are the src values that makeRatingBarIndicatorHtml writes into img tags; the image
     * getter matches STAR_FULL and gives any other src the empty star.
     */
    private static final String STAR_FULL = "star_full";
    private static final String STAR_EMPTY = "star_empty";

    /**
     * One instance for the whole process. The static block hands it to response parsing, and
     * getNotificationsCounts returns the same object, so readers see the counts as responses
     * change them.
     */
    private static final NotificationsCounts NOTIFICATIONS_COUNTS = new NotificationsCounts();

    static {
        // Every parsed response updates these counts.
        GoodreadsResponse.setNotificationsCounts(NOTIFICATIONS_COUNTS);
    }

    /**
     * In-memory copy of the stored aal id. initGoodreadsApi and login set it,
     * clearAccessTokenFromPref sets it to null, and makeGoodreadsUriWithAal reads it.
     */
    private static String aalEncodedId;
    /**
     * Held only in memory, so it is lost when the process ends; trackAuthenticationEvent clears it
     * after one use.
     */
    private static boolean firstLaunchAuthenticationTrackingNeeded;

    /** What happens to the screen when the user declines to sign in. */
    public enum AlertMustBeUserFinish {
        /** Close the screen. */
        CANCEL
    }

    /** Makes the span that opens one value of a details row. */
    public interface DetailsElementValueClickableCreator {
        /**
         * Called once for each value, and the returned span covers exactly that value's characters
         * in the joined row text.
         */
        PlainClickableSpan makeClickableForValue(String value);
    }

    /**
     * Private so that no instances are made; every member is static.
     */
    private GR() {
    }

    // ---------------------------------------------------------------- starting screens

    public static void startActivity(Context context, Intent intent) {
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, and the platform throws without it. The flag is added to the
        // caller's intent object.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForUser(Context context, String userId, Class<? extends Activity> activityClass) {
        startActivity(context, new Intent(context, activityClass).putExtra(USER_ID_EXTRA, userId));
    }

    /** The signed-in user's page of activityClass; asks to sign in first when nobody is. */
    public static void startActivityForCurrentUser(Context context, Class<? extends Activity> activityClass) {
        // The id is read at call time, so a user who signs in later is picked up on the next call.
        String userId = currentUserId();
        if (userId == null) {
            // With a context that is not an activity, a signed-out user gets neither a dialog nor
            // a screen; the call does nothing.
            if (context instanceof Activity) {
                alertMustBeUser((Activity) context);
            }
            return;
        }
        startActivityForUser(context, userId, activityClass);
    }

    public static void startActivityForReview(Context context, String reviewId, Class<? extends Activity> activityClass) {
        startActivity(context, new Intent(context, activityClass).putExtra(REVIEW_ID_EXTRA, reviewId));
    }

    public static void startActivityForBook(Context context, String bookId, Class<? extends Activity> activityClass) {
        startActivity(context, new Intent(context, activityClass).putExtra(BOOK_ID_EXTRA, bookId));
    }

    public static View.OnClickListener createOnClickListenerForUser(final Context context, final String userId,
            final Class<? extends Activity> activityClass) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForUser(context, userId, activityClass);
            }
        };
    }

    public static View.OnClickListener createOnClickListenerForUser(Context context, Actor user,
            Class<? extends Activity> activityClass) {
        // The actor's id is read once here, when the listener is made, and not on each click.
        return createOnClickListenerForUser(context, user.get_Id(), activityClass);
    }

    public static View.OnClickListener createOnClickListenerForCurrentUser(final Context context,
            final Class<? extends Activity> activityClass) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForCurrentUser(context, activityClass);
            }
        };
    }

    /** Runs listener only for a signed-in user; anyone else is asked to sign in. */
    public static View.OnClickListener wrapOnClickListenerForMustBeUser(final Activity activity,
            final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign-in is checked on every click, so a listener made before the user signed in
                // starts working once they have.
                if (currentUserId() != null) {
                    listener.onClick(v);
                } else {
                    alertMustBeUser(activity);
                }
            }
        };
    }

    /** Starts the older app again from its first screen, dropping the screens above it. */
    public static void restart(Activity activity) {
        // NEW_TASK together with CLEAR_TASK empties the current task before the first screen
        // starts, so Back cannot return to the screens the user left.
        Intent intent = new Intent().setClassName(activity, MAIN_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // Finishing here as well makes the calling screen close even if the clear-task flags leave
        // it in place.
        activity.finish();
    }

    // ---------------------------------------------------------------- URLs

    /**
     * Opens uri: a page the app has a screen for opens that screen, another page of the API server
     * opens in the app's web view, anything else goes to whichever app handles it. The category,
     * action and label are tracked.
     */
    public static void launchUrl(GoodActivity activity, Uri uri, String category, String action, String label) {
        // A null uri returns before tracking, so nothing is recorded.
        if (uri == null) {
            return;
        }
        // Tracking happens before routing, so the event is recorded even when the start below
        // fails. A null label is replaced by the whole uri string.
        Tracker.trackEvent(category, action, label != null ? label : uri.toString());
        GoodreadsRoute.ActivityStarter starter = GoodreadsRoute.nativeActivityStarterForUri(uri, true);
        // The order matters: a native screen wins, then pages of the API host go to the in-app web
        // view, and only other links leave the app.
        if (starter != null) {
            starter.startActivity(activity);
        } else if (Goodreads.isHostGoodreads(uri)) {
            launchUrlInGrBrowser(activity, uri.toString());
        } else {
            actionViewForUrl(activity, uri);
        }
    }

    public static void launchUrl(GoodActivity activity, Uri uri, String category, String action) {
        launchUrl(activity, uri, category, action, null);
    }

    public static void launchUrl(GoodActivity activity, String url, String category, String action) {
        // Empty and null strings are ignored, so nothing is tracked for them either.
        if (!TextUtils.isEmpty(url)) {
            launchUrl(activity, Uri.parse(url), category, action, null);
        }
    }

    public static View.OnClickListener makeLaunchUrlOnClick(final GoodActivity activity, final String url,
            final String category, final String action) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchUrl(activity, url, category, action);
            }
        };
    }

    /** Opens url in the app's own web view. */
    public static void launchUrlInGrBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // An explicit class name with ACTION_VIEW sends the page to the app's own web view and
        // never to an outside browser.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClassName(context, WEB_VIEW_ACTIVITY);
        startActivity(context, intent);
    }

    /** Hands uri to whichever app shows it; says so when no app can. */
    public static void actionViewForUrl(Context context, Uri uri) {
        try {
            startActivity(context, new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No activity for " + uri, e);
            Toast.makeText(context, "No app can open this link.", Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean uriHasHandler(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Flags 0 lists every activity that can view the uri; a handler exists when that list is
        // not empty.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static boolean isMarketUri(Uri uri) {
        return uri != null && ("market".equals(uri.getScheme())
                || "play.google.com".equals(uri.getHost()));
    }

    public static boolean isKindleBook(Uri uri) {
        return uri != null && "kindle".equals(uri.getScheme());
    }

    /** Sends the user to the store page of the Kindle app, from which a Kindle book opens. */
    public static void installKindleApp(Context context, View view) {
        Uri market = Uri.parse("market://details?id=" + KINDLE_APP_PACKAGE);
        // Uses the market scheme when some app handles it, and otherwise falls back to the store's
        // https page, which a browser can open.
        if (uriHasHandler(context, market)) {
            actionViewForUrl(context, market);
        } else {
            actionViewForUrl(context, Uri.parse("https://play.google.com/store/apps/details?id=" + KINDLE_APP_PACKAGE));
        }
    }

    /**
     * A page of the API server for path; for a signed-in user the link carries the user's
     * auto-sign-in id (aal), so the web page opens signed in.
     */
    public static Uri makeGoodreadsUriWithAal(String path) {
        Uri.Builder builder = Goodreads.makeGoodreadsUriBuilder(path, true);
        // Both conditions are needed: a stored aal id alone, with the API signed out, adds
        // nothing, so a signed-out link never carries it.
        if (aalEncodedId != null && currentUserId() != null) {
            builder.appendQueryParameter("aal", aalEncodedId);
        }
        return builder.build();
    }

    public static Intent getWirelessSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // Returns null when no activity resolves the wireless-settings action, so callers must
        // check for null before starting it.
        return context.getPackageManager().resolveActivity(intent, 0) != null ? intent : null;
    }

    // ---------------------------------------------------------------- sign-in state

    private static String currentUserId() {
        // Checking isInitialized first means that before initGoodreadsApi has run the user counts
        // as signed out.
        return GoodreadsApiBase.isInitialized() ? GoodreadsApiBase.getAuthenticatedUserId() : null;
    }

    /**
     * Sets up the API client with the app's key and, when there are stored tokens, the user's;
     * with tokens it also loads the user. False when stored tokens were refused.
     */
    public static boolean initGoodreadsApi(Context context, SurfaceTracker tracker) {
        SharedPreferences prefs = GoodPreferences.getNookPreferences(context);
        String token = prefs.getString(PREF_TOKEN, null);
        String tokenSecret = prefs.getString(PREF_TOKEN_SECRET, null);
        // The aal id is loaded before the clients are set up, so makeGoodreadsUriWithAal can use
        // it as soon as this returns.
        aalEncodedId = prefs.getString(PREF_AAL_ENCODED_ID, null);
        // The service gets an access token only when both the token and the secret are stored; if
        // either is missing it is set up with null and runs signed out.
        GoodreadsService.getInstance().initialize(context, GoodreadsOAuthConfig.getOAuthKey(), GoodreadsOAuthConfig.getOAuthSecret(),
                token == null || tokenSecret == null ? null : new AuthUser.OAuthAccessToken(token, tokenSecret));
        // Without stored tokens the base client is set up with the app key only, its result is not
        // used, and the method returns true.
        if (token == null || tokenSecret == null) {
            GoodreadsApiBase.initialize(GoodreadsOAuthConfig.getOAuthKey(), GoodreadsOAuthConfig.getOAuthSecret());
            return true;
        }
        // With stored tokens the result comes from the base client's initialize; false means the
        // stored tokens were refused.
        return GoodreadsApiBase.initialize(GoodreadsOAuthConfig.getOAuthKey(), GoodreadsOAuthConfig.getOAuthSecret(),
                token, tokenSecret, tracker);
    }

    public static void clearAccessTokenFromPref(Context context) {
        // commit writes synchronously, so the keys are gone before the in-memory aal id is cleared
        // below.
        GoodPreferences.getNookPreferences(context).edit()
                .remove(PREF_TOKEN).remove(PREF_TOKEN_SECRET).remove(PREF_AAL_ENCODED_ID).commit();
        aalEncodedId = null;
    }

    /** Stores the signed-in user's tokens and signs the API client in with them (network). */
    public static void login(Context context, AuthUser user, SurfaceTracker tracker) {
        AuthUser.OAuthAccessToken accessToken = user.getAccessToken();
        // The tokens are committed before either client changes, so a restart right after login
        // reads the new user from preferences.
        GoodPreferences.getNookPreferences(context).edit()
                .putString(PREF_TOKEN, accessToken.getToken())
                .putString(PREF_TOKEN_SECRET, accessToken.getSecret())
                .putString(PREF_AAL_ENCODED_ID, user.getAalEncodedId())
                .commit();
        // Kept in memory as well, so makeGoodreadsUriWithAal can use it without reading
        // preferences.
        aalEncodedId = user.getAalEncodedId();
        // The service is updated first, then the base client below, so that both clients end up
        // with the same token.
        GoodreadsService.getInstance().updateAccessToken(accessToken);
        GoodreadsApiBase.initialize(GoodreadsOAuthConfig.getOAuthKey(), GoodreadsOAuthConfig.getOAuthSecret(),
                accessToken.getToken(), accessToken.getSecret(), tracker);
    }

    /** Forgets the user: tokens, the user's preferences, cookies and cached responses. */
    public static void logout(Context context) {
        // Stored tokens and the aal id go first, so a restart at any later step comes back signed
        // out.
        clearAccessTokenFromPref(context);
        // A null token puts the service back into its signed-out state, the same one
        // initGoodreadsApi uses when no tokens are stored.
        GoodreadsService.getInstance().updateAccessToken(null);
        GoodPreferences.clear(context);
        clearCookies(context);
        // The base client drops the user after the cookies are cleared, and the cached responses
        // go last, so screens do not show the previous user's data.
        GoodreadsApiBase.clearUserAuthentication();
        GoodreadsResponseCache.clear();
    }

    public static void clearCookies(Context context) {
        // removeAllCookies works asynchronously and takes no callback here; flush then writes the
        // cookie store to disk. Clearing the cookies also signs the web view out.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /** The counts every response updates (unviewed notifications, unread messages, requests). */
    public static NotificationsCounts getNotificationsCounts() {
        return NOTIFICATIONS_COUNTS;
    }

    /** True the first time the app runs on this device. */
    public static boolean isFirstLaunch(Context context) {
        SharedPreferences prefs = GoodPreferences.getAppPreferences(context);
        // The flag is written on the first call, so only that first call returns true, even within
        // the same run; later callers always get false.
        boolean first = !prefs.getBoolean(PREF_LAUNCHED, false);
        if (first) {
            prefs.edit().putBoolean(PREF_LAUNCHED, true).commit();
        }
        return first;
    }

    /** The next sign-in or sign-up is also tracked as the first one on this device. */
    public static void setFirstLaunchAuthenticationTrackingNeeded() {
        firstLaunchAuthenticationTrackingNeeded = true;
    }

    public static void trackAuthenticationEvent(String action, String method, String label) {
        Tracker.trackEvent(action, method, label);
        // One-shot: the extra event goes out once and the flag is cleared. For example, action
        // "sign_in" also sends "first_launch_sign_in" with the same method and label.
        if (firstLaunchAuthenticationTrackingNeeded) {
            firstLaunchAuthenticationTrackingNeeded = false;
            Tracker.trackEvent("first_launch_" + action, method, label);
        }
    }

    public static boolean checkEmail(String email) {
        // Null is false; otherwise the whole string must match the platform's e-mail address
        // pattern.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Passwords need at least six characters. */
    public static boolean checkPassword(String password) {
        // Only the length is checked, and it is counted in UTF-16 chars: "abcde" is false and
        // "abcdef" is true.
        return password != null && password.length() >= 6;
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // "unknown" is returned when the app's own package cannot be looked up.
            return "unknown";
        }
    }

    // ---------------------------------------------------------------- background work

    /** Runs task on the shared pool, so tasks do not wait for each other. */
    @SafeVarargs
    public static <P, Q, R> AsyncTask<P, Q, R> execute(AsyncTask<P, Q, R> task, P... params) {
        // The default execute runs tasks one after another on a single queue; THREAD_POOL_EXECUTOR
        // lets them run in parallel. As with any AsyncTask, a task can be executed only once.
        return task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    // ---------------------------------------------------------------- dialogs

    public static void alert(Context context, String title, String message) {
        // A dialog needs an activity window, so any other context gets a long toast with the
        // message, or with the title when the message is null.
        if (!(context instanceof Activity)) {
            Toast.makeText(context, message != null ? message : title, Toast.LENGTH_LONG).show();
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.button_ok, null)
                .show();
    }

    /** A dialog with an OK button; a title resource of 0 means no title. */
    public static void dialogOk(Context context, int titleResource, int messageResource) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(messageResource)
                .setPositiveButton(R.string.button_ok, null);
        // Resource id 0 is never a valid resource, which is why it can stand for no title here.
        if (titleResource != 0) {
            builder.setTitle(titleResource);
        }
        builder.show();
    }

    public static void alertMustBeUser(Activity activity) {
        // A null finish value means the screen stays open whether the user signs in or declines.
        alertMustBeUser(activity, null);
    }

    /**
     * Tells the user to sign in first and offers to; with CANCEL the screen closes when the user
     * declines.
     */
    public static void alertMustBeUser(final Context context, final AlertMustBeUserFinish finish) {
        // Only a short toast here, because the sign-in screen is offered only when the dialog can
        // be shown.
        if (!(context instanceof Activity)) {
            Toast.makeText(context, "Please sign in first.", Toast.LENGTH_LONG).show();
            return;
        }
        final Activity activity = (Activity) context;
        new AlertDialog.Builder(activity)
                .setTitle("Sign in")
                .setMessage("You need to sign in to do that.")
                .setPositiveButton("Sign in", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button dismisses the dialog rather than cancelling it, so
                        // the cancel listener does not run and the screen stays under the sign-in
                        // screen.
                        activity.startActivity(new Intent().setClassName(activity, SIGN_IN_ACTIVITY));
                    }
                })
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling, rather than just dismissing, routes the Cancel button
                        // through the same listener as the Back key and touches outside the
                        // dialog.
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // The screen closes only with CANCEL; with null it stays open.
                        if (finish == AlertMustBeUserFinish.CANCEL) {
                            activity.finish();
                        }
                    }
                })
                .show();
    }

    public static void alertNotAuthorized(Context context) {
        alert(context, "Not authorized", "You are not allowed to see this. Please sign in again.");
    }

    public static void alertApiNotInitialized(Context context) {
        alert(context, "Not connected", "The app is not connected yet. Please restart it and try again.");
    }

    /** Offers the terms of use and the privacy policy, each opening its page. */
    public static void alertTermsAndPrivacy(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Terms and privacy")
                .setMessage("By signing up you accept the Terms of Use and the Privacy Policy.")
                .setPositiveButton("Terms of Use", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each button opens its page in the in-app web view, and the dialog closes
                        // when any button is pressed.
                        launchUrlInGrBrowser(activity, Goodreads.makeGoodreadsUriBuilder("/about/terms", true).build().toString());
                    }
                })
                .setNeutralButton("Privacy Policy", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        launchUrlInGrBrowser(activity, Goodreads.makeGoodreadsUriBuilder("/about/privacy", true).build().toString());
                    }
                })
                .setNegativeButton(R.string.button_cancel, null)
                .show();
    }

    /** Asks to confirm, then runs action; formatArg fills the message's placeholder. */
    public static void alertConfirm(Context context, final Runnable action, int messageResource, String formatArg) {
        // With formatArg null the message is the plain string; otherwise formatArg fills the
        // string's format placeholder.
        String message = formatArg == null ? context.getString(messageResource)
                : context.getString(messageResource, formatArg);
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.button_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // action runs on the UI thread from the dialog's click handler; Cancel
                        // closes the dialog without running it.
                        action.run();
                    }
                })
                .setNegativeButton(R.string.button_cancel, null)
                .show();
    }

    public static View.OnClickListener alertConfirmWrapperDialog(final Context context, final Runnable action,
            final int messageResource, final String formatArg) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertConfirm(context, action, messageResource, formatArg);
            }
        };
    }

    public static View.OnClickListener alertConfirmWrapperDialog(Context context, Runnable action, int messageResource) {
        return alertConfirmWrapperDialog(context, action, messageResource, null);
    }

    /**
     * When any of fields holds text, asks whether to leave and lose it (closing the screen on yes
     * when finishOnConfirm) and returns true; returns false when there is nothing to lose.
     */
    public static boolean alertUnsavedWillBeLost(final Activity activity, int messageResource,
            final boolean finishOnConfirm, TextView... fields) {
        // Null fields are skipped, and text that is only whitespace counts as empty because of
        // trim. The loop stops at the first field that has text.
        boolean unsaved = false;
        for (TextView field : fields) {
            if (field != null && field.getText() != null && field.getText().toString().trim().length() > 0) {
                unsaved = true;
                break;
            }
        }
        // With nothing to lose no dialog appears and the caller can go on, for example by closing
        // the screen itself.
        if (!unsaved) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setMessage(messageResource)
                .setPositiveButton(R.string.button_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With finishOnConfirm false, Yes only closes the dialog and the caller's
                        // screen stays open.
                        if (finishOnConfirm) {
                            activity.finish();
                        }
                    }
                })
                .setNegativeButton(R.string.button_cancel, null)
                .show();
        // True means a dialog is now showing, so the caller must not close the screen itself; the
        // dialog decides.
        return true;
    }

    public static boolean alertUnsavedWillBeLost(Activity activity, int messageResource, boolean finishOnConfirm,
            int[] fieldIds) {
        TextView[] fields = new TextView[fieldIds.length];
        for (int i = 0; i < fieldIds.length; i++) {
            // An id that is not on the screen gives null, which the check above skips.
            fields[i] = (TextView) activity.findViewById(fieldIds[i]);
        }
        return alertUnsavedWillBeLost(activity, messageResource, finishOnConfirm, fields);
    }

    // ---------------------------------------------------------------- preferences

    public static boolean prefGetBoolean(Context context, String key, boolean defaultValue) {
        return GoodPreferences.getAppPreferences(context).getBoolean(key, defaultValue);
    }

    public static void prefSaveBoolean(Context context, String key, boolean value) {
        // commit writes synchronously; the other setters here do the same, so a read right after a
        // save sees the new value.
        GoodPreferences.getAppPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static String prefGetString(Context context, String key) {
        return GoodPreferences.getAppPreferences(context).getString(key, null);
    }

    public static void prefSaveString(Context context, String key, String value) {
        GoodPreferences.getAppPreferences(context).edit().putString(key, value).commit();
    }

    public static void prefRemove(Context context, String key) {
        GoodPreferences.getAppPreferences(context).edit().remove(key).commit();
    }

    /** Stores the strings in their order; null removes the entry. */
    public static void prefSaveStrings(Context context, String key, Collection<String> values) {
        // A null collection removes the key; an empty one is stored as "[]" and reads back as an
        // empty list.
        if (values == null) {
            prefRemove(context, key);
            return;
        }
        JSONArray array = new JSONArray();
        for (String value : values) {
            array.put(value);
        }
        // For example, the values a and b are stored as the JSON text ["a","b"] under key.
        prefSaveString(context, key, array.toString());
    }

    /** The stored strings in their order; empty when nothing is stored. */
    public static ArrayList<String> prefGetStringsAsList(Context context, String key) {
        ArrayList<String> values = new ArrayList<String>();
        String stored = prefGetString(context, key);
        if (stored == null) {
            return values;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                values.add(array.getString(i));
            }
        } catch (JSONException e) {
            // A stored value that does not parse gives an empty list, while a failure while
            // reading elements keeps the strings read before it; either way the error is only
            // logged.
            Log.w(TAG, "Unreadable preference " + key, e);
        }
        return values;
    }

    public static LinkedHashSet<String> prefGetStringsAsLinkedSet(Context context, String key) {
        // Duplicates are dropped and each string keeps the place of its first occurrence: stored
        // ["a","b","a"] reads back as a, b.
        return new LinkedHashSet<String>(prefGetStringsAsList(context, key));
    }

    public static Set<String> prefGetStringsAsSet(Context context, String key) {
        // The same insertion-ordered set, returned as the Set interface.
        return prefGetStringsAsLinkedSet(context, key);
    }

    // ---------------------------------------------------------------- images

    public static void asyncLoadBookCover(BookInfo book, BookCoverSize size, ImageView imageView) {
        // The no-cover drawable is passed to the loader as the picture for a missing image.
        AsyncImageLoader.asyncImageLoad(book.getImageUrl(size), imageView, R.drawable.book_nocover_111x148);
    }

    /** Loads the cover into the screen's thumbnail view, if it has one. */
    public static void asyncLoadBookCover(Book book, BookCoverSize size, Activity activity) {
        // The Book is passed to the overload that takes a BookInfo, so a screen without the
        // thumbnail view is simply left alone.
        ImageView imageView = (ImageView) activity.findViewById(R.id.list_item_thumb_image);
        if (imageView != null) {
            asyncLoadBookCover(book, size, imageView);
        }
    }

    /** Loads the work's cover, showing placeholder until the image view can take its place. */
    public static void asyncLoadBookCover(Work work, BookCoverSize size, ImageView imageView, View placeholder,
            ViewGroup container) {
        Book bestBook = work.get_BestBook();
        // A work without a best book gives a null url, so the view shows the no-cover drawable.
        String url = bestBook == null ? null : bestBook.getImageUrl(size);
        // When the loader returns null the no-cover drawable is set here directly.
        if (AsyncImageLoader.asyncImageLoad(url, imageView, R.drawable.book_nocover_111x148) == null) {
            imageView.setImageResource(R.drawable.book_nocover_111x148);
        }
        // The placeholder is hidden and the image view shown right after the load starts, not when
        // the image arrives.
        if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
        }
        imageView.setVisibility(View.VISIBLE);
    }

    public static void asyncLoadPersonProfilePhoto(Person person, ImageView imageView) {
        // A null person gives a null url; the no-photo drawable then stands in, both inside the
        // loader and after a null return.
        if (AsyncImageLoader.asyncImageLoad(person == null ? null : person.get_ImageUrl(), imageView,
                getPersonNoPhoto(person)) == null) {
            imageView.setImageResource(getPersonNoPhoto(person));
        }
    }

    /** The same, for views in a list, where rows are reused. */
    public static void lazyImageLoadPersonProfilePhoto(Person person, ImageView imageView) {
        // The no-photo picture is set before the load starts, so a reused row does not show the
        // previous person's photo while the new one loads.
        imageView.setImageResource(getPersonNoPhoto(person));
        asyncLoadPersonProfilePhoto(person, imageView);
    }

    /** The picture shown for someone without a photo. */
    public static int getPersonNoPhoto(Person person) {
        // The person is not read; every person, null included, gets the same drawable.
        return R.drawable.no_user_photo;
    }

    public static List<BookInfo> booksAsBookInfos(List<Book> books) {
        // A new list holding the same elements, typed as BookInfo; changing the copy leaves books
        // unchanged.
        return new ArrayList<BookInfo>(books);
    }

    // ---------------------------------------------------------------- text and views

    public static void setTitle(Activity activity, String title) {
        activity.setTitle(title);
    }

    /**
     * Each public overload looks up the view, or takes it as given, and passes it to the private
     * method, with keepNewlines false unless it is given.
     */
    public static TextView setTextGoodreadsHtml(GoodActivity activity, View container, int textViewId, String html) {
        return setTextGoodreadsHtml(activity, (TextView) container.findViewById(textViewId), html, false);
    }

    /** keepNewlines shows line breaks in plain-text parts as breaks. */
    public static TextView setTextGoodreadsHtml(GoodActivity activity, View container, int textViewId, String html,
            boolean keepNewlines) {
        return setTextGoodreadsHtml(activity, (TextView) container.findViewById(textViewId), html, keepNewlines);
    }

    public static TextView setTextGoodreadsHtml(GoodActivity activity, Activity container, int textViewId, String html) {
        return setTextGoodreadsHtml(activity, (TextView) container.findViewById(textViewId), html, false);
    }

    public static TextView setTextGoodreadsHtml(GoodActivity activity, Activity container, int textViewId, String html,
            boolean keepNewlines) {
        return setTextGoodreadsHtml(activity, (TextView) container.findViewById(textViewId), html, keepNewlines);
    }

    public static TextView setTextGoodreadsHtml(GoodActivity activity, TextView textView, String html) {
        return setTextGoodreadsHtml(activity, textView, html, false);
    }

    /** Shows html in textView; links open through launchUrl. */
    private static TextView setTextGoodreadsHtml(GoodActivity activity, TextView textView, String html,
            boolean keepNewlines) {
        // A view that is not found arrives as null; it is ignored and null is returned, so a
        // missing view does not crash the screen.
        if (textView == null) {
            return null;
        }
        // Null html shows as empty text, which clears any earlier contents of the view.
        String text = html == null ? "" : html;
        if (keepNewlines) {
            // HTML folds line breaks into spaces, so keepNewlines turns them into br tags: "a\nb"
            // becomes "a<br/>b". The replacement also applies inside tags.
            text = text.replace("\n", "<br/>");
        }
        // A GoodTextView receives the activity before its HTML text.
        if (textView instanceof GoodTextView) {
            ((GoodTextView) textView).setGoodActivity(activity);
            ((GoodTextView) textView).setHtmlText(text);
        } else {
            // For a plain TextView the links are the URL spans that Html.fromHtml makes, and
            // LinkMovementMethod is what makes them respond to taps.
            textView.setText(Html.fromHtml(text));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return textView;
    }

    /** Makes all of textView's text a link that runs onClick. */
    public static void linkify(Context context, TextView textView, final View.OnClickListener onClick) {
        // The current text is copied into a builder so spans can be added, and the whole range
        // 0..length becomes the link.
        SpannableStringBuilder text = new SpannableStringBuilder(textView.getText());
        linkify(context, text, 0, text.length(), onClick);
        textView.setText(text);
        // Without LinkMovementMethod the view would not pass taps on to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Makes the characters from..to of text a link that runs onClick. */
    public static void linkify(Context context, Spannable text, int from, int to, final View.OnClickListener onClick) {
        // setSpan throws when from and to are not within 0..length or when from is greater than
        // to. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.onClick(widget);
            }
        }, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Makes the support address in the screen's help text open an e-mail to support. */
    public static void linkifyWebHelpAndSupportEmail(final Activity activity) {
        // android.R.id.content is the root of the screen's own layout, so the search covers every
        // view the screen set.
        View root = activity.findViewById(android.R.id.content);
        if (root != null) {
            linkifySupportEmail(activity, root);
        }
    }

    private static void linkifySupportEmail(final Activity activity, View view) {
        // Recursive walk: groups pass every child down, and every TextView is checked, subclasses
        // such as buttons included.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                linkifySupportEmail(activity, group.getChildAt(i));
            }
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = String.valueOf(textView.getText());
            // Only the first occurrence of the support address in each view is linked.
            int at = text.indexOf(SUPPORT_EMAIL);
            if (at >= 0) {
                SpannableStringBuilder spannable = new SpannableStringBuilder(textView.getText());
                // The link covers exactly the characters of the address and opens a mailto URI
                // through actionViewForUrl, so a device without a mail app gets the toast.
                linkify(activity, spannable, at, at + SUPPORT_EMAIL.length(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionViewForUrl(activity, Uri.parse("mailto:" + SUPPORT_EMAIL));
                    }
                });
                textView.setText(spannable);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /** "just now", "5 minutes ago", "yesterday"... for date. */
    public static String prettyTimeNowish(Date date) {
        // A null date gives an empty string, so the view is left blank.
        if (date == null) {
            return "";
        }
        long now = System.currentTimeMillis();
        // A difference of under one minute either way, including a date slightly in the future,
        // gives "just now".
        if (Math.abs(now - date.getTime()) < android.text.format.DateUtils.MINUTE_IN_MILLIS) {
            return "just now";
        }
        // Otherwise the platform builds the relative phrase with minutes as the smallest unit: a
        // date 90 seconds ago is past the "just now" check and is described in minutes.
        return android.text.format.DateUtils.getRelativeTimeSpanString(date.getTime(), now,
                android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** text cut to length characters followed by moreText, or text itself when it is short. */
    public static String truncateWithMore(Context context, String text, int length, String moreText) {
        // Null returns null, and text no longer than length comes back unchanged.
        if (text == null || text.length() <= length) {
            return text;
        }
        // The cut is trimmed before the ellipsis: "Hello world!" with length 6 gives "Hello"
        // followed by the ellipsis, a space and moreText.
        return text.substring(0, length).trim() + "\u2026 " + moreText;
    }

    /**
     * Shows html in textView, cut to maxChars when longer, with moreView shown to open the whole
     * text (under title) on a screen of its own.
     */
    public static void truncateExpandableText(final GoodActivity activity, final String html, final String title,
            int maxChars, GoodTextView textView, View moreView) {
        // Without html both views are hidden, so nothing is left over from an earlier bind.
        if (html == null) {
            textView.setVisibility(View.GONE);
            moreView.setVisibility(View.GONE);
            return;
        }
        textView.setGoodActivity(activity);
        // The length is measured on the visible text, with the tags removed, not on the HTML
        // source.
        String plain = Html.fromHtml(html).toString();
        // Short text keeps its HTML, links included, and the more view stays hidden.
        if (plain.length() <= maxChars) {
            textView.setHtmlText(html);
            moreView.setVisibility(View.GONE);
            return;
        }
        // The cut version is plain text, so its links and formatting are lost: a plain text of
        // "Hello there world" with maxChars 10 shows "Hello ther" and an ellipsis.
        textView.setText(plain.substring(0, maxChars).trim() + "\u2026");
        moreView.setVisibility(View.VISIBLE);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full screen receives the raw HTML, not the cut plain text.
                Intent intent = new Intent().setClassName(activity, FULL_TEXT_ACTIVITY)
                        .putExtra(FULL_TEXT_EXTRA, html)
                        .putExtra(FULL_TITLE_EXTRA, title);
                startActivity(activity, intent);
            }
        });
    }

    /**
     * Shows text whole when expanded or short; otherwise cut to length and followed by moreLabel,
     * a link that runs onMore. Custom text is plain; other text is HTML.
     */
    public static void truncateWithMoreInteractive(String text, int length, String moreLabel, boolean expanded,
            boolean isCustomText, TextView textView, final View.OnClickListener onMore) {
        // HTML is reduced to its visible text first, so the result is plain in both modes and
        // length counts visible characters.
        CharSequence body = isCustomText ? text : Html.fromHtml(text).toString();
        // Expanded or short text is shown whole, with no more link.
        if (expanded || body.length() <= length) {
            textView.setText(body);
            return;
        }
        // For example, "Hello wonderful world" with length 9 becomes "Hello won"; after the
        // ellipsis and space the link starts at index 11.
        SpannableStringBuilder builder = new SpannableStringBuilder(body.subSequence(0, length).toString().trim());
        builder.append("\u2026 ");
        int start = builder.length();
        builder.append(moreLabel);
        // Only moreLabel's characters run onMore; the rest of the text does not respond to taps.
        linkify(textView.getContext(), builder, start, builder.length(), onMore);
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Adds each of the adapter's views to group, each followed by a thin divider except (unless
     * dividerAfterLast) the last.
     */
    public static void listAdapterToViewGroup(Context context, ViewGroup group, ListAdapter adapter,
            boolean dividerAfterLast) {
        // Removing the old views first means calling again rebuilds the list instead of adding to
        // it.
        group.removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // A null convertView makes the adapter build a new view for each row, since nothing is
            // reused here.
            group.addView(adapter.getView(i, null, group));
            // With three items and dividerAfterLast false the group gets item, divider, item,
            // divider, item, five children in all; with it true a sixth divider follows.
            if (i < count - 1 || dividerAfterLast) {
                View divider = new View(context);
                divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                // Each divider is a 1 px tall view that fills the width, in a fixed light grey.
                divider.setBackgroundColor(0xFFDDDDDD);
                group.addView(divider);
            }
        }
    }

    public static void listAdapterToViewGroup(Context context, ViewGroup group, ListAdapter adapter) {
        listAdapterToViewGroup(context, group, adapter, false);
    }

    /**
     * Adds a label and value row to parent, the values joined by commas, each one a link made by
     * creator. Nothing is added for no values.
     */
    public static void addDetailsElement(GoodActivity activity, ViewGroup parent, String label, List<String> values,
            DetailsElementValueClickableCreator creator) {
        // Null or empty values leave parent unchanged, so no empty label row appears.
        if (values == null || values.isEmpty()) {
            return;
        }
        // Inflated with attachToRoot false so that parent's layout params apply, then added
        // explicitly at the end.
        View row = LayoutInflater.from(activity).inflate(R.layout.user_show_details_item, parent, false);
        ((TextView) row.findViewById(R.id.user_show_details_label)).setText(label);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String value : values) {
            // ", " goes between values only: values A and B give "A, B", with links over 0..1 and
            // 3..4 and the comma left unlinked.
            if (builder.length() > 0) {
                builder.append(", ");
            }
            int start = builder.length();
            builder.append(value);
            builder.setSpan(creator.makeClickableForValue(value), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView valueView = (TextView) row.findViewById(R.id.user_show_details_value);
        valueView.setText(builder);
        valueView.setMovementMethod(LinkMovementMethod.getInstance());
        // The row is added only once its text is complete.
        parent.addView(row);
    }

    // ---------------------------------------------------------------- rating stars

    /**
     * Appends five star images for rating (rounded to whole stars) to html; large and userRating
     * are kept in the image names so the getter can tell them apart.
     */
    public static void makeRatingBarIndicatorHtml(float rating, StringBuilder html, boolean large, boolean userRating) {
        // Rounded to whole stars with Math.round: 3.5 gives 4 full stars and 2.4 gives 2. A rating
        // below 0.5 gives five empty stars, and anything above 5 gives five full ones.
        int full = Math.round(rating);
        for (int i = 1; i <= 5; i++) {
            // Always five img tags, the first full ones followed by empty ones, each with a bare
            // name as src for the getter to resolve.
            html.append("<img src=\"").append(i <= full ? STAR_FULL : STAR_EMPTY).append("\"/>");
        }
    }

    /** Resolves the star images that makeRatingBarIndicatorHtml writes. */
    public static Html.ImageGetter getHtmlRateStarDrawableGetter(final Context context) {
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // Any source other than STAR_FULL, unknown names included, gets the empty star.
                int id = STAR_FULL.equals(source) ? R.drawable.update_header_rated_star
                        : R.drawable.update_header_empty_star;
                Drawable drawable = context.getResources().getDrawable(id, context.getTheme());
                // 16 density-independent pixels, converted to pixels: on a screen with density 2.0
                // each star is 32 by 32 pixels. Html needs these bounds, or the image takes up no
                // space.
                int size = (int) (16 * context.getResources().getDisplayMetrics().density);
                drawable.setBounds(0, 0, size, size);
                return drawable;
            }
        };
    }
}
