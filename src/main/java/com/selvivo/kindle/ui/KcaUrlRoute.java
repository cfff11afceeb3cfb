/*
 * Maps deep-link and web URLs to the fragment class that should show them, plus the argument
 * Bundle it needs, and offers static tests that classify URLs. Each enum constant compiles its
 * regex once and carries an ArgumentGenerator. makeRouteForUri walks the constants in declaration
 * order, takes the first whose pattern matches the whole URL, and lets that constant's generator
 * fill the Bundle. Several activity-style constants rewrite their URI through getActivityUri and
 * the shared kcaRegex. The nested path enums hold path-only patterns used by hasNativePage and
 * isShelvingAction.
 */
package com.selvivo.kindle.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selvivo.kindle.ui.fragments.ActivityFragment;
import com.selvivo.kindle.ui.fragments.AuthorSectionListFragment;
import com.selvivo.kindle.ui.fragments.BookSectionListFragment;
import com.selvivo.kindle.ui.fragments.BookSeriesSectionListFragment;
import com.selvivo.kindle.ui.fragments.ConvertAsinToBookIdFragment;
import com.selvivo.kindle.ui.fragments.FeedSectionedFragment;
import com.selvivo.kindle.ui.fragments.FriendRequestsFragment;
import com.selvivo.kindle.ui.fragments.MessagesFragment;
import com.selvivo.kindle.ui.fragments.NotificationCenterFragment;
import com.selvivo.kindle.ui.fragments.ProfileSectionedFragment;
import com.selvivo.kindle.ui.fragments.TopicPostsFragment;
import com.selvivo.kindle.ui.fragments.WebViewFragment;
import com.selvivo.kindle.ui.fragments.booklist.BookListFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.MyChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.MyPastChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.ReadingChallengeTabbedFragment;
import com.selvivo.kindle.utils.ad.PageAdUnit;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import app.common2.StringUtils2;
import app.common2.UriUtils;

