/*
 * Shows a web page in a WebView and, for each navigation, decides whether to keep it in the
 * WebView, open a native screen, open it externally, or push a second overlay copy of this
 * fragment. onCreate starts a page-load latency metric, onCreateView builds the WebView, its
 * clients and the toolbar, and onViewCreated either fetches sign-in cookies in the background or
 * goes straight to initializeWebViewTarget to pick the first URL. Later navigations pass through
 * the WebViewClient's shouldOverrideUrlLoading into internalLoadUrl, which updates webUrl and
 * previousPageWebUrl. Those two fields drive the toolbar, the analytics page names and the
 * giveaway overlay decision. isPaused makes late async callbacks do nothing, and onPause and
 * onDestroyView save WebView state and destroy the WebView.
 */
package com.selvivo.kindle.ui.fragments;

import kotlinx.coroutines.ExperimentalCoroutinesApi;

import logging.Logger;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import com.selvivo.android.util.BundleSizeReporter;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.webservices.grok.PutPreferredGenresRequest;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsEvent;
import com.selvivo.kindle.analytics.AnalyticsMetrics;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.DataRequest;
import com.selvivo.kindle.ui.KcaUrlRoute;
import com.selvivo.kindle.ui.SnackbarPresenter;
import com.selvivo.kindle.ui.activity.BaseActivity;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.MainActivityUtilsKt;
import com.selvivo.kindle.ui.activity.RoutingActivity;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.fragments.strategies.GoodFragmentManager;
import com.selvivo.kindle.ui.listeners.BackButtonListener;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;
import com.google.android.material.snackbar.Snackbar;

import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kca.KcaService;

import com.selvivo.kindle.application.AppConfig;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import com.selvivo.kindle.identity.DeviceIdentity;

import ads.BroadcastHelper;
import ads.ChooserInput;
import com.selvivo.kindle.utils.PhotoPickerOrCameraResult;
import ads.FileChooserManager;
import ads.HelpPageAnalyticsKt;
import ads.ListopiaUrlMatchersKt;
import util.LocaleProvider;
import ads.PhotoPickerContract;
import ads.StoreUtils;
import ads.StringUtils;
import ads.ViewFinder;

import app.notification.topic.TopicIntentRouter;

import com.selvivo.kindle.requests.WebViewRequests;

/**
 * Displays a web page in a WebView and routes links to native screens where available.
 */
public class WebViewFragment extends GoodFragment implements BackButtonListener {
	/**
	 * Used only when binding the error-retry view after the cookie fetch fails.
	 */
	private static final Logger LOG = new Logger("GR.WebViewFragment");
	private static final String METRICS_WEBVIEW_PAGE = "WebView";
	/**
	 * When the WebView shows exactly this URL, onBackButtonPressed does not consume back, so back
	 * leaves the fragment instead of stepping through help history.
	 */
	private static final String ROOT_HELP_PAGE = "https://help.selvivo.com/s/";
	/**
	 * Every pattern here is tested with matches(), so the whole URL must fit; this one has no
	 * wildcard, so any query string or trailing path makes it fail.
	 */
	private static final Pattern choiceAwardPattern = Pattern.compile("https://www.selvivo.com/choiceawards/best-books");
	/**
	 * Group 1 captures the genre slug for the analytics sub-page; ".../genres/science-fiction?x=1"
	 * yields "science-fiction".
	 */
	private static final Pattern genrePattern = Pattern.compile("https://www.selvivo.com/genres/([a-zA-Z0-9\\-]+).*");
	/**
	 * Group 1 captures the leading digits of the first segment after /notes/;
	 * ".../notes/123-a/456-b" yields "123" as the analytics page type id.
	 */
	private static final Pattern notesBookPattern = Pattern.compile("https://www.goodreads.com/notes/([0-9]+)\\-.+/[0-9]+\\-.+");
	private static final Pattern notesHomePattern = Pattern.compile("https://www.selvivo.com/notes/.*");
	/**
	 * The list and history patterns need "ref=" as the first query parameter; the show and enter
	 * patterns are prefixes. shouldOpenInANewWebViewFragment and shouldShowToolbar use all four.
	 */
	private static final Pattern giveawayListPattern = Pattern.compile("https://www.selvivo.com/giveaway\\?ref=.*");
	private static final Pattern giveawaysYouEnteredPattern = Pattern.compile("https://www.selvivo.com/giveaway/history\\?ref=.*");
	private static final Pattern showGiveawaysPattern = Pattern.compile("https://www.selvivo.com/giveaway/show/.*");
	private static final Pattern enterGiveawaysPattern = Pattern.compile("https://www.selvivo.com/giveaway/enter.*");
	/**
	 * A follow link followed by a book page is how internalLoadUrl decides to show the "following
	 * the author" message.
	 */
	private static final Pattern bookLinkFollowPattern = Pattern.compile("https://www.selvivo.com/book_link/follow/.*");
	private static final Pattern bookShowPattern = Pattern.compile("https://www.selvivo.com/book/show/.*");
	/**
	 * Of the Listopia patterns only the landing-page one is used in this class, for analytics; tag
	 * and popular-list routing goes through ListopiaUrlMatchersKt.
	 */
	public static final Pattern listopiaListLandingPagePattern = Pattern.compile("https://www.selvivo.com/list\\?ref=.*");
	public static final Pattern listopiaListTagPagePattern = Pattern.compile("https://www.selvivo.com/list/tag/.*");
	public static final Pattern listopiaListTagSearchPattern = Pattern.compile("https://www.selvivo.com/list/tag\\?id=.*");
	public static final Pattern listopiaPopularListPagePattern = Pattern.compile("https://www.selvivo.com/list/popular_lists\\?ref=.*");
	/**
	 * Both feed analytics; the reading-challenge pattern is an exact match and also marks a
	 * more-menu page for loadUrlAndClearHistory.
	 */
	public static final Pattern yyibPattern = Pattern.compile("https://www.selvivo.com/user/year_in_books/.*");
	public static final Pattern urcPattern = Pattern.compile("https://www.selvivo.com/readingchallenges");

	/**
	 * Permission launcher registered in onAttach and handed to the chrome client; its callback
	 * launches the file chooser whatever the permission outcome.
	 */
	private ActivityResultLauncher<String[]> activityResultLauncher;

