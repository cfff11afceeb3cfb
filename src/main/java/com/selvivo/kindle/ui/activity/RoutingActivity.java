/*
 * Decides where a launch of the app should go and starts that screen, keeping the splash screen up
 * the whole time. onCreate rejects data URIs that are not valid app URIs. onStart runs the startup
 * checks, and each onResume then routes one of four ways: a signed-out webview for allow-listed
 * help or password URLs, MainActivity carrying the fragment route from IntentRouteUtils,
 * NewUserActivity while setup is in progress, or the unconnected-user flow. Goodreads or Amazon
 * URLs that have a native page are first resolved through an asynchronous KCA lookup, and
 * reading-challenge results also fetch the challenge year; both re-enter startSubsequentActivity
 * with forceDeepLink set so the lookup is not repeated. The async task held in currentTask is
 * cancelled in onDestroy, and onActivityResult feeds authResult and newUserCreated into the later
 * routing.
 */
package com.selvivo.kindle.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.VisibleForTesting;
import androidx.core.splashscreen.SplashScreen;
import androidx.fragment.app.Fragment;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.restricted.grok.ChallengeImpl;
import com.amazon.kindle.restricted.grok.CustomerUriImpl;
import com.amazon.kindle.restricted.webservices.grok.GetChallengeRequest;
import com.amazon.security.DataClassification;
import com.selvivo.android.kcp.tos.TokenCacheHelper;
import com.selvivo.android.log.Log;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.ColdStartApplicationMetric;
import com.selvivo.kindle.analytics.ColdStartMetricKt;
import com.selvivo.kindle.analytics.ColdStartRoutingActivityMetric;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.analytics.WarmStartMetric;
import com.selvivo.kindle.application.AccountLinkUtilsKt;
import com.selvivo.kindle.application.FetchProfileHandler;
import com.selvivo.kindle.application.FetchProfileLinkHandler;
import com.selvivo.kindle.application.LinkState;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.application.SetupManager;
import com.selvivo.kindle.platform.LoadingKcaService;
import com.selvivo.kindle.requests.WebViewRequests;
import com.selvivo.kindle.ui.IntentRouteUtils;
import com.selvivo.kindle.ui.KcaUrlRoute;
import com.selvivo.kindle.ui.fragments.readingchallenge.MyChallengeSectionedFragment;
import com.selvivo.kindle.utils.AndroidUtils;
import com.selvivo.kindle.utils.StartupCheck;
import com.selvivo.kindle.utils.StringUtils;
import com.selvivo.kindle.utils.UnconnectedUserFlow;
import com.selvivo.kindle.workmanager.UpdateSecurityProviderWorker;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * Routing decisions read fields set at different lifecycle points: isAppEnabled in onStart,
 * authResult and newUserCreated in onActivityResult, and challengeYear and challengeId from the
 * challenge lookup.
 */
public class RoutingActivity extends BaseActivity {
    /**
     * Passed to startGoodreadsSetup, so onActivityResult can recognise the result of that setup
     * flow.
     */
    public static final int REQUEST_CODE_GOODREADS_AUTH = 1;
    /**
     * Differs from RESULT_OK (-1) and RESULT_CANCELED (0), so fetchUserInfoThenStart can tell that
     * no auth result has arrived yet and starts setup instead of finishing.
     */
    private static final int RESULT_CODE_DEFAULT = -2;
    private static final Log LOG = new Log("GR.Activity.Splash");
    /**
     * Comes from the "from_gr_signup" extra and is forced to true by any setup result; only the
     * setup-in-progress branch reads it.
     */
    private boolean newUserCreated = false;
    private int authResult = RESULT_CODE_DEFAULT;
    /**
     * Built during field initialisation, before onCreate, with this activity as its argument.
     */
    private SetupManager setupManager = new SetupManager(this);
    @Inject
    TokenCacheHelper tokenCacheHelper;
    @Inject
    StartupCheck startupChecker;
    @Inject
    UnconnectedUserFlow unconnectedUserFlow;
    @Inject
    PreferenceManager preferenceManager;
    private String challengeId;
    /**
     * Zero means unknown. Only a non-zero year different from the current calendar year is added
     * to the MainActivity extras.
     */
    @VisibleForTesting
    public long challengeYear;
    /**
     * Each async request overwrites this field, so onDestroy cancels only the latest one.
     */
    private KcaSingleTask currentTask;
    /**
     * Stays false until onStart runs the startup checks, and initializeUser does nothing while it
     * is false.
     */
    private boolean isAppEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // installSplashScreen has to run before super.onCreate. Because the keep condition always
        // returns true, the splash is never dismissed while this activity is shown.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        splashScreen.setKeepOnScreenCondition(() -> true);
        super.onCreate(savedInstanceState);
        // Injection has to happen here because onStart and onResume use the injected fields.
        MyApplication.getInstance().getGoodreadsAppComponent().inject(this);
        // A plain launcher start has no data, and it goes straight to launchApp.
        Uri intentData = getIntent() != null ? getIntent().getData() : null;