public enum KcaUrlRoute {
	/**
	 * The URL is passed through unchanged; the rewriting constants further down (QUOTE, RATING and
	 * others) fill the same key with a converted URI instead.
	 */
	ACTIVITY("^kca://activity/.*", ActivityFragment.class, (url, matcher, args) -> {
		args.putString("feed_update_activity", url);
	}),
	AUTHOR("^kca://author/.*", AuthorSectionListFragment.class, (url, matcher, args) -> {
		args.putString("author_uri", url);
	}),
	BOOK("^kca://book/.*", BookSectionListFragment.class, new ArgumentGenerator() {
		@Override
		public void populateArguments(String url, Matcher matcher, Bundle args) {
			args.putString("book_uri", url);
			// Set the referrer unless the caller already specified one.
			if (args.get("book_purchase_referrer") == null)
				args.putString("book_purchase_referrer", KINDLE_REF_VALUE_DEEPLINK);
		}
	}),
	BOOK_ASIN("^kca://book:amzn/.*", ConvertAsinToBookIdFragment.class, new ArgumentGenerator() {
		@Override
		public void populateArguments(String url, Matcher matcher, Bundle args) {
			args.putString("book:amzn", url);
			// Set the referrer unless the caller already specified one.
			if (args.get("book_purchase_referrer") == null)
				args.putString("book_purchase_referrer", KINDLE_REF_VALUE_DEEPLINK);
		}
	}),
	BOOK_LIST("^kca://list/.*", BookListFragment.class, (url, matcher, args) -> {
		args.putString("list_id", UriUtils.getLastPathSegment(url));
		args.putParcelable("ad", PageAdUnit.LIST_PAGE);
	}),
	BOOK_SERIES("^kca://series/.*", BookSeriesSectionListFragment.class, (url, matcher, args) -> {
		args.putString("series_uri", url);
	}),
	/**
	 * The incoming URL is ignored; every match opens the same fixed page with navigation turned
	 * off.
	 */
	CHOICE_AWARDS("^kca://choice_awards/.*", WebViewFragment.class, (url, matcher, args) -> {
		args.putString("web_url", "https://www.selvivo.com/choiceawards/best-books");
		args.putBoolean("enable_nav", false);
	}),
    COMMENT("^kca://comment/.*", ActivityFragment.class, (url, matcher, args) -> {
        args.putString("feed_update_activity", url);
    }),
	FRIEND_REQUEST("^kca://friend_request/.*", FriendRequestsFragment.class, (url, matcher, args) -> {
	}),
	GROUP_REQUEST("^kca://group_request/(.*)", WebViewFragment.class, (url, matcher, args) -> {
		// The matcher arrives with no match run, so matches() must be called before group() can be
		// read; the page loaded is the same fixed list page whatever the captured text is.
		if (matcher.matches()) {
			matcher.group(1);
			args.putString("web_url", "https://www.selvivo.com/group/list/");
		}
	}),
	/**
	 * Matches only the bare home page, with at most one trailing slash; being declared before
	 * WEBVIEW, such URLs open the feed rather than a web view.
	 */
	HOME("^(http|https):\\/\\/(www\\.|rd\\.)?selvivo\\.com/?$", FeedSectionedFragment.class, (url, matcher, args) -> {
	}),
	MESSAGE("^kca://message/.*", MessagesFragment.class, (url, matcher, args) -> {
		args.putString("key_thread_uri", url);
	}),
	NOTIFICATION("^kca://notification/.*", NotificationCenterFragment.class, (url, matcher, args) -> {
	}),
	PROFILE("^kca://profile:goodreads/.*", ProfileSectionedFragment.class, (url, matcher, args) -> {
		args.putString("profile_uri", url);
	}),
	QUOTE("^kca://quote/.*", ActivityFragment.class, (url, matcher, args) -> {
		args.putString("feed_update_activity",
				getActivityUri(url, "kca://activity/amzn1.grok.activity.quote."));
	}),
	RATING("^kca://rating/.*", ActivityFragment.class, (url, matcher, args) -> {
		args.putString("feed_update_activity",
				getActivityUri(url, "kca://activity/amzn1.grok.activity.rating."));
	}),
	RECOMMENDATION("^kca://recommend/.*", ActivityFragment.class, (url, matcher, args) -> {
		args.putString("feed_update_activity",
				getActivityUri(url, "kca://activity/amzn1.grok.activity.recommend."));
	}),
	READING_CHALLENGE("^kca://challenge/.*", MyChallengeSectionedFragment.class, (url, matcher, args) -> {
		Matcher profileMatcher = Pattern.compile(".*\\/profile:goodreads\\/(.+?)").matcher(url);
		if (profileMatcher.matches()) {
			String id = profileMatcher.group(1);
			String profileUrl = "kca://profile:goodreads/" + id;
			args.putString("profile_uri", profileUrl);
		}
		args.putBoolean("report_pageview", true);
	}),
	READING_PROGRESS("^kca://readingprogress/.*", ActivityFragment.class, (url, matcher, args) -> {
		args.putString("feed_update_activity",
				getActivityUri(url, "kca://activity/amzn1.grok.activity.readingprogress."));
	}),
	READ_STATUS("^kca://read_status/.*", ActivityFragment.class, (url, matcher, args) -> {
		args.putString("feed_update_activity",
				getActivityUri(url, "kca://activity/amzn1.grok.activity.read_status."));
	}),
	REVIEW("^kca://review:goodreads/.*", ActivityFragment.class, (url, matcher, args) -> {
		args.putString("feed_update_activity",
				getActivityUri(url, "kca://activity/amzn1.grok.activity.review:goodreads."));
	}),

	BOOK_LISTS("^(http|https)://(www\\.|rd\\.)?selvivo\\.com/list/tag/.*", ActivityFragment.class, (url, matcher, args) -> {
		// The tag is passed on to the fragment in the route arguments.
		final String tag = UriUtils.getLastPathSegment(url);
		// A null last segment leaves the key unset, so the fragment gets no tag.
		if (tag != null) {
			args.putString("book_lists_tag_id", tag);
		}
	}),

	/**
	 * Matches the list root followed by at most one character from "?", ":", "/" or "|"; e.g.
	 * ".../list/" matches, while ".../list/tag/x" does not and is taken by BOOK_LISTS.
	 */
	LISTOPIA("^(http|https)://(www\\.|rd\\.)?selvivo\\.com/list([?:/|//?])?$", ActivityFragment.class, (url, matcher, args) -> {
	}),

