/*
 * Decides at launch which screen the app opens. It rejects launch intents whose data isn't an
 * accepted app URI, runs startup checks in onStart, and in onResume sends the user either to the
 * unconnected-user flow or through startSubsequentActivity. That method may resolve a Goodreads or
 * Amazon link to a server-provided Kca URI, follow one HTTP redirect on a background coroutine, or
 * look up a reading challenge's year. Each path re-enters startSubsequentActivity with more skip
 * flags set, until it starts MainActivity, NewUserActivity or SignedOutWebviewActivity and
 * finishes. The pending Kca task and the coroutine job are shared state that onDestroy cancels.
 */
package com.selvivo.kindle.ui.activity

import logging.Logger
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import androidx.annotation.VisibleForTesting
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.selvivo.android.util.PreferenceManager
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.restricted.grok.ChallengeImpl
import com.amazon.kindle.restricted.webservices.grok.GetChallengeRequest
import com.amazon.security.DataClassification
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.AnalyticsSpanHelper
import com.selvivo.kindle.analytics.ColdStartApplicationTracker
import com.selvivo.kindle.analytics.ColdStartSplashTracker
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.analytics.WarmStartTracker
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.requests.KcaRequestFactory
import com.selvivo.kindle.ui.IntentRouteUtils
import com.selvivo.kindle.ui.KcaUrlRoute
import com.selvivo.kindle.ui.fragments.readingchallenge.MyChallengeSectionedFragment
import com.selvivo.kindle.workmanager.UpdateSecurityProviderWorker
import grok.tasks.GrokResponse
import kca.KcaRequestTask
import com.selvivo.kindle.application.NuxSetupManager
import ads.AndroidUtils
import com.selvivo.kindle.utils.StartupCheck
import ads.StringUtils
import com.selvivo.kindle.utils.UnconnectedUserFlow
import app.notification.topic.TopicIntentRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import kotlin.coroutines.CoroutineContext

/**
 * Activity responsible for routing users to the appropriate view. Start the app from here.
 */
class RoutingActivity : BaseActivity(), CoroutineScope {
    /**
     * Filled by the component inject call in onCreate; reading any of these three before that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var preferenceManager: PreferenceManager
    lateinit var unconnectedUserFlow: UnconnectedUserFlow
    lateinit var startupChecker: StartupCheck

    private val setupManager = NuxSetupManager(this)
    /**
     * Result of the startup checks run in onStart; initializeUser does nothing while it is false.
     */
    private var isAppEnabled: Boolean = false
    /**
     * The latest Kca request in flight, kept so onDestroy can cancel it; each new request replaces
     * the previous one.
     */
    private var currentTask: KcaRequestTask? = null
    /**
     * Set from the launch extra or by the Goodreads auth result; when true, the setup screen is
     * told that a new user was created.
     */
    private var newUserCreated: Boolean = false
    /**
     * Year from the last challenge lookup; 0 means no year was found, which isPastReadingChallenge
     * treats as not past.
     */
    @VisibleForTesting
    @JvmField
    var challengeYear: Long = 0
    /**
     * Parent of the coroutines launched here; created in onCreate and cancelled in onDestroy.
     */
    private lateinit var job: Job
    /**
     * Id extracted by setChallengeYear and copied into the MainActivity extras for a past
     * challenge.
     */
    private var challengeId: String? = null

