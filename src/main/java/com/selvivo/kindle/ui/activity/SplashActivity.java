/*
 * Launch screen that decides where the app goes after startup checks pass. On each resume it
 * routes straight on when the device is online and the account is connected, or when the link is
 * the allow-listed signed-out reset-password page; otherwise it hands off to the unconnected-user
 * flow. Routing goes through startSubsequentActivity, which may first resolve a web link to a Kca
 * uri and, for reading-challenge links, fetch the challenge year. Each of those steps re-enters it
 * with skipGoodreadsRouting true, so resolution happens at most once per path. It then starts
 * MainActivity, SignedOutWebviewActivity or NewUserActivity and finishes, while currentTask tracks
 * the latest request so onDestroy can cancel it.
 */
package com.selvivo.kindle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;

import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.restricted.grok.ChallengeImpl;
import com.amazon.kindle.restricted.grok.ProfileLinkImpl;
import com.amazon.kindle.restricted.webservices.grok.GetChallengeRequest;
import com.amazon.security.DataClassification;
import com.selvivo.android.kcp.tos.TokenCacheHelper;
import com.selvivo.android.log.Log;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.ColdStartApplicationMetric;
import com.selvivo.kindle.analytics.ColdStartMetric;
import com.selvivo.kindle.analytics.ColdStartSplashActivityMetric;
import com.selvivo.kindle.analytics.CounterReporter;
import com.selvivo.kindle.analytics.DcmUtils;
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
import com.selvivo.kindle.ui.widgets.InstrumentationTextView;
import com.selvivo.kindle.utils.AndroidUtils;
import com.selvivo.kindle.utils.StartupCheck;
import com.selvivo.kindle.utils.StringUtils;
import com.selvivo.kindle.utils.UnconnectedUserFlow;