	TOPIC("^kca://topic/.*", TopicPostsFragment.class, (url, matcher, args) -> {
	}),
	USER_FOLLOWING("^kca://user_following/.*", ActivityFragment.class, (url, matcher, args) -> {
		args.putString("feed_update_activity",
				getActivityUri(url, "kca://activity/amzn1.grok.activity.user_following."));
	}),
	USER_CHALLENGE("^kca://user_challenge/.*", ReadingChallengeTabbedFragment.class, (url, matcher, args) -> {
	}),
	// Non-kca URLs
	WEBVIEW("^(http|https):\\/\\/(www\\.|rd\\.)?(selvivo|amazon)\\.com.*", WebViewFragment.class, (url, matcher, args) -> {
		// Catch-all for the listed http(s) hosts; it is declared last so the more specific http(s)
		// routes above win, and it loads the full URL as given.
		args.putString("web_url", url);
	}),
	;

	/**
	 * Joined with paths in isGoodreadsHomeURL and isHelpUrl.
	 */
	public static final String GOODREADS_BASE_URL = "https://www.selvivo.com";
	/**
	 * Compared against URL.getAuthority, which keeps any port or user info, so "selvivo.com:443"
	 * is not in the set.
	 */
	private static final Set<String> authorities = new HashSet<>(Arrays.asList("amazon.com",
			"rd.amazon.com", "www.amazon.com", "rd.selvivo.com", "selvivo.com", "www.selvivo.com"));
	/**
	 * Because ".*" is greedy, group 1 is the text after the last ".v1." in the URI.
	 */
	static final Regex kcaRegex = new Regex("kca://.*\\.v1\\.(.*)");

	/**
	 * Compiled once per constant; used both by matches() and by makeRouteForUri.
	 */
	private final Pattern urlPattern;
	// The fragment class that handles the URI pattern.
	private Class<? extends Fragment> fragmentClass;
	// A functor used to create the arguments Bundle that must be passed to the fragmentClass.
	private final ArgumentGenerator argumentGenerator;

	private static final String GOODREADS_HOME_URL_PATH = "/";
	/**
	 * Default purchase referrer written by BOOK and BOOK_ASIN when the caller gave none.
	 */
	private static final String KINDLE_REF_VALUE_DEEPLINK = "Deeplink";

	public static String getActivityUri(String uri, String kcaPrefix) {
		// matchEntire needs the whole URI to fit the pattern; otherwise it yields null and the
		// fallback branch returns the input.
		MatchResult result = getKcaRegex().matchEntire(uri);
		String resultUri;
		if (result != null) {
			resultUri = kcaPrefix + result.getGroupValues().get(1);
		} else {
			// Fall back to the original URI instead of failing.
			Log.w("KcaUrlRoute", "URI could not be converted into activity path.");
			resultUri = uri;
		}
		return resultUri;
	}

	public static Regex getKcaRegex() {
		return kcaRegex;
	}

	// An interface for an object that populates an Bundle that will be used during
	// navigation created by an instance of KcaUrlRoute.
	private interface ArgumentGenerator {
		/**
		 * Writes into args in place; makeRouteForUri returns that same Bundle.
		 */
		public void populateArguments(String url, Matcher matcher, Bundle args);
	}

	/**
	 * Pattern for URLs on the Goodreads preview hosts.
	 */
	private static final Pattern previewPattern = Pattern.compile("^https:\\/\\/goodreads-preview[12]\\.aka\\.amazon\\.com.*");

	/**
	 * Reports false, so isGoodreadsOrAmazonUrl takes the host-set path and previewPattern is not
	 * consulted.
	 */
	private static boolean usingGoodreadsPreview() {
		return false;
	}

	public static boolean isGoodreadsOrAmazonUrl(@NonNull String url) {
		if (usingGoodreadsPreview()) {
			return previewPattern.matcher(url).matches();
		}

		final URL parsedUrl;
		try {
			parsedUrl = new URL(url);
		} catch (MalformedURLException e) {
			return false;
		}
		// Exact string lookup, so a subdomain not in the set, or an authority carrying a port,
		// fails here.
		boolean isGoodreadsUri = authorities.contains(parsedUrl.getAuthority());
		if (!isGoodreadsUri) return false;

		// since it's goodreads, let's send all goodreads urls
		// to the webview
		return WEBVIEW.matches(url);
	}

