/*
 * Supplies the shared lifecycle for the app's screens: dependency injection, request services,
 * locale configuration, analytics, and a profile refresh that runs on each start. onCreate injects
 * fields and builds the page and background request wrappers before anything uses them, then may
 * redirect to RoutingActivity through checkForInit. onStart calls fetchProfileInformation, which
 * fetches the customer URI, then the profile, and then decides whether to recreate, retry, hand
 * off an account change or reset the loading views through showLoading. Retries are posted on the
 * handler created in onCreate and cancelled in onPause, which also drops the profile-update
 * receiver registered in onResume.
 */
package com.selvivo.kindle.ui.activity;

import logging.Logger;

import androidx.appcompat.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.selvivo.android.util.PreferenceManager;

import com.amazon.kindle.grok.CustomerUri;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.restricted.ResponseBodyPolicy;
import com.amazon.kindle.restricted.grok.CustomerUriImpl;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.BackgroundKcaService;
import com.selvivo.kindle.platform.DataRequest;
import com.selvivo.kindle.ui.listeners.InstrumentationPageIdListener;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;
import com.selvivo.kindle.ui.widgets.InstrumentationTextView;

import grok.tasks.GrokResponse;
import kca.KcaRequestTask;
import com.selvivo.kca.KcaService;

import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.application.NuxSetupManager;
import com.selvivo.kindle.application.FetchProfileLinkHandler;
import com.selvivo.kindle.application.FetchProfileHandler;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kindle.utils.ProfileUtils;

import dialogs.AlertDialogFactory;

import com.selvivo.kindle.imagehandler.ImageDownloader;

import com.selvivo.kindle.utils.AccessibilityUtils;
import ads.AndroidUtils;
import ads.BroadcastHelper;
import com.selvivo.kindle.utils.LocaleUtils;
import app.common2.RestrictionChecker;
import ads.ContentBlockers;
import app.common2.DateFormatter;
import app.common2.GrokUtils;
import ads.ResponseUtils;
import ads.ViewFinder;

/**
 * Subclasses must supply the three analytics getters; instrumentationTextView stays null unless a
 * subclass assigns it, and then the page ID getter returns null and the setter only logs a
 * warning.
 */
public abstract class BaseActivity extends AppCompatActivity implements InstrumentationPageIdListener {

    private static final Logger LOG = new Logger("GR.BaseActivity");

    protected AnalyticsReporter analyticsReporter;

    ImageDownloader imageDownloader;

    /**
     * Raw request service written by BaseActivity_MembersInjector; onCreate wraps it in
     * pageKcaService and backgroundKcaService, and doAccountLookup executes on it directly.
     */
    KcaService injectedKcaService;

    protected CurrentProfileProvider currentProfileProvider;

    /**
     * Read by checkForInit for the unlink timestamp; BaseLoginActivity declares its own field of
     * the same name, which hides this one.
     */
    PreferenceManager preferenceManager;

    protected InstrumentationTextView instrumentationTextView;

    /**
     * Created in onCreate with the message from getProgressViewStateMessage; doAccountLookup marks
     * it done in every outcome.
     */
    protected ProgressViewStateManager progressViewState;

    protected LoadingViewStateManager loadingViewStateManager;

    /**
     * Wraps injectedKcaService with loadingViewStateManager and carries both requests of the
     * profile fetch.
     */
    private DataRequest pageKcaService;
    private BackgroundKcaService backgroundKcaService;

    /**
     * Orientation at the last check; saved under last_orientation so that a rotation which
     * recreates the activity is still seen by checkOrientationChanged.
     */
    private int lastOrientation;
    private DateFormatter dateFormatReceiver;
    private RestrictionChecker restrictionsManager = ContentBlockers.getInstance();
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so profile-update
     * broadcasts only trigger a refresh between resume and pause.
     */
    private BroadcastReceiver fetchUpdatedProfileReceiver;
    /**
     * Created on the thread running onCreate and used for delayed profile retries; onPause removes
     * all its pending posts.
     */
    private Handler handler;
    /**
     * At most one page-error dialog is tracked here; see defaultDoPageErrorAccessibility.
     */
    private AlertDialog accessibilityDialog;

    @Deprecated
    public DataRequest getPageKcaService() {
        return pageKcaService;
    }
    public KcaService getBackgroundKcaService() { return backgroundKcaService; }


    /**
     * Returns the string resource ID to be displayed in the loading dialog
     * shown by the progressViewState. This can be overriden in subclasses.
     */
    @StringRes
    protected int getProgressViewStateMessage() {
        return R.string.loading;
    }