	public String toolbarTitle;
	/**
	 * The page this fragment believes it is on, set from arguments and updated by internalLoadUrl
	 * and loadSignedIn; it can differ from webView.getUrl() and is the input for every analytics
	 * page name.
	 */
	public String webUrl;

	private final String GR_HELP_AUTHENTICATION_ERROR = "GR_HELP_AUTHENTICATION_ERROR";
	/**
	 * The webUrl value just before the last update, used only to decide whether a giveaway link
	 * opens in an overlay.
	 */
	private String previousPageWebUrl;
	/**
	 * Read from "modal_toolbar_title", which only openInANewWebViewFragment supplies; it becomes
	 * the fragment's own toolbar title.
	 */
	private String modalToolbarTitle;
	@VisibleForTesting
	Toolbar toolbar;
	/**
	 * Kept so a crashed WebView can be removed from it and so the retry listener can re-run
	 * onViewCreated with it.
	 */
	private ConstraintLayout rootView;

	/**
	 * Set once an account-destruction request is seen; the same instance is handed to the
	 * WebViewClient, which then cancels every further navigation.
	 */
	private AtomicBoolean deletingAccount = new AtomicBoolean(false);

	@VisibleForTesting
	WebView webView;

	/**
	 * Flags that limit each cache invalidation to once per resumed period; onResume resets both.
	 */
	private boolean shelvingCacheInvalidated = false;
	private boolean genresCacheInvalidated = false;
	/**
	 * The pending native-route lookup, kept so cleanUpResources can cancel it before the WebView
	 * is destroyed.
	 */
	private KcaSingleTask currentTask;
	@VisibleForTesting
	ProgressBar loadingSpinner;
	/**
	 * WebView state saved in onPause; initializeWebViewTarget restores it ahead of any saved URL
	 * and then clears it.
	 */
	private Bundle webViewBundle;
	private boolean isPaused = false; // track if app is paused to update UI at appropriate time
	/**
	 * Set when the renderer dies; if it is still set at onResume, the fragment navigates to the
	 * feed.
	 */
	private boolean shouldHandleRenderProcessCrash = false;
	/**
	 * Reassigned for every intercepted request, so it only reflects the most recent request the
	 * WebView made.
	 */
	private Boolean contactUsFormSubmitted = false;
	private final int visualStateCallbackRequestId = 1;
	/**
	 * Whether the WebView history should be cleared after the next page finishes loading
	 */
	private boolean clearHistory = false;
	/**
	 * This analytics event is designed to measure the loading progress of a WebView.
	 * It helps to collect the loading time that is taken to fetch cookies that allow to load URL.
	 */
	private AnalyticsEvent cookieFetchLatencyMetric;
	/**
	 * Page-load metric started in onCreate, ended on each finished page and failed on a
	 * main-document HTTP error; it is saved and restored across recreation so the same event
	 * continues.
	 */
	private AnalyticsEvent latencyMetric;

	/**
	 * These fields are filled by component injection in onCreate and must be set before
	 * onCreateView and onViewCreated use them.
	 */
	AppConfig appConfig;
	BundleSizeReporter bundleSizeReporter;
	DeviceIdentity deviceIdentity;
	MAPAccountManager mapAccountManager;

	FileChooserManager webviewFileChooserHandler;

	/**
	 * Registered during construction, as registerForActivityResult must run before the fragment is
	 * created; results go to onPhotoPickerResult.
	 */
	private final ActivityResultLauncher<ChooserInput> photoPickerOrCameraLauncher = registerForActivityResult(
			new PhotoPickerContract(new ActivityResultContracts.PickVisualMedia()), this::onPhotoPickerResult);

	public WebViewFragment() {
		super(true, false);
	}

	/**
	 * CookieManager is process-wide, so this drops cookies for every WebView in the app; the null
	 * callback gives no completion signal, and flush persists the store.
	 */
	public static void clearCookies() {
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookies(null);
		cookieManager.flush();
	}

	/**
	 * Rebuilds path and query from decoded parameters, so "/a?b=1&b=2&c=3" gives back
	 * "/a?b=1&b=2&c=3" with values left unencoded; a null uri returns null.
	 */
	public static String getPathWithQueryParams(Uri uri) {
		if (uri == null) {
			return null;
		}
		StringBuilder pathWithQueryParamsBuilder = new StringBuilder(uri.getPath());
		Set<String> parameterNames = uri.getQueryParameterNames();
		// With no query the bare path is returned, which keeps a stray "?" off the result.
		if (parameterNames == null || parameterNames.size() == 0) {
			return uri.getPath();
		}
		pathWithQueryParamsBuilder.append("?");
		for (String key : uri.getQueryParameterNames()) {
			for (String value : uri.getQueryParameters(key)) {
				pathWithQueryParamsBuilder.append(key).append("=").append(value).append("&");
			}
		}
		// Drops the "&" left after the last appended pair.
		pathWithQueryParamsBuilder.deleteCharAt(pathWithQueryParamsBuilder.length() - 1);
		return pathWithQueryParamsBuilder.toString();
	}

	/**
	 * Gets a handler that hands off redirect responses to the WebView for
	 * processing and delegates any errors to load the raw provided url
	 */
	private WebViewRequests.FetchWebViewbHandler getWebViewHandler(final String url) {
		return new WebViewRequests.FetchWebViewbHandler() {
			@Override
			public void handleException(int code) {
				webView.loadUrl(url);
			}

			@Override
			public void onSuccess(String path, int code, String response, Map<String, String> extraHeaders) {
				// A response for the settings page is checked for its expected title before the
				// redirect decision.
				if (path.equals("/user/edit")) {
					trackIfSettingsPageLoadedCorrectly(response);
				}
				if (code == 301 || code == 303) {
					String redirectedUrl = extraHeaders.get("Location").replace("http:", "https:");
					loadSignedIn(redirectedUrl);
				} else {
					webView.loadUrl(url);
				}
			}
		};
	}

	/**
	 * Hands off to setupHelpPage, which turns on DOM storage and loads the help URL.
	 */
	private void handleHelpPage(String url, DataRequest dataRequest) {
		setupHelpPage(url);
	}

	/**
	 * Test hooks that read back the dark-mode settings applied in onCreateView.
	 */
	@RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
	@VisibleForTesting
	boolean isAlgorithmicDarkeningAllowed() {
		return webView.getSettings().isAlgorithmicDarkeningAllowed();
	}