	@NonNull
	public static boolean isGoodreadsOrAmazonUrl(@NonNull Intent data) {
		final Uri uri = data.getData();
		// An Intent without data is not treated as a site URL.
		if (uri == null) return false;

		return isGoodreadsOrAmazonUrl(uri.toString());
	}

	/**
	 * Is {@code url} a POST to the contact-us page
	 *
	 * @param url
	 * @param method
	 */
	public static boolean isContactUsAction(String url, String method) {
		// Whole-URL comparison ignoring case, so a query string or trailing slash makes it false.
		return url != null && method != null && "https://www.selvivo.com/about/contact_us".equalsIgnoreCase(url) && "POST".equalsIgnoreCase(method);
	}

	/**
	 * KcaUrlRoutes with which {@code url} is matched
	 */
	public static Pair<Class<? extends Fragment>, Bundle> makeRouteForUri(Uri uri, Bundle args) {
		return (uri == null) ? null : makeRouteForUri(uri.toString(), args);
	}

	/**
	 * KcaUrlRoutes with which {@code url} is matched
	 *
	 * @param url  the url to match against
	 * @param args the argument bundle to pass into the route
	 * @return a fragment class to show or null if no match
	 */
	public static Pair<Class<? extends Fragment>, Bundle> makeRouteForUri(String url, Bundle args) {
		// Each constant matches the URL again in matches(); matcher is passed on but has not run any
		// match, so generators that read groups must call matches() on it themselves, as
		// GROUP_REQUEST does.
		for (KcaUrlRoute route : KcaUrlRoute.values()) {
			final Matcher matcher = route.urlPattern.matcher(url);
			if (route.matches(url)) {
				// A caller-supplied Bundle is filled and returned in place; only a null one is
				// replaced by a new Bundle.
				Bundle routeArgs = args != null ? args : new Bundle();
				Class<? extends Fragment> routeClass = route.fragmentClass;
				// A stored year that differs from the current calendar year opens the
				// past-challenge fragment instead of the default one.
				if (route == READING_CHALLENGE && args != null && args.containsKey("key_challenge_year")) {
					long year = args.getLong("key_challenge_year");
					if (year != Calendar.getInstance().get(Calendar.YEAR)) {
						routeClass = MyPastChallengeSectionedFragment.class;
					}
				}
				route.argumentGenerator.populateArguments(url, matcher, routeArgs);
				return new Pair(routeClass, routeArgs);
			}
		}
		// Reached when no constant matches, e.g. for a URL on a host that no pattern lists.
		return null;
	}

	public static boolean isGoodreadsHomeURL(String url) {
		if (url == null) {
			return false;
		}
		// Exact, case-insensitive match of the base URL plus "/"; the base URL without the slash
		// gives false.
		return (GOODREADS_BASE_URL + GOODREADS_HOME_URL_PATH).equalsIgnoreCase(url);
	}

	public static boolean isAccountDestruction(@Nullable Uri uri) {
		if (uri == null) {
			return false;
		}
		final String authority = uri.getAuthority();
		final String path = uri.getPath();
		return "www.selvivo.com".equalsIgnoreCase(authority) && "/user/destroy".equalsIgnoreCase(path);
	}

	KcaUrlRoute(String regex, Class<? extends Fragment> fragmentClass, ArgumentGenerator argsGenerator) {
		// Runs while the enum class initialises, so an invalid regex in any constant makes the
		// whole class fail to load.
		this.urlPattern = Pattern.compile(regex);
		this.fragmentClass = fragmentClass;
		this.argumentGenerator = argsGenerator;
	}

	public boolean matches(String url) {
		// Full-string match, unlike the path enums, which use find().
		return this.urlPattern.matcher(url).matches();
	}

	/**
	 * Patterns here are applied to a URI path, not a full URL.
	 */
	public static enum GoodreadsPath {
		AUTHOR_SHOW("^/author/show/(\\d+)"),
		BOOK_SHOW("^/book/show/(\\d+)"),
		BOOK_RECOMMENDATION("^/book/recommendation"),

		/**
		 * Only the exact path "/" matches; every other pattern in this enum accepts extra text
		 * after its match.
		 */
		HOME("^/$"),