    override fun getMetricTargetType(): String {
        return "splash_page"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen().apply {
            setKeepOnScreenCondition {
                // Keep the splash screen visible until this activity finishes
                true
            }
        }
        super.onCreate(savedInstanceState)
        // Injection must happen before onStart uses startupChecker.
        MyApplication.getInstance().getComponent().inject(this)
        job = Job()
        // Intents without data, such as a plain launcher start, are accepted; data must pass
        // isValidAppUri, otherwise the activity is torn down without routing.
        val intentData = if (intent != null) intent.data else null
        if (intentData == null || KcaUrlRoute.isValidAppUri(intentData)) {
            launchApp()
        } else {
            handleMaliciousIntent()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, backData: Intent?) {
        // Any result for the Goodreads auth request marks a new user, whatever its resultCode;
        // other request codes are only logged.
        if (requestCode == REQUEST_CODE_GOODREADS_AUTH) {
            newUserCreated = true
        } else {
            LOG.warn(DataClassification.NONE, false, "Unrecognized request code: %d", requestCode)
        }
        super.onActivityResult(requestCode, resultCode, backData)
    }

    override fun onStart() {
        super.onStart()
        // Runs before onResume, so initializeUser sees a fresh result on every start.
        isAppEnabled = startupChecker.executeStartupChecks(this, currentProfileProvider)
        instrumentationPageId = RoutingActivity::class.java.simpleName
    }

    override fun onResume() {
        super.onResume()
        // Routing runs on each resume, not only the first.
        initializeUser()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels redirect lookups and the pending Kca request so that their callbacks don't route
        // after destruction.
        job.cancel()
        if (currentTask != null) {
            currentTask!!.cancel()
        }
    }

    private fun launchApp() {
        // Replaces the application cold-start span with a splash span and opens a warm-start
        // session; abortColdWarmStartMetrics closes these before the user leaves.
        ColdStartApplicationTracker.discardApplicationSpan(analyticsReporter)
        ColdStartSplashTracker.startSplashSpan(analyticsReporter)
        WarmStartTracker.startSession(analyticsReporter)
        updatePlayServicesSecurityProvider()
        // Overwrites any earlier value; onActivityResult may set it to true later.
        newUserCreated = intent.getBooleanExtra("from_gr_signup", false)
        if (IntentRouteUtils.isDeeplink(this)) {
            reportDeepLink()
        }
    }

    private fun reportDeepLink() {
        // Reports the raw URI, or "Unknown" when the intent has no data.
        var deeplink: String = (intent.data ?: "Unknown").toString()
        analyticsReporter.reportEvent("Deeplink", deeplink)
    }

    private fun updatePlayServicesSecurityProvider() {
        if (MyApplication.getInstance().isAvailable()) {
            // The worker is enqueued with a connected-network constraint, so it may run later than
            // launch.
            val workRequest = OneTimeWorkRequestBuilder<UpdateSecurityProviderWorker>()
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                            .build())
                    .build()
            WorkManager.getInstance(MyApplication.getInstance().applicationContext).enqueue(workRequest)
        }
    }

    fun initializeUser() {
        if (isAppEnabled) {
            val intent = intent
            // Parsed as (internet && connected) || allow-listed, so an allow-listed URL routes
            // onward even offline or signed out.
            val launchWebView = AndroidUtils.hasInternetAccess(this) && currentProfileProvider.isGoodreadsConnected() || isAllowListedSignedOutWebviewUrl
            if (launchWebView) {
                // Both skip flags start false, so Goodreads/Amazon translation and the redirect
                // check can both still run.
                startSubsequentActivity(intent, IntentRouteUtils.routeIntent(intent), false, false)
            } else {
                abortColdWarmStartMetrics()
                unconnectedUserFlow.launchUnconnectedUserFlow(this, loadingViewStateManager)
            }
        }
    }

    /**
     * Set the year for the current reading challenge. Defaults to 0 if there is no current reading
     * challenge. Used to launch the challenge page of a past challenge if we are on a past reading challenge url.
     */
    @VisibleForTesting
    fun setChallengeYear(kcaUrl: String?, intent: Intent?) {
        // Everything from the first "/profile:goodreads/" onward is dropped before the id is
        // extracted; a null URL, or one without the marker, passes through unchanged.
        var kcaUrl = kcaUrl
        val profileIndex = kcaUrl?.indexOf("/profile:goodreads/")
        kcaUrl = if (profileIndex != null && profileIndex >= 0) kcaUrl!!.substring(0, profileIndex) else kcaUrl
        val challengeId = GrokResourceUtils.getIdFromUri(kcaUrl)
        this.challengeId = challengeId
        val getChallengeRequest = GetChallengeRequest(challengeId)
        // On success a non-null year is stored, then routing resumes with translation skipped but
        // the redirect check still pending.
        val task: KcaRequestTask = object : KcaRequestTask(getChallengeRequest) {
            public override fun onSuccess(kcaResponse: GrokResponse) {
                val response: ChallengeImpl = kcaResponse.getResource() as ChallengeImpl
                if (response.getYear() != null) {
                    challengeYear = response.getYear().getValue().toLong()
                }
                startSubsequentActivity(intent, IntentRouteUtils.routeIntent(intent), true, false)
            }
        }
        // Stored so that onDestroy can cancel it.
        currentTask = task
        pageKcaService.execute(task)
    }

    /**
     * True only when the intent's decoded data is a forgot-password, about or help URL; an intent
     * with no data gives false.
     */
    val isAllowListedSignedOutWebviewUrl: Boolean
        get() {
            val uriData = intent.data
            return uriData?.let {
                val dataString = Uri.decode(it.toString())
                IntentRouteUtils.isLegacyForgotPasswordUrl(dataString!!) ||
                        IntentRouteUtils.isAPForgotPasswordUrl(dataString) ||
                        IntentRouteUtils.isAboutUrl(dataString) ||
                        KcaUrlRoute.isHelpUrl(dataString)
            } ?: false
        }