	@VisibleForTesting
	boolean isForcedDark() {
		return webView.getSettings().getForceDark() == WebSettings.FORCE_DARK_ON;
	}

	/**
	 * The fragment's own toolbar shows only for the giveaway pages chosen by shouldShowToolbar;
	 * its title falls back to the "about" string, and with a null listener the close icon shows
	 * but does nothing when tapped.
	 */
	private void handleToolbarVisibility(Toolbar toolbar, NavigationListener listener) {
		if (shouldShowToolbar()) {
			toolbar.setVisibility(View.VISIBLE);
			toolbar.setTitle(TextUtils.isEmpty(modalToolbarTitle) ? getString(R.string.kca_about) : modalToolbarTitle);
			toolbar.setNavigationIcon(R.drawable.ic_baseline_clear_white_24);
			toolbar.setNavigationContentDescription(R.string.gr_button_close);
			if (listener != null) {
				toolbar.setNavigationOnClickListener(v -> listener.navigateToPreviousFragment());
			}
		} else {
			toolbar.setVisibility(View.GONE);
		}
	}

	/**
	 * True for non-site, non-help URLs, which need no session, or when the profile is connected
	 * and the cookie store holds a cookie for the URL; internalLoadUrl uses it to choose between
	 * loading directly and loadSignedIn.
	 */
	private boolean hasValidWebSession(String url) {
		return (url != null && !isGoodreadsWebUrl(url) && !KcaUrlRoute.isHelpUrl(url)) || (
				currentProfileProvider != null && currentProfileProvider.isGoodreadsConnected()
						&& CookieManager.getInstance().getCookie(url) != null);
	}

	/**
	 * A plain substring test against three ad-serving hosts, so a match anywhere in the URL, query
	 * included, counts.
	 */
	private boolean hostIsAd(String url) {
		return url != null && (
			url.contains("adservice.google.com")
			|| url.contains("doubleclick.net")
			|| url.contains("amazon-adsystem.com")
		);
	}

	/**
	 * Ends the cookie-fetch metric first, even when the WebView is already gone. The first load
	 * comes from the first of these that applies: WebView state saved in onPause, the saved
	 * bundle's "web_url" (falling back to webUrl), an auth callback URL routed through
	 * internalLoadUrl, or loadSignedIn.
	 */
	private void initializeWebViewTarget(Bundle bundle) {
		analyticsReporter.endMetric(cookieFetchLatencyMetric);
		// The WebView can be null here if the view was destroyed or the renderer crashed while
		// cookies were being fetched.
		if (webView == null) return;

		if (webViewBundle != null) {
			webView.restoreState(webViewBundle);
			// Cleared so a later call, such as a retry, does not restore the same stale state
			// again.
			webViewBundle.clear();
		} else if (bundle != null) {
			String url = bundle.getString("web_url", webUrl);
			// Help pages use local storage, so we enable it here when
			// the help page is accessed through a configured deep link
			if (KcaUrlRoute.isHelpUrl(url)) {
				webView.getSettings().setDomStorageEnabled(true);
			}

			// The app-info cookie for store URLs is set before the load so the first request
			// carries it.
			if (KcaUrlRoute.isAmazonUrl(url)) {
				syncCookie("amazon.com", StoreUtils.buildAmazonAppInfoCookie("amazon.com"));
			}

			webView.loadUrl(url);
		} else if (isKnhWebCallback(webUrl)) {
			internalLoadUrl(webUrl, webView, new DataRequest(getBaseKcaService(), getActivity(), loadingViewStateManager, getAnalyticsPageName()));
		} else {
			loadSignedIn(webUrl);
		}
	}

	/**
	 * Every path returns true, so the WebViewClient always cancels the WebView's own load and this
	 * method does any loading. Checks run in order: help URLs, URLs outside the site and store
	 * (opened externally), Listopia tag, search and popular pages, URLs with no native page, and
	 * finally an async native-route lookup.
	 */
	private boolean internalLoadUrl(String url, WebView webView, KcaService
			kcaService) {
		if (KcaUrlRoute.isHelpUrl(url)) {
			previousPageWebUrl = webUrl;
			webUrl = url;
			// Help pages get JavaScript and DOM storage before loading.
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDomStorageEnabled(true);
			webView.loadUrl(url);
			return true;
		}

		// When the activity is detached this branch is skipped and the later checks still run.
		if (!KcaUrlRoute.isGoodreadsOrAmazonUrl(url) && getActivity() != null) {
			((NavigationListener) getActivity()).navigateToExternalURL(Uri.parse(url));
			return true;
		}

		// If no tag name or id can be pulled from the URL, the checks fall through to the generic
		// handling below.
		if (ListopiaUrlMatchersKt.isTagPageUrl(url)) {
			String tagName = ListopiaUrlMatchersKt.extractTagName(url);
			if (tagName != null) {
				((NavigationListener) getActivity()).navigateTo(ListopiaListsByTagSectionListFragment.newInstance(tagName));
				return true;
			}
		}

		if (ListopiaUrlMatchersKt.isTagSearchUrl(url)) {
			String tagId = ListopiaUrlMatchersKt.extractIdParam(url);
			if (tagId != null) {
				((NavigationListener) getActivity()).navigateTo(ListopiaListsByTagSectionListFragment.newInstance(tagId));
				return true;
			}
		}

		if (ListopiaUrlMatchersKt.isPopularListPageUrl(url)) {
			((NavigationListener) getActivity()).navigateTo(ListopiaValneZoSectionListFragment.newInstance());
			return true;
		}

		// URLs without a native screen stay in the WebView, loaded directly when a session is
		// usable or through loadSignedIn otherwise.
		if (!KcaUrlRoute.hasNativePage(url)) {
			if (hasValidWebSession(url)) {
				previousPageWebUrl = webUrl;
				webUrl = url;
				webView.loadUrl(url);
			} else {
				loadSignedIn(url);
			}
			return true;
		}

		// Compares the previous webUrl with the new URL, so the message appears when a follow link
		// leads on to a book page.
		if (isBookFollowAction(webUrl) && isBookShowAction(url)) {
			ViewFinder.showMessage(getView(), R.string.you_re_following_the_author, 0);
		}
		// While paused, the navigation is cancelled without any lookup or load.
		if(isPaused) {
			return true;
		}
		if (KcaUrlRoute.isGoodreadsHomeURL(url)) {
			((NavigationListener) getActivity()).navigateTo(new FeedSectionedFragment());
			return true;
		}
		currentTask = WebViewRequests.fetchKcaUri(kcaService, url, new WebViewRequests.FetchKcaUriHandler() {
			@Override
			public void onSuccess(String loadedUrl) {
				// A result that arrives after pause is dropped.
				if(isPaused) {
					return;
				}
				// A link with no native page is shown in the WebView, as when routing fails.
				if (TextUtils.isEmpty(loadedUrl)) {
					loadSignedIn(url);
					return;
				}
				// Topic URLs go through TopicIntentRouter, which hands back the intent to launch;
				// all other URLs use a plain ACTION_VIEW intent.
				if (loadedUrl.contains("/topic/")) {
					TopicIntentRouter topicIntentRouter = new TopicIntentRouter(kcaService, analyticsReporter,
							loadedUrl, (Intent intent) -> {
						launchNativeView(intent, loadedUrl);
					});
					topicIntentRouter.route();
				} else {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					launchNativeView(intent, loadedUrl);
				}
			}

			@Override
			public void handleException() {
				// When the lookup fails, the page is shown in the WebView instead.
				loadSignedIn(url);
			}
		});
		return true;
	}

