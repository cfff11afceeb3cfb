package com.selvivo.android.api;

import android.net.Uri;
import android.sax.RootElement;

import com.selvivo.android.schema.GoodreadsPrivateResponse;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.api.UnauthenticatedException;
import com.selvivo.util.debug.HttpRequestDebug;

import java.util.List;
import java.util.regex.Pattern;

import oauth.signpost.exception.OAuthNotAuthorizedException;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;

public final class GoodreadsPrivateApiBase {

	/** Requests buy links for the preview-enabled APIs. **/
	private static final String BUY_LINKS_REQUEST_PARAM = "_extras[buy_links]";

	/**
	 * This request parameter will cause book covers in an API call to be fetched at full
	 * resolution. It is added for the APIs matching LARGE_BOOK_COVER_API_PATH_PATTERNS.
	 **/
	private static final String LARGE_BOOK_COVER_GLOBAL_REQUEST_PARAM = "_extras[book_covers_large]";

	/** Requests notification counts; added to every request. **/
	private final static String NOTIFICATIONS_COUNTS_GLOBAL_REQUEST_PARAM = "_nc";

	/** Requests book preview information. **/
	private static final String KINDLE_PREVIEW_INFO_REQUEST_PARAM = "_extras[preview_info]";

	/** APIs which should include "book_covers_large" set to true. */
	public final static Pattern[] LARGE_BOOK_COVER_API_PATH_PATTERNS = {
			Pattern.compile("^/user/rate_books.*"),
			Pattern.compile("^/recommendations/shelf.*"),
			Pattern.compile("^/recommendations/genre.*"),
			Pattern.compile("^/review/rate.*"),
			Pattern.compile("^/book/show.*"),
			Pattern.compile("^/api/v3/updates/newsfeed.*"),
			Pattern.compile("^/author/list/*.*"),
			Pattern.compile("^/review/list/*.*")
	};
	/** APIs for which we should be requesting the preview info container **/
	public final static Pattern[] PREVIEW_INFO_API_PATH_PATTERNS = { Pattern.compile("^/api/v3/updates/newsfeed.*"),
		Pattern.compile("^/author/list/*.*"), Pattern.compile("^/review/list/*.*") };

	/** Modify request parameters before we call GoodreadsApiBase.get/post, if desired. */
	static void requestPreprocessForGet(Uri.Builder partialUrl) {
		// Every GET carries the notification-count flag, so it is added before any path matching
		// and regardless of the path.
		GoodreadsApiBase.addParam(partialUrl, NOTIFICATIONS_COUNTS_GLOBAL_REQUEST_PARAM, "1");
		// Building here only reads the path for matching; the builder keeps accumulating
		// parameters and is built again by the caller.
		final String requestPath = partialUrl.build().getPath();

		/** Request large covers for the pages matching the pattern **/
		for (Pattern pattern : LARGE_BOOK_COVER_API_PATH_PATTERNS) {
			// matches() must cover the whole path, so each pattern ends in ".*" to accept suffixes
			// such as ids or formats after the prefix.
			if (pattern.matcher(requestPath).matches()) {
				GoodreadsApiBase.addParam(partialUrl, LARGE_BOOK_COVER_GLOBAL_REQUEST_PARAM, "true");
				// Stop at the first match so the large-cover parameter is added once even when
				// several patterns match the same path.
				break;
			}
		}

		/**
		 * if we want to preview for this API request, retrieve buy links as well
		 */
		for (Pattern pattern : PREVIEW_INFO_API_PATH_PATTERNS) {
			// Paths in this list get both preview info and buy links; the two parameters are
			// always added together.
			if (pattern.matcher(requestPath).matches()) {
				GoodreadsApiBase.addParam(partialUrl, KINDLE_PREVIEW_INFO_REQUEST_PARAM, "true");
				GoodreadsApiBase.addParam(partialUrl, BUY_LINKS_REQUEST_PARAM, "true");
				break;
			}
		}
	}