import java.util.Calendar;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity {
    private static final Log LOG = new Log("GR.Activity.Splash");
    /**
     * Holds the most recent request (profile link, profile, Kca uri or challenge); each new
     * request overwrites it, and onDestroy cancels only the one stored here.
     */
    private KcaSingleTask currentTask;
    private SetupManager setupManager;
    @Inject TokenCacheHelper tokenCacheHelper;
    @Inject StartupCheck startupChecker;
    @Inject UnconnectedUserFlow unconnectedUserFlow;
    @Inject PreferenceManager preferenceManager;

    /**
     * Result of the startup checks from onStart; while false, initializeUser does nothing and the
     * splash layout stays up.
     */
    private boolean isAppEnabled;
    /**
     * Set from the from_gr_signup extra in onCreate or by a returning auth result; with the
     * new-user flow in progress it is forwarded to NewUserActivity and resets the
     * FirstTimeBookAddedShown preference.
     */
    private boolean newUserCreated = false;

    /**
     * Stays at RESULT_CODE_DEFAULT (-2) until the auth activity answers, which matches neither
     * RESULT_OK (-1) nor RESULT_CANCELED (0), so the profile-link handler can tell "never asked"
     * apart from either answer.
     */
    private int authResult = RESULT_CODE_DEFAULT;
    public static final int REQUEST_CODE_GOODREADS_AUTH = 1;
    private static final int RESULT_CODE_DEFAULT = -2;

    /**
     * Year read from a fetched reading challenge; 0 means none was fetched, and MainActivity
     * receives it only when it differs from the current calendar year.
     */
    @VisibleForTesting
    public long challengeYear;
    /**
     * Id parsed from the reading-challenge uri in setChallengeYear and passed along with
     * challengeYear.
     */
    private String challengeId;

    public SplashActivity() {
        setupManager = new SetupManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before the metric calls and view setup below, which read injected
        // fields such as analyticsReporter.
        MyApplication.getInstance().getGoodreadsAppComponent().inject(this);

        // The application cold-start timer ends here and the splash-stage and warm-start timers
        // begin; initializeUser and startSubsequentActivity abort them when control leaves for the
        // unconnected flow or a routed fragment.
        ColdStartApplicationMetric.INSTANCE.finishTimer(analyticsReporter);
        ColdStartSplashActivityMetric.INSTANCE.startTimer(analyticsReporter);
        WarmStartMetric.INSTANCE.startTimer(analyticsReporter);
        setContentView(R.layout.activity_splash);
        loadingViewStateManager.setErrorViewGroup(findViewById(R.id.error_notice_group));
        loadingViewStateManager.setLoadingProgressView(findViewById(R.id.loading_spinner));
        instrumentationTextView = (InstrumentationTextView) findViewById(R.id.instrumentation_page_id);

        newUserCreated = getIntent().getBooleanExtra("from_gr_signup", false);
        if (IntentRouteUtils.isDeeplink(this)) {
            Uri uri = getIntent().getData();
            // A deep link with no data URI is still reported, under the label Unknown.
            String deeplink = (uri == null) ? "Unknown" : uri.toString();
            analyticsReporter.debug("Deeplink", DcmUtils.MetricState.COUNT.getMetric(),
                    deeplink, CounterReporter.DebugType.INFO);
            analyticsReporter.reportEvent(getAnalyticsPageMetric(), "deeplink_open", deeplink);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the auth request is handled: its result code is kept for the next profile-link
        // response and the user is treated as newly created. This callback runs before onResume,
        // so initializeUser sees the new state.
        if (requestCode == REQUEST_CODE_GOODREADS_AUTH) {
            authResult = resultCode;
            newUserCreated = true;
        } else {
            LOG.e(DataClassification.NONE, false, "Unrecognized request code: %d", requestCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so isAppEnabled is current before onResume calls initializeUser.
        isAppEnabled = startupChecker.executeStartupChecks(this, currentProfileProvider);
        setInstrumentationPageId(getClass().getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Routing re-runs on every resume, including the return from the auth activity.
        initializeUser();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending request, if any, because its handlers start activities and call
        // finish.
        if (currentTask != null) {
            currentTask.cancel();
        }
    }

    @Override
    protected String getMetricTargetType() {
        return "splash_page";
    }

    @Override
    protected String getAnalyticsPageName() {
        return AnalyticsPage.SPLASH.getPageName();
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    /**
     * Fetches the profile link and, for a linked account, the profile before routing. An unlinked
     * user with a route goes there directly. Without a route, a cancelled auth finishes the
     * activity, and an auth that succeeded but still finds no link reports an error and finishes.
     * Any other case starts setup with REQUEST_CODE_GOODREADS_AUTH, whose result comes back
     * through onActivityResult.
     */
    public void fetchUserInfoThenStart() {
        final LoadingKcaService pageKcaService = getPageKcaService();
        KcaSingleTask profileLinkTask;
        FetchProfileLinkHandler profileLinkHandler = new FetchProfileLinkHandler() {
            @Override
            public void onSuccess(KcaSingleTask task, KcaResponse response) {
                LinkState linkState;
                // Only a 404 status means UNLINKED; any other status, such as 200, is treated as
                // LINKED.
                if (response.getHttpStatusCode() != 404) {
                    linkState = LinkState.LINKED;
                } else {
                    linkState = LinkState.UNLINKED;
                }
                // Kick off the account link worker with the current link state
                AccountLinkUtilsKt.enqueueAccountLinkChangeWorker(
                        getApplicationContext(),
                        linkState,
                        false,
                        false
                );
                Intent intent = getIntent();
                Pair<Class<? extends Fragment>, Bundle> route = IntentRouteUtils.routeIntent(intent);
                if (linkState == LinkState.UNLINKED) {
                    if (route != null) {
                        startSubsequentActivity(intent, route);
                        return;
                    }

                    if (authResult == Activity.RESULT_CANCELED) {
                        finish();
                        return;
                    }

                    if (authResult == Activity.RESULT_OK) {
                        pageKcaService.handleException(new Exception("Goodreads link not found after auth"), task);
                        finish();
                        return;
                    }

                    // Reached when no OK or cancelled auth result has been recorded, so the auth
                    // setup is started.
                    new SetupManager(SplashActivity.this).startGoodreadsSetup(REQUEST_CODE_GOODREADS_AUTH);
                } else {
                    ProfileLinkImpl profileLink;
                    try {
                        // A body that cannot be parsed as a profile link is reported and routing
                        // stops, which leaves the splash screen showing.
                        profileLink = new ProfileLinkImpl(response.getHttpBody());
                    } catch (GrokResourceException e) {
                        pageKcaService.handleException(e, task);
                        return;
                    }
                    // The profile is fetched only after the link is stored, and routing waits
                    // until the profile is stored as well.
                    currentProfileProvider.setProfileLink(profileLink);
                    FetchProfileHandler profileHandler = new FetchProfileHandler() {
                        @Override
                        public void onSuccess(Profile profile) {
                            currentProfileProvider.setProfile(profile);
                            startSubsequentActivity(getIntent(), route);
                        }
                    };
                    String callingPageName = SplashActivity.this.getClass().getSimpleName();
                    // Replaces the link task in currentTask, so onDestroy now cancels the profile
                    // request.
                    currentTask = currentProfileProvider.fetchProfile(pageKcaService, profileHandler, callingPageName);
                }
            }
        };
        String callingPageName = getClass().getSimpleName();
        profileLinkTask = currentProfileProvider.fetchProfileLink(pageKcaService, profileLinkHandler, callingPageName);
        currentTask = profileLinkTask;
    }

    // NOTE: Don't call me from onCreate since onResume will be called anyway.
    public void initializeUser() {
        // When the app is disabled nothing routes, and the splash layout stays.
        if (isAppEnabled) {
            Intent intent = getIntent();
            // Routing needs both a network connection and a connected account, unless the link is
            // the allow-listed reset-password page, which works signed out.
            if ((AndroidUtils.isConnectedOrConnecting(this) && currentProfileProvider.isGoodreadsConnected())
                    || isAllowListedSignedOutWebviewUrl()) {
                startSubsequentActivity(intent, IntentRouteUtils.routeIntent(intent));
            } else {
                // Abort cold and warm start metrics, the user isn't connected.
                ColdStartMetric.INSTANCE.abortTimer(analyticsReporter);
                WarmStartMetric.INSTANCE.abortTimer(analyticsReporter);
                ColdStartSplashActivityMetric.INSTANCE.abortTimer(analyticsReporter);
                // The unconnected flow takes over, using the loading view state manager set up in
                // onCreate.
                unconnectedUserFlow.launchUnconnectedUserFlow(this, loadingViewStateManager);
            }
        }
    }

    /**
     * Accepts only an https link to the single allowed host (the scheme and host are compared
     * case-insensitively), with no user-info part and a path starting with /user/reset_password.
     * An http link or a user@host form fails. The result both bypasses the connection check and
     * selects the signed-out webview.
     */
    boolean isAllowListedSignedOutWebviewUrl(){
        Uri initialLinkUri = getIntent().getData();
        if (initialLinkUri == null) {
            return false;
        }
        String path = initialLinkUri.getPath();
        return "https".equalsIgnoreCase(initialLinkUri.getScheme())
                && "www.selvivo.com".equalsIgnoreCase(initialLinkUri.getHost())
                && initialLinkUri.getUserInfo() == null
                && path != null
                && path.startsWith("/user/reset_password");
    }

    /**
     * Entry point with link resolution enabled; route may be null.
     */
    private void startSubsequentActivity(Intent originatingIntent, Pair<Class<? extends Fragment>,
            Bundle> route) {
        startSubsequentActivity(originatingIntent, route, false);
    }

    /**
     * Each of the three resolving branches returns early and re-enters with skipGoodreadsRouting
     * true, and only the final branch calls finish. With a route, allow-listed signed-out links go
     * to SignedOutWebviewActivity and everything else goes to MainActivity with the route bundle.
     * Without a route, the app goes to NewUserActivity during the new-user flow and to
     * MainActivity otherwise.
     */
    @VisibleForTesting
    public void startSubsequentActivity(Intent originatingIntent, Pair<Class<? extends Fragment>, Bundle> route,
                                        boolean skipGoodreadsRouting) {
        // Goodreads URLs with a native page are first resolved to a KCA uri.
        if (!skipGoodreadsRouting && KcaUrlRoute.isGoodreadsUrl(getIntent())) {
            // A web link with no native page skips resolution and is routed as it is.
            if (!KcaUrlRoute.hasNativePage(getIntent().getData().toString())) {
                startSubsequentActivity(originatingIntent, IntentRouteUtils.routeIntent(originatingIntent), true);
                return;
            }
            WebViewRequests.FetchKcaUriHandler kcaUriHandler = new WebViewRequests.FetchKcaUriHandler() {
                @Override
                public void onSuccess(String uri) {
                    // A blank uri routes the original intent unchanged.
                    if (!StringUtils.isBlank(uri)) {
                        Intent modifiedIntent = new Intent(Intent.ACTION_VIEW);
                        modifiedIntent.setData(Uri.parse(uri));
                        // Challenge links need the challenge's year first; setChallengeYear does
                        // the routing once the year arrives.
                        if(KcaUrlRoute.isReadingChallenge(uri)){
                            setChallengeYear(uri, modifiedIntent);
                        } else {
                            startSubsequentActivity(modifiedIntent, IntentRouteUtils.routeIntent(modifiedIntent), true);
                        }
                    } else {
                        startSubsequentActivity(originatingIntent, IntentRouteUtils.routeIntent(originatingIntent), true);
                    }
                }

                @Override
                public void handleException() {
                    // A failed lookup falls back to routing the original intent.
                    startSubsequentActivity(originatingIntent, IntentRouteUtils.routeIntent(originatingIntent), true);
                }
            };
            // The uri arrives asynchronously, so this returns without finishing and the handler
            // does the routing.
            currentTask = WebViewRequests.fetchKcaUri(getPageKcaService(), getIntent().getData().toString(), kcaUriHandler);
            return;
        }
        Intent activityIntent;
        if (route != null) {
            // Abort ColdStart and WarmStart Metrics, they will be triggered by the fragment that is loaded.
            ColdStartMetric.INSTANCE.abortTimer(analyticsReporter);
            WarmStartMetric.INSTANCE.abortTimer(analyticsReporter);
            ColdStartSplashActivityMetric.INSTANCE.abortTimer(analyticsReporter);

            LOG.v(DataClassification.CONFIDENTIAL, true,
                    "Starting MainActivity with deep-linking intent routing to : %s with bundle %s", route.first.getCanonicalName(), route.second);
            // either go to the signed-out webview or the deep-linked route
            if(isAllowListedSignedOutWebviewUrl()){
                String url = getIntent().getData().toString();
                activityIntent = new Intent(SplashActivity.this, SignedOutWebviewActivity.class);
                activityIntent.putExtra("webview_url", url);
                startActivity(activityIntent);
            } else {
                // Copying the original intent keeps its action and data; the route bundle is then
                // merged in and the target is switched to MainActivity.
                activityIntent = new Intent(originatingIntent);
                if (route.second != null) {
                    activityIntent.putExtras(route.second);
                }
                // if routing to reading challenge, check if the set year is not current
                if (route.first.equals(MyChallengeSectionedFragment.class) && challengeYear != 0
                        && challengeYear != Calendar.getInstance().get(Calendar.YEAR)) {
                    // The updated bundle is written back with putExtras so the values reach the
                    // started activity.
                    Bundle extras = activityIntent.getExtras();
                    extras.putLong("key_challenge_year", challengeYear);
                    extras.putString("key_challenge_id", challengeId);
                    activityIntent.putExtras(extras);
                }
                activityIntent.setClass(this, MainActivity.class);
                startActivity(activityIntent);
            }
        } else if (setupManager.isNuxInProgress()) {
            activityIntent = new Intent(SplashActivity.this, NewUserActivity.class);
            // It's important to set this extra:
            // if the user is logged out and re-authorizes, we want
            // to put them through the NUX flow but for that to work they need
            // to have the FirstTimeBookAddedShown pref reset
            if (newUserCreated) {
                activityIntent.putExtra("NewUserCreated", newUserCreated);
                preferenceManager.setBoolean("FirstTimeBookAddedShown", !newUserCreated);
            }
            startActivity(activityIntent);
            // Passing zero for both animations makes the switch from the splash screen immediate.
            overridePendingTransition(0, 0);
        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
        // Reached from all three launch branches; the resolving branches return before this point,
        // so the activity stays until their handlers re-enter.
        finish();
    }

    /**
     * Drops everything from the profile marker segment onward, parses the challenge id from what
     * remains, fetches the challenge and records its year. It then routes the modified intent with
     * resolution skipped.
     */
    @VisibleForTesting
    public void setChallengeYear(String url, Intent modifiedIntent){
        int index  = url.indexOf("/profile:goodreads/");
        if(index >= 0){
            url = url.substring(0, index);
        }
        this.challengeId = GrokResourceUtils.parseIdFromURI(url);
        GetChallengeRequest request = new GetChallengeRequest(challengeId);
        KcaSingleTask challengeTask = new KcaSingleTask(request) {
            @Override
            public void onSuccess(KcaResponse response) {
                // Missing annual metadata leaves challengeYear unchanged, which is 0 unless it was
                // set earlier; routing continues either way.
                ChallengeImpl challenge = (ChallengeImpl) response.getGrokResource();
                if(challenge.getAnnualMetadata() != null){
                    challengeYear = challenge.getAnnualMetadata().getYear();
                }
                startSubsequentActivity(modifiedIntent, IntentRouteUtils.routeIntent(modifiedIntent), true);
            }
        };
        // Stored so that onDestroy can cancel it.
        currentTask = challengeTask;
        getPageKcaService().execute(challengeTask);
    }
}