        // Reject launch intents whose URI is not a valid app URI; abort analytics and exit early.
        if (intentData != null && !KcaUrlRoute.isValidAppUri(intentData)) {
            handleMaliciousIntent();
        } else {
            launchApp();
        }
    }

    /**
     * Aborts the cold-start metrics so the rejected launch is not timed, records the error, clears
     * the intent and removes the task from recents.
     */
    private void handleMaliciousIntent() {
        ColdStartMetricKt.abortPerformanceMetricsForFalseApplicationStart(analyticsReporter);
        analyticsReporter.recordError("AttackAttempt", "MaliciousIntent");
        setIntent(null);
        finishAndRemoveTask();
    }

    /**
     * Closes the application cold-start timer and starts the routing timers. Each branch that
     * leaves for a routed page, for setup or for the unconnected flow aborts those timers again.
     */
    private void launchApp() {
        ColdStartApplicationMetric.INSTANCE.finishTimer(analyticsReporter);
        ColdStartRoutingActivityMetric.INSTANCE.startTimer(analyticsReporter);
        WarmStartMetric.INSTANCE.startTimer(analyticsReporter);
        updatePlayServicesSecurityProvider();
        newUserCreated = getIntent().getBooleanExtra("from_gr_signup", false);
        if (IntentRouteUtils.isDeeplink(this)) {
            reportDeepLink();
        }
    }

    private void updatePlayServicesSecurityProvider() {
        // The update is queued only on Android builds. The CONNECTED constraint keeps WorkManager
        // from running it until a network is available.
        if (MyApplication.getInstance().isAndroid()) {
            OneTimeWorkRequest updateSecurityProviderOneTimeRequest =
                new OneTimeWorkRequest.Builder(UpdateSecurityProviderWorker.class)
                    .setConstraints(
                        new Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build())
                    .build();

            WorkManager.getInstance(MyApplication.getInstance().getApplicationContext())
                .enqueue(updateSecurityProviderOneTimeRequest);
        }
    }

    private void reportDeepLink() {
        Uri uri = getIntent().getData();
        // A deep link without data is still counted, under "Unknown".
        String uriString = uri == null ? "Unknown" : uri.toString();
        analyticsReporter.recordEventCount("Deeplink", uriString);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // onActivityResult runs before onResume, so the stored result is already in place when
        // initializeUser routes again.
        if (requestCode == REQUEST_CODE_GOODREADS_AUTH) {
            authResult = resultCode;
            newUserCreated = true;
        } else {
            LOG.e(
                    DataClassification.NONE,
                    false,
                    "Unrecognized request code: %d",
                    requestCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs again on every start, so an activity restored from the background re-evaluates
        // whether routing is allowed.
        isAppEnabled = startupChecker.executeStartupChecks(this, currentProfileProvider);
        setInstrumentationPageId(this.getClass().getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the setup flow.
        initializeUser();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recently assigned task is held, the challenge lookup in setChallengeYear
        // included.
        if (currentTask != null) {
            currentTask.cancel();
        }
    }

    @Override
    protected String getAnalyticsPageName() {
        return AnalyticsPage.SPLASH.getPageName();
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    public void initializeUser() {
        if (!isAppEnabled) {
            // Startup checks failed; do not route anywhere.
            return;
        }

        Intent intent = getIntent();
        // Requires both a network and a connected Goodreads account. An offline user is sent to
        // the unconnected flow unless the URL is allow-listed.
        boolean cacheLoadSuccess = AndroidUtils.isConnectedOrConnecting(this) && currentProfileProvider.isGoodreadsConnected();
        if (cacheLoadSuccess || isAllowListedSignedOutWebviewUrl()) {
            // routeIntent may return null, and startSubsequentActivity then falls back to setup or
            // plain MainActivity.
            startSubsequentActivity(intent, IntentRouteUtils.routeIntent(intent), false);
        } else {
            ColdStartMetricKt.abortPerformanceMetricsForFalseApplicationStart(analyticsReporter);
            WarmStartMetric.INSTANCE.abortTimer(analyticsReporter);
            ColdStartRoutingActivityMetric.INSTANCE.abortTimer(analyticsReporter);
            unconnectedUserFlow.launchUnconnectedUserFlow(this, loadingViewStateManager);
        }
    }

    /**
     * Returns false when the launch intent has no data.
     */
    boolean isAllowListedSignedOutWebviewUrl() {
        String lastAction =
                getIntent().getData() != null ? getIntent().getData().toString() : null;

        if (lastAction == null) {
            return false;
        }


        // Decoding first lets percent-encoded URLs match the checks; for example, "%2F" becomes
        // "/" before the prefix tests run.
        String fullUrl = Uri.decode(lastAction);

        return IntentRouteUtils.isLegacyForgotPasswordUrl(fullUrl)
                || IntentRouteUtils.isAPForgotPasswordUrl(fullUrl)
                || IntentRouteUtils.isAboutUrl(fullUrl)
                || KcaUrlRoute.isHelpUrl(fullUrl);
    }

    /**
     * Runs in two passes for Goodreads or Amazon URLs. The first pass starts the async KCA lookup
     * and returns without finishing; the callbacks call back with forceDeepLink true, which skips
     * the lookup and reaches the launching code below.
     */
    @VisibleForTesting
    public void startSubsequentActivity(Intent originatingIntent, Pair<Class<? extends Fragment>, Bundle> routeData,
                                        boolean forceDeepLink) {
        if (!forceDeepLink && KcaUrlRoute.isGoodreadsOrAmazonUrl(getIntent())) {
            String kcaUri =  getIntent().getData().toString();

            // Without a native page for this URL, skip the KCA URI lookup and route the original intent directly.
            if (!KcaUrlRoute.hasNativePage(kcaUri)) {
                // Passing true makes the recursive call skip this block, so it cannot loop.
                startSubsequentActivity(originatingIntent, IntentRouteUtils.routeIntent(originatingIntent),true);
                return;
            }

            currentTask = WebViewRequests.fetchKcaUri(getPageKcaService(), kcaUri, new WebViewRequests.FetchKcaUriHandler() {
                @Override
                public void onSuccess(String kcaUrl) {
                    // A blank result or a failure both fall back to routing the original intent.
                    if (!StringUtils.isBlank(kcaUrl)) {
                        Intent kcaUriToOriginalIntent = new Intent(Intent.ACTION_VIEW);
                        kcaUriToOriginalIntent.setData(Uri.parse(kcaUrl));

                         // Reading-challenge URLs need one more request to learn the challenge
                         // year before routing.
                         if (KcaUrlRoute.isReadingChallenge(kcaUrl)) {
                            setChallengeYear(kcaUrl, kcaUriToOriginalIntent);
                        } else {
                            startSubsequentActivity(kcaUriToOriginalIntent, IntentRouteUtils.routeIntent(kcaUriToOriginalIntent), true);
                        }
                    } else {
                        startSubsequentActivity(originatingIntent, IntentRouteUtils.routeIntent(originatingIntent), true);
                    }
                }

                @Override
                public void handleException() {
                    startSubsequentActivity(originatingIntent, IntentRouteUtils.routeIntent(originatingIntent), true);
                }
            });
            // This activity finishes only in the later re-entry. If the lookup returns a blank
            // URL, the original intent is routed instead.
            return;
        }

        if (routeData != null) {
            ColdStartMetricKt.abortPerformanceMetricsForFalseApplicationStart(analyticsReporter);
            WarmStartMetric.INSTANCE.abortTimer(analyticsReporter);
            ColdStartRoutingActivityMetric.INSTANCE.abortTimer(analyticsReporter);
            LOG.v(
                    DataClassification.CONFIDENTIAL,
                    true,
                    "Starting MainActivity with deep-linking intent routing to : %s with bundle %s",
                    routeData.first.getCanonicalName(),
                    routeData.second);
            // The check looks at the activity's launch intent, not originatingIntent, so the
            // webview is given the launch URL even after a KCA rewrite.
            if (isAllowListedSignedOutWebviewUrl()) {
                String url = getIntent().getData().toString();
                Intent signedOutWebviewActivityIntent = new Intent(this, SignedOutWebviewActivity.class);
                signedOutWebviewActivityIntent.putExtra("webview_url", url);
                startActivity(signedOutWebviewActivityIntent);
            } else {
                // Copying keeps the action and data of the originating intent, and setClass below
                // redirects it to MainActivity.
                Intent mainActivityIntent = new Intent(originatingIntent);
                if (routeData.second != null) {
                    mainActivityIntent.putExtras(routeData.second);
                }

                // Suppose a lookup set challengeYear to the year before the current one: the year
                // and id are added as extras. A year of zero, or one equal to the current year,
                // adds nothing.
                if (routeData.first.equals(MyChallengeSectionedFragment.class) &&
                        challengeYear != 0 && challengeYear != Calendar.getInstance().get(Calendar.YEAR)) {

                    // Intent.getExtras returns a copy, so the edited bundle has to be put back
                    // into the intent.
                    Bundle extras = mainActivityIntent.getExtras();
                    extras.putLong("key_challenge_year", challengeYear);
                    extras.putString("key_challenge_id", challengeId);
                    mainActivityIntent.putExtras(extras);
                }
                mainActivityIntent.setClass(this, MainActivity.class);
                startActivity(mainActivityIntent);
            }
        } else if (setupManager.isNuxInProgress()) {
            ColdStartMetricKt.abortPerformanceMetricsForFalseApplicationStart(analyticsReporter);
            WarmStartMetric.INSTANCE.abortTimer(analyticsReporter);
            ColdStartRoutingActivityMetric.INSTANCE.abortTimer(analyticsReporter);
            Intent newUserIntent = new Intent(this, NewUserActivity.class);
            // When set, the flag is passed on and "FirstTimeBookAddedShown" is stored as false,
            // the negation of true.
            if (newUserCreated) {
                newUserIntent.putExtra("NewUserCreated", newUserCreated);
                preferenceManager.setBoolean("FirstTimeBookAddedShown", !newUserCreated);
            }
            startActivity(newUserIntent);
            // Zero resources switch off the transition animation between the splash and the setup
            // screen.
            overridePendingTransition(0, 0);
        } else {
            Intent mainActivityIntent = new Intent(this, MainActivity.class);
            startActivity(mainActivityIntent);
        }
        // Each synchronous branch ends here, while the lookup branch returned early and finishes
        // in its re-entry.
        finish();
    }

    @VisibleForTesting
    public void setChallengeYear(String challengeUrl, Intent intent) {
        // Everything from "/profile:goodreads/" onward is dropped, so the id is parsed from the
        // challenge part of the URL only.
        int profileIndex = challengeUrl.indexOf("/profile:goodreads/");
        if (profileIndex >= 0) {
            challengeUrl = challengeUrl.substring(0, profileIndex);
        }
        // Kept in a field because the later routing pass adds it to the MainActivity extras.
        challengeId = GrokResourceUtils.parseIdFromURI(challengeUrl);
        GetChallengeRequest request = new GetChallengeRequest(challengeId);
        KcaSingleTask task2 = new KcaSingleTask(request) {
            @Override
            public void onSuccess(KcaResponse response) {
                ChallengeImpl challenge = (ChallengeImpl) response.getGrokResource();
                // Without annual metadata, challengeYear keeps its earlier value, which starts at
                // zero, so no year extras are added.
                if (challenge.getAnnualMetadata() != null) {
                    challengeYear = challenge.getAnnualMetadata().getYear();
                }

                // Routes the rewritten KCA intent, not the launch intent, with forceDeepLink true.
                startSubsequentActivity(intent, IntentRouteUtils.routeIntent(intent), true);
            }
        };

        // Replaces the fetchKcaUri task, so onDestroy cancels this challenge request instead.
        currentTask = task2;
        getPageKcaService().execute(task2);
    }

    /**
     * Convenience overload that always lets Goodreads or Amazon URLs go through the KCA lookup.
     */
    private void startSubsequentActivity(Intent originatingIntent, Pair<Class<? extends Fragment>, Bundle> bundle) {
        startSubsequentActivity(originatingIntent, bundle, false);
    }

    /**
     * Chains two requests: the customer URI is fetched first, and only when the account is linked
     * and the body parses is the profile fetched and the route started.
     */
    public void fetchUserInfoThenStart() {
        LoadingKcaService kcaService = getPageKcaService();
        FetchProfileLinkHandler linkHandler = new FetchProfileLinkHandler() {
            @Override
            public void onSuccess(KcaSingleTask task, KcaResponse response) {
                // Only a 404 counts as unlinked; any other status code is treated as linked.
                LinkState linkState = response.getHttpStatusCode() != 404 ? LinkState.LINKED : LinkState.UNLINKED;
                // The link-change worker is queued for either state, before any routing decision.
                AccountLinkUtilsKt.enqueueAccountLinkChangeWorker(getApplicationContext(),
                        linkState, /*isNewUser*/false,  /*skipRequestWhenOffline*/false);
                // Make sure we capture the bundle for passing along.
                Intent intent = getIntent();
                Pair<Class<? extends Fragment>, Bundle> route = IntentRouteUtils.routeIntent(intent);

                // With no route, an unlinked account is decided by authResult: cancelled finishes,
                // OK with no link reports an error, and the default value starts setup.
                if (linkState == LinkState.UNLINKED) {
                    if (route != null) {
                        startSubsequentActivity(intent, route);
                    } else if (authResult == RESULT_CANCELED) {
                        // Authentication was cancelled, just finish.
                        finish();
                    } else if (authResult == RESULT_OK) {
                        // Authentication succeeded but the link still can't be found.
                        kcaService.handleException(
                                new Exception("Goodreads link not found after auth"), task);
                        finish();
                    } else {
                        // A fresh local instance that hides the setupManager field; its result
                        // comes back through onActivityResult with REQUEST_CODE_GOODREADS_AUTH.
                        SetupManager setupManager = new SetupManager(RoutingActivity.this);
                        // No link found, so start setup.
                        setupManager.startGoodreadsSetup(REQUEST_CODE_GOODREADS_AUTH);
                    }
                    return;
                }
                CustomerUriImpl customerUri;
                try {
                    // If the body does not parse, the error goes to the service and routing stops
                    // without finishing the activity.
                    customerUri = new CustomerUriImpl(response.getHttpBody());
                } catch (GrokResourceException e) {
                    kcaService.handleException(e, task);
                    return;
                }
                // Stored before the profile fetch starts.
                currentProfileProvider.setCustomerUri(customerUri);
                FetchProfileHandler handler = new FetchProfileHandler() {
                    @Override
                    public void onSuccess(Profile profile) {
                        currentProfileProvider.setProfile(profile);
                        // Uses the route computed from the launch intent before either request
                        // ran.
                        startSubsequentActivity(getIntent(), route);
                    }
                };
                // Pass the class name to the GR service to keep track of its handler.
                currentTask = currentProfileProvider.fetchProfile(kcaService, handler, RoutingActivity.this.getClass().getSimpleName());
            }
        };
        // Pass classname to the GR service to keep track of its handler.
        // The profile is fetched once the customerUri is known.
        currentTask = currentProfileProvider.fetchCustomerUri(kcaService, linkHandler, this.getClass().getSimpleName());
    }

    @Override
    protected String getMetricTargetType() {
        return "splash_page";
    }
}