    /**
     * Handle a successful response to getMyAccount.
     */
    protected void handleAccountRetrievalSuccess() {}

    /**
     * Handle an unsuccessful response to getMyAccount.
     */
    protected void handleAccountRetrievalError() {}

    abstract protected PageMetric getAnalyticsPageMetric();

    abstract protected String getAnalyticsPageName();

    /**
     * The target for metrics collected on this page.
     */
    abstract protected String getMetricTargetType();

    /**
     * Plain refresh with no retry loop, because retries require showLoading to be true.
     */
    protected void fetchProfileInformation() {
        fetchProfileInformation(false);
    }

    /**
     * Starts the chain at attempt 1; passing true enables up to six delayed retries while the
     * fetched profile hash matches the cached one.
     */
    protected void fetchProfileInformation(boolean showLoading) {
        fetchProfileInformation(showLoading, 1);
    }

    /**
     * Snapshots the cached URI and profile hash before any request, so the callbacks compare the
     * server's answer with the state as it was when this call began.
     */
    private void fetchProfileInformation(boolean showLoading, int attempt) {
        final NuxSetupManager setupManager = new NuxSetupManager(this);
        final DataRequest kcaService = getPageKcaService();
        final CustomerUri customerUri = currentProfileProvider.getCustomerUri();
        final String cachedProfileGoodreadsUriValue = (customerUri != null) ?  customerUri.getUriString() : null;
        // Connected means the cached URI string is neither null nor empty.
        final boolean wasCachedConnected = !TextUtils.isEmpty(cachedProfileGoodreadsUriValue);
        final Profile cachedProfile = currentProfileProvider.getUserProfile();
        // Null when nothing is cached, which makes profileUnchanged false and so disables retries.
        final Integer cachedProfileHash = cachedProfile != null ? cachedProfile.hashCode() : null;

        FetchProfileLinkHandler profileLoadCallback = new FetchProfileLinkHandler() {
            @Override
            public void onSuccess(KcaSingleTask task, KcaResponse response) {

                // The status is read up front because a 404 decides the outcome both when parsing
                // fails and when it yields an invalid URI.
                final int status = response.getHttpStatusCode();
                CustomerUriImpl profileLink = null;

                try {

                    profileLink = new CustomerUriImpl(response.getHttpBody());

                } catch (GrokResourceException e) {

                    // A body that fails to parse is a missing link on a 404 and a failure otherwise.
                    if( isLinkNotFound(status)) {

                        handleLinkNotFound(wasCachedConnected);
                        return;
                    }

                    // Calls this callback's own handleException, which only resets the loading
                    // state.
                    handleException();
                    return;
                }

                // The parsed link is stored even when the 404 check below then treats it as not
                // found.
                currentProfileProvider.setCustomerUri(profileLink);

                final String profileIdentifierValue = profileLink.getUriString();

                // Both conditions are needed: an invalid URI with any status other than 404 still
                // goes on to the comparison and profile fetch below.
                final boolean newUriIsLinkNotFound =
                    !GrokUtils.isValidCustomerUri(profileLink) && isLinkNotFound(status);

                if (newUriIsLinkNotFound) {

                    handleLinkNotFound(wasCachedConnected);
                    return;
                }

                // Only a previously connected session can count as changed; cached URI A and
                // fetched URI B hands off to ViewFinder.handleAccountChanged, while a first link
                // with no cached URI goes on to fetch the profile.
                final boolean cachedProfileToNewProfileChanged =
                    wasCachedConnected
                    && !profileIdentifierValue.equals(cachedProfileGoodreadsUriValue);

                // The current user has changed since the last session
                if (cachedProfileToNewProfileChanged) {

                    ViewFinder.handleAccountChanged(BaseActivity.this);
                } else {

                    final FetchProfileHandler profileUpdateTask = new FetchProfileHandler() {

                        @Override
                        public void onSuccess(Profile profile) {

                            currentProfileProvider.setProfile(profile);

                            if (!wasCachedConnected) {
                                // A first-time link recreates the activity so it rebuilds with the
                                // newly stored profile, and skips the loading reset.
                                recreate();
                            } else {

                                // showLoading here is the enclosing method's boolean, not the
                                // method of the same name. Attempts 1 to 6 each post attempt+1
                                // after ResponseUtils.getRetryDelay(attempt), so a profile whose
                                // hash keeps matching the cache causes at most seven fetches;
                                // attempt 7 posts nothing.
                                if (    profileUnchanged(profile, cachedProfileHash)
                                        && showLoading
                                        && attempt <= 6) {

                                    handler.postDelayed(() ->
                                        fetchProfileInformation(true, attempt + 1), ResponseUtils.getRetryDelay(attempt));
                                }
                                // Runs whether or not a retry was posted, so the loading views are
                                // reset after every attempt.
                                showLoading(false);
                            }
                        }

                        @Override
                        public void handleException() {
                            showLoading(false);
                        }
                    };

                    // Passes the concrete subclass's simple name rather than BaseActivity, as does
                    // the first request below.
                    currentProfileProvider.fetchProfile(kcaService, profileUpdateTask, BaseActivity.this.getClass().getSimpleName());
                }
            }

            @Override
            public void handleException() {
                showLoading(false);
            }
        };

        // First step of the chain; all further work happens in profileLoadCallback.
        currentProfileProvider.fetchCustomerUri(kcaService, profileLoadCallback, getClass().getSimpleName());
    }