	/** Modify request parameters before we call GoodreadsApiBase.get/post, if desired. */
	static void requestPreprocessForPost(Uri partialUrl, List<NameValuePair> params) {
		// POST bodies get the notification-count flag just as GET query strings do, but no preview
		// or buy-link extras are ever added here.
		GoodreadsApiBase.addParam(params, NOTIFICATIONS_COUNTS_GLOBAL_REQUEST_PARAM, "1");
		final String requestPath = partialUrl.getPath();
		for (Pattern pattern : LARGE_BOOK_COVER_API_PATH_PATTERNS) {
			// Same whole-path matching as the GET variant; a path listed in both pattern arrays
			// only gets the cover flag on POST.
			if (pattern.matcher(requestPath).matches()) {
				GoodreadsApiBase.addParam(params, LARGE_BOOK_COVER_GLOBAL_REQUEST_PARAM, "true");
				break;
			}
		}
	}

	/**
	 * @param partialUrl The URL to fetch
	 * @param doSign Always sign the request.
	 * @param expectedResponse Specifies the standard fields which are populated.
	 * @param surfaceTracker Tracker passed on to the API call.
	 * @return The response data, including parsed fields in Android-friendly data structures
	 * @throws OAuthNotAuthorizedException
	 * @throws UnauthenticatedException
	 */
	static GoodreadsPrivateResponse GET(Uri.Builder partialUrl, boolean doSign,
			GoodreadsPrivateResponse.ExpectedResponse expectedResponse, SurfaceTracker surfaceTracker)
			throws UnauthenticatedException, OAuthNotAuthorizedException, ServerErrorMessageException {
		// Preprocessing must run before the URL is built, or the extra parameters would not reach
		// the request or the debug record.
		requestPreprocessForGet(partialUrl);
		final String fullUrl = partialUrl.build().toString();
		HttpGet req = new HttpGet(fullUrl);
		final HttpRequestDebug requestDebug = new HttpRequestDebug(fullUrl, "GET");
		final HttpResponse resp = GoodreadsApiBase.doApiCall(req, doSign, requestDebug, surfaceTracker);

		// The root element is created before parsing so the response object can register its SAX
		// listeners on it first.
		final RootElement root = new RootElement("GoodreadsResponse");
		final GoodreadsPrivateResponse gr = new GoodreadsPrivateResponse(root, expectedResponse);
		// Parsing fills the response through the listeners registered above; errors are checked
		// only after the body has been parsed.
		GoodreadsApiBase.handleResponse(resp, root, requestDebug);

		GoodreadsApiBase.handleErrorResponse(gr, requestDebug, resp);
		return gr;
	}

	/**
	 * @param fullUrl Must be a full URL
	 * @param params List of POST parameters to send
	 * @param expectedResponse Specifies the standard fields which are populated.
	 * @param surfaceTracker Tracker passed on to the API call.
	 * @return The response data, including parsed fields in Android-friendly data structures
	 * @throws OAuthNotAuthorizedException
	 * @throws UnauthenticatedException
	 */
	static GoodreadsPrivateResponse POST(String fullUrl, List<NameValuePair> params,
			GoodreadsPrivateResponse.ExpectedResponse expectedResponse, SurfaceTracker surfaceTracker)
			throws UnauthenticatedException, OAuthNotAuthorizedException,
			ServerErrorMessageException {
		// POST is sent unsigned here; the debug record is created after the call and used only for
		// handling the response.
		final HttpResponse resp = GoodreadsApiBase.POST(fullUrl, params, false, surfaceTracker);

		final RootElement root = new RootElement("GoodreadsResponse");
		final GoodreadsPrivateResponse gr = new GoodreadsPrivateResponse(root, expectedResponse);
		final HttpRequestDebug requestDebug = new HttpRequestDebug(fullUrl, "POST", params);
		GoodreadsApiBase.handleResponse(resp, root, requestDebug);
		GoodreadsApiBase.handleErrorResponse(gr, requestDebug, resp);
		return gr;
	}

	private GoodreadsPrivateApiBase() {
	}
}