    /**
     * @param originatingIntent The intent that was used to launch this activity
     * @param route             The Class to be launched after RoutingActivity and the Bundle of the intent data required by the Class.
     * @param skipTranslate     Whether to bypass the logic for converting Goodreads or Amazon URLs.
     * @param skipRedirect      Whether to bypass the logic for checking for redirects and fetching the correct Kca Uri.
     */
    @VisibleForTesting
    fun startSubsequentActivity(originatingIntent: Intent?, route: Pair<Class<out Fragment>, Bundle>?,
                                skipTranslate: Boolean, skipRedirect: Boolean) {
        // Checks the activity's own intent, not originatingIntent. A link with no native page is
        // routed as is; one with a native page is first resolved to a Kca URI.
        if (!skipTranslate && KcaUrlRoute.isGoodreadsOrAmazonUrl(intent)) {
            val url = intent.data.toString()
            if (!KcaUrlRoute.hasNativePage(url)) {
                startSubsequentActivity(originatingIntent, IntentRouteUtils.routeIntent(originatingIntent), true, false)
            } else {
                fetchKcaUriAndPathForward(url, false, originatingIntent)
            }
        } else {
            if (route != null) {
                abortColdWarmStartMetrics()
                LOG.info(DataClassification.CONFIDENTIAL, true,
                        "Starting MainActivity with deep-linking intent routing to : %s with bundle %s",
                        route.first.canonicalName, route.second)
                // These URLs open in the signed-out web view using the raw data string, and route
                // is ignored.
                if (isAllowListedSignedOutWebviewUrl) {
                    // start the signed out webview, and finish the current activity,
                    // regardless if this is a Launcher intent or a deep-linking intent.
                    val url = intent.data.toString()
                    val userIntent = Intent(this, SignedOutWebviewActivity::class.java)
                    userIntent.putExtra("webview_url", url)
                    startActivity(userIntent)
                } else {
                    // The original intent is copied, given the route's bundle and retargeted at
                    // MainActivity.
                    if (skipRedirect) {
                        val userIntent = Intent(originatingIntent)
                        if (route.second != null) {
                            userIntent.putExtras(route.second!!)
                        }
                        // For a past reading challenge, explicitly set the year and id of the challenge on the bundle.
                        if (isPastReadingChallenge(route)) {
                            var extras = userIntent.extras
                            // Falls back to a new Bundle when the intent carries no extras.
                            if (extras == null) extras = Bundle()
                            extras.putLong("key_challenge_year", challengeYear)
                            extras.putString("key_challenge_id", challengeId)
                            extras.putString("profile_uri", currentProfileProvider.getGoodreadsUserUri())
                            userIntent.putExtras(extras)
                        }
                        userIntent.setClass(this, MainActivity::class.java)
                        startActivity(userIntent)
                    } else {
                        // Runs on the IO dispatcher from coroutineContext, so the network lookup
                        // stays off the main thread. The return skips finish(), which the
                        // re-entered call performs after the lookup.
                        launch {
                            val possibleRedirectUrl = getARedirectUrl(originatingIntent?.data.toString())
                            // Only a redirect target with a native page is resolved. Otherwise the
                            // original intent routes with both skip flags set, which ends the
                            // recursion.
                            if (possibleRedirectUrl != null && KcaUrlRoute.hasNativePage(possibleRedirectUrl)) {
                                fetchKcaUriAndPathForward(possibleRedirectUrl, true, originatingIntent)
                            } else {
                                startSubsequentActivity(originatingIntent, IntentRouteUtils.routeIntent(originatingIntent), true, true)
                            }
                        }
                        return
                    }
                }
            } else if (setupManager.isSetupNeeded()) {
                abortColdWarmStartMetrics()
                val userIntent = Intent(this, NewUserActivity::class.java)
                if (newUserCreated) {
                    userIntent.putExtra("NewUserCreated", true)
                    // newUserCreated is true in this branch, so this stores false.
                    preferenceManager.setBoolean("FirstTimeBookAddedShown", !newUserCreated)
                }
                startActivity(userIntent)
                // Zero animation resources make the switch from the splash screen immediate.
                overridePendingTransition(0, 0)
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }
            // Reached by every branch except the redirect coroutine launch, which returns early.
            finish()
        }
    }