		// Messages
		MESSAGE_SHOW("^/message/show/(\\d+)"),

		READ_STATUS("^/read_statuses/(\\d+)"),

		USER_READING_CHALLENGE("^/user_challenges/(\\d+)"),
		READING_CHALLENGE("^/challenges/(\\d+)"),

		RECOMMENDATION("^/recommendations/(\\d+)"),

		// Reviews
		REVIEW_SHOW("^/review/show/(\\d+)"),

		SERIES_SHOW("^/series/(\\d+)"),

		// User paths
		USER_FOLLOWERS("^/user/(\\d+).*/followers"),
		USER_FOLLOWING("^/user/(\\d+).*/following"),
		USER_FRIENDS("^/friend/user/(\\d+)"),
		USER_STATUS("^/user_status/show/(\\d+)"),
		USER_SHOW("^/user/show/(\\d+)"),

		TOPIC("^/topic/show/(\\d+)"),

		LIST_SHOW("^/list/show/(\\d+)");

		final Pattern pathPattern;

		GoodreadsPath(String regex) {
			this.pathPattern = Pattern.compile(regex);
		}

		public boolean matches(String url) {
			if (url == null) return false;

			// find() with a "^"-anchored pattern is a prefix test, e.g. "/book/show/12-some-title"
			// matches BOOK_SHOW; a null path returns false.
			return pathPattern.matcher(url).find();
		}
	}

	/**
	 * Consulted only by isShelvingAction.
	 */
	private static enum GoodreadsShelfActionPath {
		ADD_TO_SHELF("^/shelf/add_to_shelf"),

		REVIEW_RATE("^/review/rate/(\\d+)"),
		REVIEW_DESTROY("^/review/destroy/(\\d+)");

		final Pattern pathPattern;

		GoodreadsShelfActionPath(String regex) {
			this.pathPattern = Pattern.compile(regex);
		}
	}

	public static boolean isShelvingAction(android.net.Uri uri) {
		// A URI without a path cannot be a shelving action.
		if (uri == null || uri.getPath() == null) return false;

		final String path = uri.getPath();
		for (GoodreadsShelfActionPath shelfPath : GoodreadsShelfActionPath.values()) {
			// Only the path is tested, so query parameters do not affect the result; a prefix
			// match is enough.
			if (shelfPath.pathPattern.matcher(path).find()) {
				return true;
			}
		}

		return false;
	}

	public static boolean isAmazonUrl(@NonNull String url) {
		// String.matches requires the whole URL to fit, so it must use https and have a "/" after
		// the host.
		return url.matches("https://www.amazon.com/.*");
	}

	public static boolean isHelpUrl(String url) {
		// True for the dedicated help host, or for any URL that starts with the base URL followed
		// by "/help".
		return url.matches("^(http|https)://help.selvivo.com/.*")
				|| url.startsWith(GOODREADS_BASE_URL + "/help");
	}

	public static boolean isReadingChallenge(String url) {
		return READING_CHALLENGE.matches(url);
	}

	public static boolean isValidAppUri(@NonNull Uri uri) {
		// The scheme test is case-sensitive; a "kca" URI passes even though isGoodreadsOrAmazonUrl
		// rejects it.
		return isGoodreadsOrAmazonUrl(uri.toString()) || "kca".equals(uri.getScheme());
	}

	/**
	 * Is {@code url} a genre favorite deeplink
	 *
	 * @param url the URI to test
	 */
	public static boolean isGenreFavoriteAction(String url) {
		if (url == null) return false;
		// A substring test anywhere in the URL, so query text containing either path also counts.
		return url.contains("/genres/remove_from_favorite_genres/") || url.contains("/genres/add_to_favorite_genres/");
	}

	public static boolean hasNativePage(String urlString) {
		// A blank string returns false before any parsing.
		if (StringUtils2.isBlank(urlString)) return false;
		final android.net.Uri uri = android.net.Uri.parse(urlString);
		final String path = uri.getPath();
		for (GoodreadsPath goodreadsPath : GoodreadsPath.values()) {
			// A URI with no path gives a null here, which matches no pattern.
			if (goodreadsPath.matches(path)) return true;
		}
		return false;
	}
}