	private boolean isEnterGiveAwaysAction(String url) {
		return enterGiveawaysPattern.matcher(url).matches();
	}

	private boolean isBookFollowAction(String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		return bookLinkFollowPattern.matcher(url).matches();
	}

	private boolean isBookShowAction(String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		return bookShowPattern.matcher(url).matches();
	}

	/**
	 * Reads the top back-stack entry; an empty stack returns false, and a name containing the
	 * notification center fragment's simple name returns true. It needs an attached activity.
	 */
	private boolean isCalledThroughNotification() {
		FragmentManager fm = getActivity().getSupportFragmentManager();
		int backStackCount = fm.getBackStackEntryCount();
		if (backStackCount == 0) {
			return false;
		}
		FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(backStackCount - 1);
		return entry != null && entry.getName() != null && entry.getName()
				.contains(NotificationCenterFragment.class.getSimpleName());
	}

	private boolean isChoiceAwardsPage(String url) {
		return choiceAwardPattern.matcher(url).matches();
	}

	/**
	 * A prefix test, so any path or query after the CNEP path still counts.
	 */
	private boolean isCNEPPage(String url) {
		if (url.startsWith("https://www.selvivo.com/ap/cnep")) {
			return true;
		}
		return false;
	}

	private boolean isGiveawaysListPage(String url) {
		return giveawayListPattern.matcher(url).matches();
	}

	private boolean isGiveawaysYouEnteredPage(String url) {
		return giveawaysYouEnteredPattern.matcher(url).matches();
	}

	/**
	 * A prefix test on the site origin, with null treated as not a site URL.
	 */
	private static boolean isGoodreadsWebUrl(String url) {
		return url != null && url.startsWith("https://www.selvivo.com");
	}

	/**
	 * A substring test, so the authorize path can appear anywhere in the URL.
	 */
	private boolean isKnhWebCallback(String url) {
		return url.contains("selvivo.com/amazon_login/authorize_with_amazon?");
	}

	/**
	 * Pages reachable from the more menu; only these are loaded by loadUrlAndClearHistory.
	 */
	private boolean isMoreMenuPage(String url) {
		return url != null && (isGiveawaysListPage(url) || isChoiceAwardsPage(url)
				|| KcaUrlRoute.isHelpUrl(url) || isURCPage(url));
	}

	private boolean isShowGiveAwaysAction(String url) {
		return showGiveawaysPattern.matcher(url).matches();
	}

	private boolean isURCPage(String url) {
		return urcPattern.matcher(url).matches();
	}

	private boolean isUsingMapCookies() {
		return currentProfileProvider.usesGoodreadsMap();
	}

	/**
	 * Loads the URL directly; it does nothing for a blank URL or when the host is not
	 * MainActivity, and requireActivity throws if the fragment is detached. The parameter shadows
	 * the field, so this.webUrl is the one recorded as the previous page.
	 */
	private void loadSignedIn(String webUrl) {
		FragmentActivity activity = requireActivity();
		if (!(activity instanceof MainActivity)) return;

		BaseActivity baseActivity = ((MainActivity) activity);
		if (!StringUtils.isBlank(webUrl) && baseActivity != null) {
			previousPageWebUrl = this.webUrl;
			this.webUrl = webUrl;
			// Blanks the current content before the new load starts.
			webView.clearView();
			if (KcaUrlRoute.isHelpUrl(webUrl)) {
				handleHelpPage(webUrl, baseActivity.getPageKcaService());
				return;
			}

			if (KcaUrlRoute.isAmazonUrl(webUrl)) {
				syncCookie("amazon.com", StoreUtils.buildAmazonAppInfoCookie("amazon.com"));
			}

			webView.loadUrl(webUrl);
		}
	}

	/**
	 * RoutingActivity receives the resolved URL as the intent data, with the action chosen by the
	 * caller.
	 */
	private void launchNativeView(Intent intent, String url) {
		intent.setData(Uri.parse(url));
		intent.setClass(getContext(), RoutingActivity.class);
		startActivity(intent);
	}