    private boolean isLinkNotFound(final int status) {
        return status == 404;
    }

    /**
     * A missing link for a session that had one means the account changed; with no cached link
     * there is nothing to switch away from, so only the loading state is reset.
     */
    private void handleLinkNotFound(final boolean wasCachedConnected) {

        if(wasCachedConnected) {

            ViewFinder.handleAccountChanged(this);
        } else {

            showLoading(false);
        }
    }

    /**
     * Compares hash codes only, so equality rests on Profile.hashCode; a cached hash of 17 and a
     * fetched hash of 17 count as unchanged.
     */
    private boolean profileUnchanged(Profile profile, Integer cachedProfileHash) {
        return cachedProfileHash !=  null && profile.hashCode() == cachedProfileHash;
    }

    @Override
    public void applyOverrideConfiguration (Configuration configuration) {
        // Every override configuration passes through LocaleUtils first, including the one
        // attachBaseContext applies.
        super.applyOverrideConfiguration(LocaleUtils.updateLocaleConfigurationIfNecessary(configuration));
    }

    @Override
    protected void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        // Applying an empty configuration right after the base context is attached sends every
        // activity through the locale update, even when nothing else requests an override.
        applyOverrideConfiguration(new Configuration());
    }

    /**
     * Redirects to RoutingActivity when the device has no internet access or an unlink timestamp
     * is pending; a stored 0 means none is pending.
     */
    protected void checkForInit() {
        boolean restart = !AndroidUtils.hasInternetAccess(this);

        if (!restart) {
            long unlinkTimestamp = preferenceManager.getLong("unlink_timestamp", 0L);

            // Any nonzero value triggers one restart; resetting it to 0 means the next check does
            // not restart again.
            if (unlinkTimestamp != 0) {
                // Remove the flag now that this is finished
                preferenceManager.setLong("unlink_timestamp", 0L);

                restart = true;
            }
        }

        if (restart) {
            LOG.warn(DataClassification.NONE, false, "Different Amazon accounts, or Goodreads RIR not specified, or unlinking in progress. Restarting from Splash screen");

            // finish is requested before the start, so this screen does not stay behind
            // RoutingActivity.
            Intent intent = new Intent(this, RoutingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            finish();
            startActivity(intent);
        }
    }

    /**
     * Shows the upgrade dialog only when accessibility is on and the activity is alive; a dialog
     * already showing is left alone, and a hidden one is dismissed and replaced, so only one is
     * tracked.
     */
    public void defaultDoPageErrorAccessibility() {
        if (AccessibilityUtils.isAccessibilityEnabled(this) && !isDestroyed() && !isFinishing()) {
            if (accessibilityDialog != null) {
                if (accessibilityDialog.isShowing())
                    return;

                accessibilityDialog.dismiss();
                accessibilityDialog = null;
            }

            accessibilityDialog = AlertDialogFactory.create(this)
                    .setMessage(R.string.kindle_upgrade_message)
                    .setNeutralButton(R.string.ok, null)
                    .show();
        }
    }

    /**
     * Looks up the account and stores its customer URI; 404 is registered as a success code so
     * that it reaches onSuccess as a no-account outcome instead of handleException.
     */
    protected void doAccountLookup(final boolean fromSignup) {
        GrokServiceRequest request = ProfileUtils.getAccountLookupRequest();
        request.setResponseBodyPolicy(ResponseBodyPolicy.RETURN_RAW);

        KcaRequestTask accountLookupRequestTask = new KcaRequestTask(request) {
            @Override
            public boolean handleException(Exception e) {
                // The progress state is marked done before any other step in both callbacks.
                progressViewState.onSuccess();
                LOG.error(DataClassification.CONFIDENTIAL, true, e, "ex: " + e.getMessage());

                handleAccountRetrievalError();
                Exception accountError = new RuntimeException("GetMyAccount error", e);
                // The wrapper's message is fixed, so the reported text is the page name plus
                // _GetMyAccount error; page Home gives Home_GetMyAccount error.
                analyticsReporter.reportError("ProfileLinkError", getAnalyticsPageName() + "_" + accountError.getMessage());
                return true;
            }

            @Override
            public void onSuccess(GrokResponse grokResponse) {
                progressViewState.onSuccess();
                // A 404 reports an error and stays on this screen; any other status ends in
                // launchSplash whether parsing succeeds or not.
                if (grokResponse.getHttpStatusCode() == 404) {
                    handleAccountRetrievalError();
                    LOG.warn(DataClassification.CONFIDENTIAL, true, "Account lookup returned failure with GR account registration");
                } else {
                    try {
                        CustomerUri customerUri = new CustomerUriImpl(grokResponse.getBody());
                        currentProfileProvider.setCustomerUri(customerUri);
                        handleAccountRetrievalSuccess();
                    } catch (GrokResourceException ex) {
                        analyticsReporter.reportException(new RuntimeException("CustomerUri GrokResourceException", ex),
                                getAnalyticsPageName(), "ProfileLinkGrokError");
                        handleAccountRetrievalError();
                        LOG.error(DataClassification.CONFIDENTIAL, true, ex, "Account lookup returned unexpected response.");
                    }
                    launchSplash(fromSignup);
                }
            }
        };
        accountLookupRequestTask.setAdditionalSuccessfulCodes(404);
        injectedKcaService.execute(accountLookupRequestTask);
    }

    /**
     * Restarts routing in a cleared task; the signup extra is set to true when fromSignup is true,
     * which also marks a new account, and is otherwise copied from this activity's own intent with
     * a default of false.
     */
    protected void launchSplash(boolean fromSignup) {
        Intent intent = new Intent(this, RoutingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (fromSignup) {
            intent.putExtra("from_gr_signup", true);
            NuxSetupManager setupManager = new NuxSetupManager(this);
            setupManager.markNewAccount(true);
        } else {
            intent.putExtra("from_gr_signup", getIntent().getBooleanExtra("from_gr_signup", false));
        }

        startActivity(intent);
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 refreshes the profile before the superclass handles the result.
        if (requestCode == 2) {
            fetchProfileInformation();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LOG.info(DataClassification.NONE, false, "Activity: %s onCreate", getInstanceName());

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // With saved state, onRestoreInstanceState supplies lastOrientation instead, so a rotation
        // that recreates the activity is not lost.
        if (savedInstanceState == null)
            lastOrientation = getResources().getConfiguration().orientation;

        progressViewState = new ProgressViewStateManager(
                new ProgressViewStateManager.ProgressDialogProgressCallback(this, 0, getProgressViewStateMessage()));

        MyApplication myApplication = (MyApplication)getApplication();
        // Injection must come before the lines below: the page and background services wrap
        // injectedKcaService, checkForInit reads preferenceManager, and DateFormatter takes
        // analyticsReporter.
        myApplication.getComponent().inject(this);

        KcaService injectedKcaService = this.injectedKcaService;

        loadingViewStateManager = new LoadingViewStateManager(this);
        pageKcaService = new DataRequest(injectedKcaService, this, loadingViewStateManager, null);
        backgroundKcaService = new BackgroundKcaService(injectedKcaService, this);

        // RoutingActivity is the redirect target of checkForInit, so it is excluded to keep it
        // from redirecting to itself.
        if (!(this instanceof RoutingActivity)) {
            checkForInit();
        }

        dateFormatReceiver = new DateFormatter(analyticsReporter);
        // Register the date format receiver for locale changes.
        IntentFilter dateTimeFilter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);

        // Registered for the activity's whole lifetime and unregistered in onDestroy.
        registerReceiver(dateFormatReceiver, dateTimeFilter);

        fetchUpdatedProfileReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                fetchProfileInformation(true);
            }
        };

        // Created last in onCreate; onPause and the profile retries both rely on it.
        handler = new Handler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LOG.info(DataClassification.NONE, false, "Activity: %s onDestroy", getInstanceName());

        // Nulled after unregistering, so a second pass through here skips the unregister.
        if (dateFormatReceiver != null) {
            unregisterReceiver(dateFormatReceiver);
            dateFormatReceiver = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LOG.info(DataClassification.NONE, false, "Activity: %s onPause", getInstanceName());
        BroadcastHelper.unregister(this, fetchUpdatedProfileReceiver);
        // Dropping all pending posts cancels any scheduled profile retry, so no retry runs while
        // paused.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        LOG.info(DataClassification.NONE, false, "Activity: %s onRestoreInstanceState", getInstanceName());

        // Restores the value saved by onSaveInstanceState; Bundle.getInt gives 0 if the key is
        // absent.
        lastOrientation = savedInstanceState.getInt("last_orientation");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LOG.info(DataClassification.NONE, false, "Activity: %s onResume", getInstanceName());
        // A blocked activity is finished, but the receiver below is still registered, and onPause
        // unregisters it.
        if (restrictionsManager.isSocialContentBlocked(this)) {
            restrictionsManager.onSocialContentBlocked(this);
            finish();
        }

        BroadcastHelper.register(this, "action_updating_profile", fetchUpdatedProfileReceiver);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("last_orientation", lastOrientation);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LOG.info(DataClassification.NONE, false, "Activity: %s onStart", getInstanceName());

        // Login, signup and routing screens skip the automatic profile fetch; every other screen
        // refreshes on each start.
        if (!(this instanceof RoutingActivity)
            && !(this instanceof BaseLoginActivity)
            && !(this instanceof WebviewSignupActivity))
            fetchProfileInformation();

        checkOrientationChanged();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LOG.info(DataClassification.NONE, false, "Activity: %s onStop", getInstanceName());
    }

    @Override
    public String getInstrumentationPageId() {
        // Null when no instrumentation view has been assigned.
        return instrumentationTextView != null ? instrumentationTextView.getText().toString() : null;
    }

    @Override
    public void setInstrumentationPageId(String pageId) {
        if (instrumentationTextView == null) {
            LOG.warn(DataClassification.NONE, false, "Unable to find instrumentation page ID view for \"" + pageId + "\"");
            return;
        }
        LOG.debug(DataClassification.NONE, false, "Set instrumentation page ID text to \"" + pageId + "\"");
        instrumentationTextView.setText(pageId);
    }

    /**
     * The navigation icon is set before the toolbar becomes the action bar; if no action bar
     * results, only the icon is applied.
     */
    void setupToolbarWithTitle(final String title, final Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.arrow_left_inactive);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(title);
        actionBar.setHomeActionContentDescription(R.string.action_bar_back_content_description);
    }

    private String getInstanceName() {
        // The identity hash after the class name tells instances of the same class apart in the
        // lifecycle logs.
        return String.format("%s@%s", getClass().getSimpleName(), System.identityHashCode(this));
    }

    /**
     * Reports a rotation at most once per change, because lastOrientation is updated before
     * reporting; saved portrait and current landscape logs device-rotate with to-horizontal, and a
     * second call logs nothing.
     */
    private void checkOrientationChanged() {
        int currentOrientation = getResources().getConfiguration().orientation;

        if (currentOrientation != lastOrientation) {
            lastOrientation = currentOrientation;

            String orientationName = currentOrientation == Configuration.ORIENTATION_LANDSCAPE
                    ? "to-horizontal"
                    : currentOrientation == Configuration.ORIENTATION_PORTRAIT
                        ? "to-vertical" : "unknown";

            PageMetric pageMetric = new PageMetricBuilder(getClass().getSimpleName())
                    .build();

            analyticsReporter.trackEvent(pageMetric, "device-rotate", orientationName);
        }
    }

    /**
     * While loading, the last child of the root group is hidden and footer_hud is shown; otherwise
     * the reverse. Nothing happens if the root group is absent, and each view is skipped if
     * missing.
     */
    protected void showLoading(boolean isLoading) {
        ViewGroup rootViewGroup = findViewById(2131428102);
        if (rootViewGroup == null)
            return;

        // R.id.footer_hud is by default the view for the bottom HUD
        final View contentView = rootViewGroup.getChildAt(rootViewGroup.getChildCount() - 1);
        if (contentView != null)
            contentView.setVisibility(isLoading ? View.GONE : View.VISIBLE);

        View footerHudView = rootViewGroup.findViewById(R.id.footer_hud);
        if (footerHudView != null)
            footerHudView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