    /**
     * Resolves the Kca uri for [url] and routes to it, falling back to [url] itself when none is found,
     * or to [originatingIntent] on error.
     */
    private fun fetchKcaUriAndPathForward(url: String, isRedirectUrl: Boolean, originatingIntent: Intent?) {
        // With a blank server URI, the given url itself is routed, and the redirect check is kept
        // only if the url isn't already a redirect target. For example, with isRedirectUrl false
        // and a blank answer, the next call has skipRedirect false, so getARedirectUrl still runs
        // once.
        currentTask = KcaRequestFactory.createRequest(pageKcaService, url, object : KcaRequestFactory.Callback {
            override fun onSuccess(serverProvidedUri: String) {
                if (!StringUtils.isBlank(serverProvidedUri)) {
                    val userIntent = Intent(Intent.ACTION_VIEW)
                    userIntent.data = Uri.parse(serverProvidedUri)
                    // Reading-challenge URIs go through a year lookup first and topic URIs go
                    // through TopicIntentRouter; all other URIs route directly with both skip
                    // flags set.
                    if (KcaUrlRoute.isReadingChallenge(serverProvidedUri)) {
                        setChallengeYear(serverProvidedUri, userIntent)
                    } else {
                        if (serverProvidedUri.contains("/topic/")) {
                            TopicIntentRouter(pageKcaService, analyticsReporter, serverProvidedUri, object : TopicIntentRouter.IntentReceiver {
                                override fun receiveIntent(secondaryDeepLinkIntent: Intent?) {
                                    startSubsequentActivity(secondaryDeepLinkIntent, IntentRouteUtils.routeIntent(secondaryDeepLinkIntent), true, true)
                                }
                            }).route()
                        } else {
                            startSubsequentActivity(userIntent, IntentRouteUtils.routeIntent(userIntent), true, true)
                        }
                    }
                } else {
                    val userIntent = Intent(Intent.ACTION_VIEW)
                    userIntent.data = Uri.parse(url)
                    startSubsequentActivity(userIntent, IntentRouteUtils.routeIntent(userIntent), true, isRedirectUrl)
                }
            }

            // Passes isRedirectUrl along so that a redirect target isn't checked again.
            override fun handleException() {
                // if there's an error, just launch the intent (as routeIntent)
                startSubsequentActivity(originatingIntent, IntentRouteUtils.routeIntent(originatingIntent), true, isRedirectUrl)
            }
        })
    }

    @VisibleForTesting
    fun getARedirectUrl(urlString: String?): String? {
        return try {
            // Missing data arrives as the string "null", which has no protocol, so the constructor
            // throws MalformedURLException, an IOException, and null is returned.
            val url = URL(urlString)
            val conn = url.openConnection() as HttpURLConnection
            try {
                // Must be set before getHeaderField opens the connection, so that a redirect's
                // Location header is read instead of followed.
                conn.instanceFollowRedirects = false
                // A response without a Location header, such as a non-redirect, returns null.
                val redirect: String = conn.getHeaderField("Location") ?: return null
                // Parsing with URL rejects a relative Location, which also yields null through the
                // catch.
                URL(redirect).toString()
            } finally {
                // Runs on both the return path and the exception path.
                conn.disconnect()
            }
        } catch (e: IOException) {
            null
        }
    }

    private fun abortColdWarmStartMetrics() {
        // Ends the spans and the session opened in launchApp before control leaves the splash
        // screen.
        AnalyticsSpanHelper.finishAllSpans(analyticsReporter)
        WarmStartTracker.finishSession(analyticsReporter)
        ColdStartSplashTracker.finishSplashSpan(analyticsReporter)
    }

    /**
     * Ends the spans, reports the rejected intent, clears the activity's intent and closes the
     * whole task rather than only this activity.
     */
    private fun handleMaliciousIntent() {
        AnalyticsSpanHelper.finishAllSpans(analyticsReporter)
        analyticsReporter.reportEvent("AttackAttempt", "MaliciousIntent")
        intent = null
        finishAndRemoveTask()
    }

    private fun isPastReadingChallenge(route: Pair<Class<out Fragment>, Bundle>?): Boolean {
        // True only for the challenge fragment with a found year that differs from the current
        // calendar year; a year of 0, or the current year, gives false.
        return route?.first == MyChallengeSectionedFragment::class.java && challengeYear != 0L && challengeYear != Calendar.getInstance()[Calendar.YEAR].toLong()
    }

    /**
     * Job plus the IO dispatcher: coroutines launched here run on background threads and are
     * cancelled together with job.
     */
    override val coroutineContext: CoroutineContext
        get() = job.plus(Dispatchers.IO)

    override fun getAnalyticsPageName(): String {
        return AnalyticsPage.SPLASH.pageName()
    }

    override fun getAnalyticsPageMetric(): PageMetric {
        return PageMetricBuilder(analyticsPageName).build()
    }

    companion object {
        /**
         * Request code that onActivityResult treats as completion of Goodreads auth.
         */
        const val REQUEST_CODE_GOODREADS_AUTH: Int = 1
        private const val RESULT_CODE_DEFAULT = -2
        private val LOG: Logger = Logger("GR.Activity.Splash")
    }
}