	/**
	 * Creates a new WebViewFragment and saves WebUrl in arguments
	 *
	 * @param webUrl                the web page URL to be displayed in the fragment
	 * @param fragmentTitle         will be set for ActionBar title
	 * @param startFreshWebSession  if true, CookieManager#removeAllCookies is called
	 * @return WebViewFragment
	 */
	public static WebViewFragment newInstance(String webUrl, @Nullable String fragmentTitle, boolean startFreshWebSession) {
		// Cookies are wiped when the fragment is created, not when it loads, and this affects
		// every WebView in the process.
		if (KcaUrlRoute.isGoodreadsOrAmazonUrl(webUrl) && startFreshWebSession) {
			clearCookies();
		}

		Bundle args = new Bundle();
		args.putString("web_url", webUrl);
		args.putString("toolbar_title", fragmentTitle);
		args.putBoolean("enable_nav",false);

		WebViewFragment fragment = new WebViewFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Resets the flag, shows an indefinite dismissable snackbar and goes to the feed; the activity
	 * must implement both SnackbarPresenter and NavigationListener.
	 */
	private void onContactUsFormSubmitted() {
		contactUsFormSubmitted = false;
		((SnackbarPresenter) getActivity()).showSnackbarWithDismissWidget(
				getString(R.string.we_will_get_back_to_you_soon), true,
				Snackbar.LENGTH_INDEFINITE);
		((NavigationListener) getActivity()).navigateTo(new FeedSectionedFragment());
	}

	/**
	 * The request with an empty genre list exists only to derive the cache key, which depends on
	 * the current user's id and name.
	 */
	private void onGenreFavoriteAction() {
		if (!genresCacheInvalidated) {
			GrokCacheManager.invalidateCache(GrokResourceUtils.getResourceKey(new PutPreferredGenresRequest(
					"goodreads",
					currentProfileProvider.getUserId(),
					currentProfileProvider.getUserName(),
					new ArrayList<String>())));
			genresCacheInvalidated = true;
		}
	}

	/**
	 * Invalidates every shelving cache entry that matches, at most once per resumed period.
	 */
	private void onShelvingAction() {
		if (!shelvingCacheInvalidated) {
			GrokCacheManager.invalidateCacheMatching(GrokResourceUtils.SHELVING_RESOURCE, 2);
			shelvingCacheInvalidated = true;
		}
	}

	/**
	 * Pushes a second instance of this fragment as an overlay, passing "modal_toolbar_title", so
	 * the new instance shows its own toolbar on giveaway pages; the context must be MainActivity.
	 */
	private void openInANewWebViewFragment(String url) {
		GoodFragmentManager fragmentManager = ((MainActivity) getContext()).getFragmentStrategy();
		Bundle bundle = new Bundle();
		bundle.putString("web_url", url);
		bundle.putString("modal_toolbar_title", getString(R.string.title_your_giveaways));
		fragmentManager.showOverlayFragmentWithAnimation(WebViewFragment.class, bundle, 
			R.anim.good_slide_in_right, R.anim.good_slide_out_right,
			R.anim.good_slide_in_right, R.anim.good_slide_out_right);
	}

	/**
	 * JavaScript stays as it was set in onCreateView; only DOM storage is switched on here.
	 */
	private void setupHelpPage(String url) {
		webView.getSettings().setDomStorageEnabled(true);
		webView.loadUrl(url);
	}

	/**
	 * A previous page of ".../giveaway?ref=nav" with url ".../giveaway/show/9" returns true, so
	 * the giveaway opens in an overlay instead of replacing the list.
	 */
	private boolean shouldOpenInANewWebViewFragment(String url) {
		return previousPageWebUrl != null &&
				(isGiveawaysListPage(previousPageWebUrl) || isGiveawaysYouEnteredPage(previousPageWebUrl)) &&
				(isShowGiveAwaysAction(url) || isEnterGiveAwaysAction(url));
	}

	private boolean shouldShowToolbar() {
		// Operator precedence makes this (show page & not from notification) || enter page; the
		// non-short-circuit & runs isCalledThroughNotification on every call, so an attached
		// activity is needed.
		return isShowGiveAwaysAction(webUrl) & !isCalledThroughNotification() || isEnterGiveAwaysAction(webUrl);
	}

	private boolean shouldUpdateSettings(WebResourceRequest request) {
		// Both comparisons are exact and case-sensitive: the method "POST" and the path
		// "/user/update".
		return request.getMethod().equals("POST") && request.getUrl().getPath().equals("/user/update");
	}

	/**
	 * flush writes the new cookie to persistent storage right away.
	 */
	private void syncCookie(String host, String cookie) {
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setCookie(host, cookie);
		cookieManager.flush();
	}

	/**
	 * The lookup is cancelled first so its callback does not reach a destroyed WebView; nulling
	 * the field makes every later webView != null check treat it as gone.
	 */
	public void cleanUpResources() {
		if (currentTask != null) {
			currentTask.cancel();
		}
		if (webView != null) {
			webView.destroy();
			webView = null;
		}
	}

	/**
	 * Clears WebView history and cache.
	 */
	@VisibleForTesting
	public void clearHistoryAndCache() {
		if (this.webView != null) {
			// The WebView calls are posted to the main looper, since WebView must be used on the
			// UI thread; cookies are cleared at once on the calling thread.
			new Handler(Looper.getMainLooper()).post(() -> {
				webView.clearCache(true);
				webView.clearHistory();
			});
		}
		clearCookies();
	}

	@VisibleForTesting
	protected WebViewClient createWebViewClient(AnalyticsReporter analyticsReporter,
                                         AtomicBoolean deletingAccount) {
		return new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String loadedUrl) {
				// onLoadedData runs only while a loading manager exists; the WebView is made
				// visible and the latency metric ended for every finished page.
				LoadingViewStateManager loadingViewStateManager = WebViewFragment.this.loadingViewStateManager;
				if (loadingViewStateManager != null) {
					loadingViewStateManager.onPageLoaded();
					onLoadedData(loadedUrl);
				}

				view.setVisibility(View.VISIBLE);
				analyticsReporter.endMetric(latencyMetric);

				// Drop the back stack once a requested history reset has taken effect
				if (clearHistory) {
					clearHistory = false;
					view.clearHistory();
				}

				if (KcaUrlRoute.isHelpUrl(loadedUrl)) {
					// The help-page outcome is reported as 1 here on success and as 0 in
					// onReceivedHttpError.
					HelpPageAnalyticsKt.reportHelpPage(analyticsReporter, 1, loadedUrl);
				}

			}

			@Override
			public void onReceivedHttpError(WebView view, WebResourceRequest request,
											WebResourceResponse errorResponse) {
				// This fires for subresources too, so the latency metric fails only when the
				// failing request is the page the WebView is showing.
				super.onReceivedHttpError(view, request, errorResponse);

				if (KcaUrlRoute.isHelpUrl(view.getUrl())) {
					HelpPageAnalyticsKt.reportHelpPage(analyticsReporter, 0, view.getUrl());
					HelpPageAnalyticsKt.reportHelpPageCount(analyticsReporter,
							errorResponse.getStatusCode(), view.getUrl());
				}

				if (view.getUrl() != null &&
						view.getUrl().equals(request.getUrl().toString())) {
					analyticsReporter.failMetric(latencyMetric);
				}
			}

			@Override
			public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
				// Returning true tells the WebView the crash was handled, so the app process is
				// not killed along with the renderer.
				return handleRenderProcessGone(getActivity(), view);
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
				handleRequestInterception(request);
				return super.shouldInterceptRequest(view, request);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				// The URL is upgraded to https before any of the checks below.
				String url = request.getUrl().toString().replace("http:", "https:");

				// Once account deletion has begun, every navigation is cancelled.
				if (deletingAccount.get()) {
					return true;
				}

				// The same actions are also caught in handleRequestInterception; the
				// once-per-resume flags keep each cache from being invalidated twice.
				if (KcaUrlRoute.isShelvingAction(Uri.parse(url))) {
					onShelvingAction();
				}

				if (KcaUrlRoute.isGenreFavoriteAction(url)) {
					onGenreFavoriteAction();
				}

				// A return to the home page right after a contact form was submitted becomes a
				// snackbar and a jump to the feed.
				if (KcaUrlRoute.isGoodreadsHomeURL(url) && contactUsFormSubmitted) {
					onContactUsFormSubmitted();
					return true;
				}

				if (shouldOpenInANewWebViewFragment(url)) {
					openInANewWebViewFragment(url);
					return true;
				}

				if (KcaUrlRoute.isAmazonUrl(url)) {
					syncCookie("amazon.com", StoreUtils.buildAmazonAppInfoCookie("amazon.com"));
				}

				// CNEP URLs have their language parameter replaced with the current locale before
				// routing.
				String nextUrl = isCNEPPage(url) ? replaceLangParamInAuthPortalCnepUrl(url) : url;

				// internalLoadUrl always returns true, so the WebView never follows a link by
				// itself.
				return internalLoadUrl(nextUrl, view, new DataRequest(getBaseKcaService(), getActivity(), loadingViewStateManager, getAnalyticsPageName()));
			}
		};
	}

	@Override
	protected void doDisplayData(Object data) { }

	@Override
	public PageMetric getAnalyticsPageMetric() {
		if ( webUrl == null || webUrl.isBlank() ) {
			return new PageMetricBuilder("missingurl")
					.build();
		}

		var choiceawardMatcher = choiceAwardPattern.matcher( webUrl );
		var genreMatcher = genrePattern.matcher( webUrl );
		var notesHomeMatcher = notesHomePattern.matcher(webUrl);
		var notesBookMatcher = notesBookPattern.matcher(webUrl);
		var giveawaysListMatcher = giveawayListPattern.matcher(webUrl);
		var showGiveawaysMatcher = showGiveawaysPattern.matcher( webUrl);
		var giveawaysYouEnteredMatcher = giveawaysYouEnteredPattern.matcher( webUrl );
		var listopiaListLandingPageMatcher = listopiaListLandingPagePattern.matcher(webUrl);
		var yearInBooksMatcher = yyibPattern.matcher(webUrl);
		var urcMatcher = urcPattern.matcher(webUrl);

		if ("https://www.selvivo.com/news".equals( webUrl )) {
			return new PageMetricBuilder(AnalyticsPage.BLOG)
					.setSubPage(AnalyticsSubPage.SHOW)
					.build();
		}
		else if ("https://www.selvivo.com/genres".equals( webUrl )) {
			return new PageMetricBuilder(AnalyticsPage.GENRES)
					.setSubPage(AnalyticsSubPage.HOME)
					.build();
		}
		else if ("https://www.selvivo.com/user/edit".equals( webUrl )) {
			return new PageMetricBuilder(AnalyticsPage.USER)
					.setSubPage(AnalyticsSubPage.PREFERENCES)
					.build();
		}
		else if (choiceawardMatcher.matches()) {
			return new PageMetricBuilder(AnalyticsPage.CHOICEAWARDS)
					.setSubPage(AnalyticsSubPage.BEST_BOOKS)
					.build();
		}
		else if (genreMatcher.matches()) {
			var genre = genreMatcher.group(1); //group(1) is the first captured group, group(0) is the entire match
			return new PageMetricBuilder(AnalyticsPage.GENRES)
					.setFormattedSubPage(AnalyticsSubPage.GENRE, genre)
					.build();
		}
		else if (notesBookMatcher.matches()) {
			var bookId = notesBookMatcher.group(1); //group(1) is the first captured group, group(0) is the entire match
			return new PageMetricBuilder(AnalyticsPage.NOTES)
					.setSubPage(AnalyticsSubPage.BOOK)
					.setPageTypeId(bookId)
					.build();
		}
		else if (notesHomeMatcher.matches()) {
			//webUrl is a list of notes or the home page of notes (same thing)
			return new PageMetricBuilder(AnalyticsPage.NOTES)
					.setSubPage(AnalyticsSubPage.HOME)
					.build();
		}
		else if (giveawaysListMatcher.matches()) {
			return new PageMetricBuilder(AnalyticsPage.GIVEAWAY)
					.setSubPage(AnalyticsSubPage.HOME)
					.build();
		}
		else if (showGiveawaysMatcher.matches()) {
			return new PageMetricBuilder(AnalyticsPage.GIVEAWAY)
					.setSubPage(AnalyticsSubPage.SHOW)
					.build();
		}
		else if (giveawaysYouEnteredMatcher.matches()){
			return new PageMetricBuilder(AnalyticsPage.GIVEAWAY)
					.setSubPage(AnalyticsSubPage.ENTERED)
					.build();
		}
		else if (listopiaListLandingPageMatcher.matches()) {
			return new PageMetricBuilder(AnalyticsPage.LISTOPIA)
					.setSubPage(AnalyticsSubPage.LANDING)
					.build();
		}
		else if (yearInBooksMatcher.matches()) {
			return new PageMetricBuilder(AnalyticsPage.YOUR_YEAR_IN_BOOKS)
					.build();
		}
		else if (urcMatcher.matches()) {
			return new PageMetricBuilder(AnalyticsPage.UNIFIED_READING_CHALLENGE)
					.build();
		}

		String page =
        Uri.parse(webUrl).getPathSegments().stream().limit(2).reduce("", (segment1, segment2) -> segment1 + "/" + segment2);

		// In the case when no segments defined, page value equals "", i.e. empty string.
		// In this case, calling of "substring()" gives an exception.
		if (page.length() > 1) {
			page = page.substring(1);
		}

		return new PageMetricBuilder(page).build();
	}

	@Override
	public String getAnalyticsPageName() {
			// Recomputed from webUrl on each call, so the name follows navigation; in onCreate it
			// relies on webUrl having been read in onAttach.
			return getAnalyticsPageMetric().getFullPageName();
	}

	public String getCookieFetchPageName() {
		// Names the cookie-fetch metric after the page, e.g. "review/list/cookiefetch".
		return getAnalyticsPageName() + "/cookiefetch";
	}

	/**
	 * Retry re-runs onViewCreated on the same root view with the original saved state, which
	 * restarts the cookie metric and the cookie fetch.
	 */
	public View.OnClickListener getRetryListener(Bundle savedInstanceState) {
		return v -> {
			LoadingViewStateManager loadingViewStateManager = this.loadingViewStateManager;
			if ( loadingViewStateManager != null ) {
				loadingViewStateManager.onPageLoading();
			}
			onViewCreated(rootView, savedInstanceState);
		};
	}

	@VisibleForTesting
	protected WebViewClient getWebViewClient() {
		return webView == null ? null : webView.getWebViewClient();
	}

	@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
	boolean handleRenderProcessGone(Activity activity, WebView webview) {
		shouldHandleRenderProcessCrash = true;
		analyticsReporter.reportEvent("RenderProcessCrash", webUrl);
		if (webview != null) {
			rootView.removeView(webview);
			webview.destroy();
			webView = null;
		}

		// bail if the fragment has been paused.
		if(isPaused) {
			return true;
		}

		if (activity != null) {
			shouldHandleRenderProcessCrash = false;
			activity.onBackPressed();
		}
		return true;
	}

	/**
	 * Besides the cache invalidations, it broadcasts a profile update for settings POSTs and
	 * starts deregistration on an account-destruction request.
	 */
	protected void handleRequestInterception(WebResourceRequest request) {
		if (KcaUrlRoute.isShelvingAction(request.getUrl())) {
			onShelvingAction();
		}
		if (KcaUrlRoute.isGenreFavoriteAction(request.getUrl().toString())) {
			onGenreFavoriteAction();
		}
		if (shouldUpdateSettings(request)) {
			BroadcastHelper.sendAction(getActivity(), "action_updating_profile");
		}
		if (KcaUrlRoute.isAccountDestruction(request.getUrl())) {
			// Set before deregistration begins so the WebViewClient cancels any navigation the
			// page attempts next.
			deletingAccount.set(true);
			((MainActivity) getActivity()).onSelectDeregister();
		}
		// Reassigned on every request, so any later request resets it to the result for that
		// request.
		contactUsFormSubmitted = KcaUrlRoute.isContactUsAction(request.getUrl().toString(), request.getMethod());
	}

	@VisibleForTesting
	public boolean isFinishedLoadingWebView() { return webView != null && webView.getProgress() == 100; }

	/**
	 * URLs that are not more-menu pages are ignored; the history is cleared both before loading
	 * and, via clearHistory, after the page finishes.
	 */
	public void loadUrlAndClearHistory(String url) {
		if (isMoreMenuPage(url)) {
			// elements requiring the navigation menu to be displayed
			// are not associated with the WebView back page stack
			webView.clearHistory();
			clearHistory = true;
			webView.loadUrl(url);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		// Arguments are read before super.onAttach and must be present, as newInstance and the
		// overlay path always provide them.
		webUrl = getArguments().getString("web_url", null);
		toolbarTitle = getArguments().getString("toolbar_title", null);
		modalToolbarTitle = getArguments().getString("modal_toolbar_title", null);
		super.onAttach(activity);
		// Registering in onAttach is allowed because the fragment is not yet created at this
		// point.
		activityResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
				permissionMap -> {
			FragmentActivity currentActivity = getActivity();
			if (currentActivity != null) {
				webviewFileChooserHandler.launchFileChooser(currentActivity, photoPickerOrCameraLauncher);
			}
		});
	}

	@Override
	public boolean onBackButtonPressed() {
		if (webView == null) return false;

		if (ROOT_HELP_PAGE.equals(webView.getUrl())) {
			return false;
		}

		if (webView.canGoBack()) {
			webView.goBack();
			return true;
		}

		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must come before the metric is created, because the page name and reporter
		// depend on injected state.
		MyApplication.getInstance().getComponent().inject(this);
		// A restored metric keeps the same event across recreation, and startMetric is called on
		// it again either way.
		if (savedInstanceState != null && savedInstanceState.containsKey("latency_metric")) {
			latencyMetric = savedInstanceState.getParcelable("latency_metric");
		} else {
			latencyMetric = AnalyticsEvent.create(
					getAnalyticsPageName(), AnalyticsEvent.Priority.NORMAL, AnalyticsEvent.EventType.PAGE_LOAD);
		}
		analyticsReporter.startMetric(latencyMetric);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (ConstraintLayout) inflater.inflate(R.layout.fragment_web_view, container, false);
		webView = (WebView) ViewFinder.findView(rootView, R.id.web_view);
		loadingSpinner = (ProgressBar) ViewFinder.findView(rootView, R.id.pb_gr_progress);
		loadingViewStateManager.setLoadingProgressView(loadingSpinner);
		loadingViewStateManager.setMainContent(webView);
		loadingViewStateManager.setErrorViewGroup(ViewFinder.findView(rootView, R.id.main_error));
		loadingViewStateManager.onPageLoading();
		// Render the WebView in a hardware layer
		webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		FragmentActivity activity = getActivity();
		webView.setWebChromeClient(new GoodWebChromeClient(activity, this, activityResultLauncher, preferenceManager,
				activity instanceof SnackbarPresenter ? (SnackbarPresenter) activity : null,
						webviewFileChooserHandler, photoPickerOrCameraLauncher));
		webView.getSettings().setJavaScriptEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			webView.getSettings().setAlgorithmicDarkeningAllowed(true);
		} else {
			int nightModeFlags =
				getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
			// Night "no" and "undefined" turn force-dark off and night "yes" turns it on.
			switch (nightModeFlags) {
				case Configuration.UI_MODE_NIGHT_NO:
				case Configuration.UI_MODE_NIGHT_UNDEFINED:
					webView.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
					break;

				case Configuration.UI_MODE_NIGHT_YES:
					webView.getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
			}
		}
		webView.setWebViewClient(
				createWebViewClient(
						analyticsReporter,
						deletingAccount
				)
		);

		// Append the app's identifier to the default WebKit user agent
		String ua = webView.getSettings().getUserAgentString();
		ua += " GrAnd-1A/2.64.0 Build 61";
		webView.getSettings().setUserAgentString(ua);
		toolbar = (Toolbar) ViewFinder.findView(rootView, R.id.gr_toolbar);
		NavigationListener listener = (activity instanceof NavigationListener ? (NavigationListener) activity : null );
		handleToolbarVisibility(toolbar, listener);
		webView.requestFocus();
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (!shouldShowToolbar()) {
			FragmentActivity activity = getActivity();
			if (activity instanceof  ToolbarController) {
				((ToolbarController) activity).clearToolbarTitle();
			}
		}
		cleanUpResources();
	}

	@Override
	public void onPause() {
		super.onPause();
		isPaused = true;
		if (webView != null) {
			webViewBundle = new Bundle();
			webView.saveState(webViewBundle);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		shelvingCacheInvalidated = false;
		genresCacheInvalidated = false;
		isPaused = false;
		FragmentActivity activity = requireActivity();
		if (activity instanceof ToolbarController) {
			((ToolbarController) activity).setToolbarTitle(TextUtils.isEmpty(toolbarTitle)
					? getString(R.string.kca_about) : toolbarTitle);
		}
		if (shouldHandleRenderProcessCrash) {
			shouldHandleRenderProcessCrash = false;
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					FragmentActivity activity = getActivity();
					if (activity != null && activity instanceof NavigationListener) {
							((NavigationListener) activity).navigateTo(new FeedSectionedFragment());
					}
				}
			});
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// save unique identifier for latency metrics
		outState.putParcelable("latency_metric", latencyMetric);
		outState.putParcelable("cookie_fetch_latency_metric", cookieFetchLatencyMetric);
		/** Saves the current url so it can be restored
		 * when the view is recreated */
		if (webView != null) {
			String currentUrl = webView.getUrl();
			if (!StringUtils.isBlank(currentUrl)) {
				// A saved "web_url" takes precedence over the argument when
				// initializeWebViewTarget reads the saved bundle.
				outState.putString("web_url", currentUrl);
			}
		}
		// check size of outState
		bundleSizeReporter.reportBundleSize(getAnalyticsPageMetric(), outState);
	}

	@Override
	@OptIn(markerClass = ExperimentalCoroutinesApi.class)
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		LoadingViewStateManager loadingViewStateManager = this.loadingViewStateManager;
		if (loadingViewStateManager != null) {
			loadingViewStateManager.onPageLoading();
		}

		if (savedInstanceState != null && savedInstanceState.containsKey("cookie_fetch_latency_metric")) {
			cookieFetchLatencyMetric = savedInstanceState.getParcelable("cookie_fetch_latency_metric");
		} else {
			cookieFetchLatencyMetric = AnalyticsEvent.create(getCookieFetchPageName(),
					AnalyticsEvent.Priority.NORMAL, AnalyticsEvent.EventType.PAGE_LOAD);
		}
		analyticsReporter.startMetric(cookieFetchLatencyMetric);

		if (shouldFetchMapCookies()) {
			MainActivityUtilsKt.setMapCookies(
					LifecycleOwnerKt.getLifecycleScope(this),
					kotlinx.coroutines.Dispatchers.getIO(),
					mapAccountManager,
					analyticsReporter,
					appConfig,
					() -> {
						// Ensure we're on Main Thread
						(new Handler(Looper.getMainLooper())).post(() -> initializeWebViewTarget(savedInstanceState));
						return Unit.INSTANCE;
					},
					() -> {
						// Ensure we're on Main Thread
						(new Handler(Looper.getMainLooper())).post(() -> {
							analyticsReporter.failMetric(cookieFetchLatencyMetric);
							if (this.loadingViewStateManager != null) {
								ViewFinder.bindErrorRetry(view.getContext(), this.loadingViewStateManager, LOG, getRetryListener(savedInstanceState));
							}
						});
						return Unit.INSTANCE;
					},
					webUrl,
					10000L
			);
		} else {
			initializeWebViewTarget(savedInstanceState);
		}
	}

	@VisibleForTesting
	String replaceLangParamInAuthPortalCnepUrl(String url) {
		Locale currentLocale = LocaleProvider.getCurrentLocale();
		Uri uri = Uri.parse(url);
		Set<String> queryParamKeys = uri.getQueryParameterNames();
		Uri.Builder uriBuilder = uri.buildUpon().clearQuery();

		for (String key : queryParamKeys) {
			String value = key.equals("language") ? currentLocale.toString() : uri.getQueryParameter(key);
			uriBuilder.appendQueryParameter(key, value);
		}

		return uriBuilder.build().toString();
	}

	/**
	 * Returns true when no MAP "at-main" cookie is set for the configured cookie domain.
	 */
	@VisibleForTesting
	protected boolean shouldFetchMapCookies() {
		String cookie = CookieManager.getInstance().getCookie(appConfig.getGrBaseUrl());
		// A substring test on the whole cookie string, so "at-main" anywhere in a name or value
		// counts as present.
		return cookie == null || !cookie.contains("at-main");
	}

	@Override
	protected void startDataLoad(com.selvivo.kindle.platform.LoadingGktService data) {}

	/**
	 * Reports whether the account settings page was loaded with its expected title.
	 */
	public void trackIfSettingsPageLoadedCorrectly(String response) {
		Pattern pattern = Pattern.compile(Pattern.quote( "<title>") + "(.*?)" + Pattern.quote("</title>" ));
		Matcher matcher = pattern.matcher(response);
		boolean isTitleMissing = !(matcher.find())  || matcher.group(1) == null;
		boolean isSettingsPageMissing = isTitleMissing || !matcher.group(1).contains("Account settings");
		boolean isSettingsPageLoadedCorrectly = !(isTitleMissing || isSettingsPageMissing);
		analyticsReporter.reportEvent("AccountSettings", AnalyticsMetrics.Outcome.COUNT.getMetric() + " - " + (isSettingsPageLoadedCorrectly ? 1 : 0));
	}

	/**
	 * Forwards the picker or camera result to the file chooser handler that opened the picker.
	 */
	private void onPhotoPickerResult(PhotoPickerOrCameraResult result) {
		webviewFileChooserHandler.onActivityResult(result);
	}
}
