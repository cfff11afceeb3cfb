/*
 * A static client for an XML-over-HTTP API that keeps one OAuth consumer and the signed-in user's
 * id and record in static fields shared by every caller. One of the initialize methods must run
 * first, because nearly every other entry point throws ApiNotInitializedException while the
 * consumer is null. GET, POST and DELETE build a request, optionally route it through
 * GoodreadsResponseCache, and send it through doApiCall. doApiCall signs the request when needed,
 * adds gzip and tracker headers, executes it and turns a 401 status into an exception.
 * handleResponse then reads and un-gzips the body, parses it with an android.sax RootElement, and
 * raises the server's error element as an exception.
 */
package com.selvivo.android.api;

import android.net.Uri;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.util.Log;
import android.util.Xml;

import com.selvivo.android.schema.GoodreadsResponse;
import com.selvivo.android.schema.User;
import com.selvivo.android.tracking.HeaderField;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.ErrorReporter;
import com.selvivo.api.OAuthNotAuthorizedWithDebugException;
import com.selvivo.util.ErrorMessageException;
import com.selvivo.util.StringUtils;
import com.selvivo.util.debug.DebugSslUtils;
import com.selvivo.util.debug.HttpCallDebugRuntimeException;
import com.selvivo.util.debug.HttpRequestDebug;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;
import oauth.signpost.exception.OAuthNotAuthorizedException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.xml.sax.SAXException;

/**
 * All members are static, so any two callers share the same consumer, user fields, proxy and cache
 * reset behaviour.
 */
public class GoodreadsApiBase {
    /**
     * A null value means uninitialized. doApiCall also locks on this instance while signing,
     * because the object is shared across all callers.
     */
    private static CommonsHttpOAuthConsumer consumer;
    /**
     * isAuthenticated looks only at this field, so it alone decides whether doApiCall signs a
     * request that has always_sign false.
     */
    private static String authenticatedUserId;
    /**
     * Filled only by initUserVariables. setUserAuthenticationNoTest sets the id but leaves this
     * value as it was, possibly null or belonging to a previous user.
     */
    private static User authenticatedUser;
    /**
     * When non-null, doApiCall builds each client on the trust-all connection manager from
     * DebugSslUtils and routes it through this host.
     */
    private static HttpHost debugProxy;

    public static void setDebugProxy(HttpHost host) {
        debugProxy = host;
    }

    /**
     * Sets up the consumer without a user token, so requests are signed only when always_sign is
     * true, until a token is set later.
     */
    public static void initialize(String consumerKey, String consumerSecret) {
        if (consumer != null)
            Log.w("GR.API", "Call to initialize while already initialized (will reinitialize)");

        // Clearing first drops the old user fields and resets the response cache, so nothing from
        // the previous consumer carries over.
        deinitialize();
        consumer = new CommonsHttpOAuthConsumer(consumerKey, consumerSecret);
    }

    /** @throws com.selvivo.util.debug.HttpCallDebugRuntimeException
     *         when e.g. cannot get to network */
    public static boolean initialize(String consumerKey, String consumerSecret, String userToken, String userSecret,
                                     com.selvivo.android.tracking.SurfaceTracker tracker) {
        // The check runs before deinitialize, so a call with a missing token leaves any existing
        // state untouched.
        if (userToken == null || userSecret == null)
            throw new NullPointerException("userToken nor userSecret may be null");

        if (consumer != null)
            Log.w("GR.API", "Call to initialize while already initialized (will reinitialize)");
        deinitialize();

        consumer = new CommonsHttpOAuthConsumer(consumerKey, consumerSecret);
        // The token must be on the consumer before initUserVariables runs, because that method's
        // result depends on requests the server accepts for this user.
        consumer.setTokenWithSecret(userToken, userSecret);

        // Returns true only if both user lookups succeed. A rejected token returns false with the
        // consumer already dropped.
        return initUserVariables(tracker);
    }

    /**
     * Fetches the authorized user, stores its id, then fetches the full record by that id. Because
     * the id is stored first, isAuthenticated is already true for the second lookup. Every failure
     * path nulls the consumer, so isInitialized turns false even though the user id may stay set.
     */
    public static boolean initUserVariables(SurfaceTracker tracker) {
        boolean success = false;
        try {
            com.selvivo.android.schema.User me = GoodreadsApi.GetAuthorizedUser(tracker);
            authenticatedUserId = me.get_Id();
            authenticatedUser = GoodreadsApi.GetUserShow(me.get_Id(), tracker);
            // Reached only after both lookups returned without throwing.
            success = true;
        } catch (OAuthNotAuthorizedException e) {
            ErrorReporter.reportException(new Exception("API de-initialized", e));
            consumer = null;
        } catch (com.selvivo.api.UnauthenticatedException e) {
            ErrorReporter.reportException(new Exception("API de-initialized", e));
            consumer = null;
        } catch (RuntimeException e) {
            ErrorReporter.reportException(new Exception("API de-initialized", e));
            consumer = null;
            throw e;
        } catch (Exception e) {
            ErrorReporter.reportException(new Exception("API de-initialized", e));
            consumer = null;
            throw new RuntimeException(e);
        }
        return success;
    }

    public static boolean isInitialized() {
        return (consumer != null);
    }

    /**
     * Also serves as the first step of both initialize methods.
     */
    public static void deinitialize() {
        consumer = null;
        authenticatedUserId = null;
        authenticatedUser = null;
        // Resetting the cache here keeps responses fetched for one user or consumer from being
        // served to the next.
        GoodreadsResponseCache.initialize();  // start over fresh
    }

    /**
     * Trusts the given id and token without any server call. The user record is not refreshed, so
     * getAuthenticatedUser may not match this id.
     */
    public static void setUserAuthenticationNoTest(String userId, String userToken, String userSecret) {
        if (consumer == null) throw new ApiNotInitializedException();
        consumer.setTokenWithSecret(userToken, userSecret);
        authenticatedUserId = userId;
    }

    /**
     * Works even when uninitialized; in that case only the user fields are cleared. doApiCall
     * calls this after a 401 on a signed request, so later requests go out unsigned unless
     * always_sign is set.
     */
    public static void clearUserAuthentication() {
        if (consumer == null) {
            Log.w("GR.API", "clearUserAuthentication called while not initialized");
        } else {
            // A null token and secret leave the consumer signing with the consumer key only.
            consumer.setTokenWithSecret(null, null);
        }
        authenticatedUserId = null;
        authenticatedUser = null;
    }

    public static boolean isAuthenticated() {
        if (consumer == null) throw new ApiNotInitializedException();
        return (authenticatedUserId != null);
    }

    public static String getAuthenticatedUserId() {
        if (consumer == null) throw new ApiNotInitializedException();
        return authenticatedUserId;
    }

    public static com.selvivo.android.schema.User getAuthenticatedUser() {
        if (consumer == null) throw new ApiNotInitializedException();
        return authenticatedUser;
    }

    /**
     * Defaults to the secure form. See the two-argument overload for how the scheme and port are
     * picked.
     */
    public static String makeRequestUrl(String path) {
        return makeRequestUrl(path, true);
    }

    public static String makeRequestUrl(String path, boolean secure) {
        String prot;
        String portStr;
        if (secure &&
            (com.selvivo.android.Goodreads.goodreadsApiServerPortSsl !=
             com.selvivo.android.Goodreads.goodreadsApiServerPort)) {
            prot = "https://";
            portStr = (com.selvivo.android.Goodreads.goodreadsApiServerPortSsl == 443 ? "" : ":" + com.selvivo.android.Goodreads.goodreadsApiServerPortSsl);
        } else {
            prot = "http://";
            portStr = (com.selvivo.android.Goodreads.goodreadsApiServerPort == 80 ? "" : ":" + com.selvivo.android.Goodreads.goodreadsApiServerPort);
        }
        return prot + com.selvivo.android.Goodreads.goodreadsApiServerHost + portStr + path;
    }

    /**
     * Every request built from this builder carries the consumer key as the "key" query parameter.
     * That is why an uninitialized API throws here rather than producing a URL without a key.
     */
    static Uri.Builder makeBaseUriBuilder(String path) throws ApiNotInitializedException {
        if (consumer == null) throw new ApiNotInitializedException();
        Uri.Builder  builder = com.selvivo.android.Goodreads.makeGoodreadsUriBuilder(path, true);
        addParam(builder, "key", consumer.getConsumerKey());
        return builder;
    }

    /**
     * SSL port 80, or an SSL port equal to the plain port, gives http with that explicit port.
     * Port 443 gives https with no port. Any other SSL port gives https with an explicit port. The
     * java.net.URI constructors throw URISyntaxException if the path is relative while a host is
     * given.
     */
    static URI makeRequestUriForSecurePost(String path) throws URISyntaxException {
        if ((com.selvivo.android.Goodreads.goodreadsApiServerPortSsl == 80) ||
            (com.selvivo.android.Goodreads.goodreadsApiServerPortSsl == com.selvivo.android.Goodreads.goodreadsApiServerPort)) {
            return new URI("http", null, com.selvivo.android.Goodreads.goodreadsApiServerHost,
                           com.selvivo.android.Goodreads.goodreadsApiServerPortSsl, path, null, null);
        } else if (com.selvivo.android.Goodreads.goodreadsApiServerPortSsl == 443) {
            return new URI("https", com.selvivo.android.Goodreads.goodreadsApiServerHost, path, null);
        } else {
            return new URI("https", null, com.selvivo.android.Goodreads.goodreadsApiServerHost,
                           com.selvivo.android.Goodreads.goodreadsApiServerPortSsl, path, null, null);
        }
    }

    /**
     * The int overloads below convert with Integer.toString, so 42 is sent as the text "42".
     */
    static void addParam(List<NameValuePair> paramList, String paramName, String paramValue) {
        paramList.add(new BasicNameValuePair(paramName, paramValue));
    }
    static void addParam(List<NameValuePair> paramList, String paramName, int paramValue) {
        paramList.add(new BasicNameValuePair(paramName, Integer.toString(paramValue)));
    }
    static void addParam(Uri.Builder builder, String paramName, String paramValue) {
        builder.appendQueryParameter(paramName, paramValue);
    }
    static void addParam(Uri.Builder builder, String paramName, int paramValue) {
        builder.appendQueryParameter(paramName, Integer.toString(paramValue));
    }

    /**
     * Cached GET that is signed only when a user is authenticated. The tracker supplies the extra
     * headers.
     */
    static com.selvivo.android.schema.GoodreadsResponse
        GET(Uri.Builder uriBuilder, com.selvivo.android.schema.GoodreadsResponse.ExpectedResponse expectedResponse, com.selvivo.android.tracking.SurfaceTracker tracker)
            throws com.selvivo.api.UnauthenticatedException, OAuthNotAuthorizedException, ServerErrorMessageException {
        return doGet(uriBuilder, CachePolicy.DEFAULT, false, expectedResponse, tracker);
    }

    /**
     * Cache-only read with no parser factory and no tracker. This branch of doGet never calls
     * doGet0, so the declared checked exceptions are rewrapped unchecked here.
     */
    static <T> com.selvivo.android.api.xml.schema.GoodreadsResponse<T> getFromCache(Uri.Builder uriBuilder) {
        try {
            return doGet(uriBuilder, CachePolicy.CACHE_ONLY, false,
                    (com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<T>) null, null);
        } catch (com.selvivo.api.UnauthenticatedException e) {
            throw new RuntimeException("Should never happen", e);
        } catch (OAuthNotAuthorizedException e) {
            throw new RuntimeException("Should never happen", e);
        } catch (ServerErrorMessageException e) {
            throw new RuntimeException("Should never happen", e);
        }
    }

    /**
     * The request and its cache key come from the same built Uri. A null policy means DEFAULT.
     * NO_CACHE hands a getter to getToCache, CACHE_ONLY only reads the cache, and DEFAULT hands a
     * getter to cachedGet. The network call happens only if the cache code invokes that getter's
     * uncachedGet.
     */
    static <T> com.selvivo.android.api.xml.schema.GoodreadsResponse<T> doGet(Uri.Builder uriBuilder, CachePolicy cachePolicy, boolean always_sign,
                                          com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<T> parserFactory, SurfaceTracker tracker)
            throws com.selvivo.api.UnauthenticatedException, OAuthNotAuthorizedException, ServerErrorMessageException {

        // Preprocessing must run before build, so its changes are part of both the cache key and
        // the request that is sent.
        GoodreadsPrivateApiBase.requestPreprocessForGet(uriBuilder);
        final Uri uri = uriBuilder.build();

        com.selvivo.android.api.xml.schema.GoodreadsResponse rval;
        if (cachePolicy == null)
            cachePolicy = CachePolicy.DEFAULT;

        switch (cachePolicy) {
            case NO_CACHE:
                rval = (com.selvivo.android.api.xml.schema.GoodreadsResponse) GoodreadsResponseCache.getToCache(uri.toString(),
                        new GoodreadsResponseCache.UncachedGetter() {
                            public GoodreadsResponse uncachedGet()
                                throws com.selvivo.api.UnauthenticatedException, OAuthNotAuthorizedException, ServerErrorMessageException {
                                return doGet0(uri, always_sign, parserFactory, tracker);
                            }
                        });
                break;
            case CACHE_ONLY:
                rval = (com.selvivo.android.api.xml.schema.GoodreadsResponse) GoodreadsResponseCache.getFromCache(uri.toString());
                break;
            // No break here: an unknown policy is logged and then runs the DEFAULT branch below.
            default:
                Log.w("GR.api", "Unhandled case: " + cachePolicy + "; using DEFAULT");
            case DEFAULT:
                rval = (com.selvivo.android.api.xml.schema.GoodreadsResponse) GoodreadsResponseCache.cachedGet(uri.toString(),
                        new GoodreadsResponseCache.UncachedGetter() {
                            public GoodreadsResponse uncachedGet()
                                throws com.selvivo.api.UnauthenticatedException, OAuthNotAuthorizedException, ServerErrorMessageException {
                                return doGet0(uri, always_sign, parserFactory, tracker);
                            }
                        });
        }
        return rval;
    }

    /**
     * Same flow as the generic overload, but the result is parsed through an ExpectedResponse and
     * the key is the builder's string form.
     */
    static com.selvivo.android.schema.GoodreadsResponse doGet(Uri.Builder uriBuilder, CachePolicy cachePolicy, boolean always_sign,
                                                  com.selvivo.android.schema.GoodreadsResponse.ExpectedResponse expectedResponse,
                                                  com.selvivo.android.tracking.SurfaceTracker tracker)
            throws com.selvivo.api.UnauthenticatedException, OAuthNotAuthorizedException, ServerErrorMessageException {

        GoodreadsPrivateApiBase.requestPreprocessForGet(uriBuilder);
        final String uri = uriBuilder.toString();

        com.selvivo.android.schema.GoodreadsResponse rval;
        if (cachePolicy == null)
            cachePolicy = CachePolicy.DEFAULT;

        switch (cachePolicy) {
            case NO_CACHE:
                rval = com.selvivo.android.api.GoodreadsResponseCache.getToCache(uri,
                        new com.selvivo.android.api.GoodreadsResponseCache.UncachedGetter() {
                            public com.selvivo.android.schema.GoodreadsResponse uncachedGet()
                                    throws com.selvivo.api.UnauthenticatedException, OAuthNotAuthorizedException, ServerErrorMessageException {
                                return doGet0(uri, always_sign, expectedResponse, tracker);
                            }
                        });
                break;
            case CACHE_ONLY:
                rval = com.selvivo.android.api.GoodreadsResponseCache.getFromCache(uri);
                break;
            // Falls through into DEFAULT, as in the generic overload.
            default:
                Log.w("GR.api", "Unhandled case: " + cachePolicy + "; using DEFAULT");
            case DEFAULT:
                rval = com.selvivo.android.api.GoodreadsResponseCache.cachedGet(uri,
                        new com.selvivo.android.api.GoodreadsResponseCache.UncachedGetter() {
                            public com.selvivo.android.schema.GoodreadsResponse uncachedGet()
                                    throws com.selvivo.api.UnauthenticatedException, OAuthNotAuthorizedException, ServerErrorMessageException {
                                return doGet0(uri, always_sign, expectedResponse, tracker);
                            }
                        });
        }
        return rval;
    }

    /**
     * Performs exactly one GET: it builds a debug record for error reports, sends the request
     * through doApiCall (which can throw on 401), then parses the body.
     */
    private static <T> com.selvivo.android.api.xml.schema.GoodreadsResponse<T> doGet0(Uri uri, boolean always_sign,
                                                   com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<T> parserFactory, SurfaceTracker tracker)
            throws com.selvivo.api.UnauthenticatedException, OAuthNotAuthorizedException, ServerErrorMessageException {
        final String url = uri.toString();
        HttpGet req = new HttpGet(url);
        HttpRequestDebug httpRequestDebug = new HttpRequestDebug(url, "GET", null);
        HttpResponse response = doApiCall(req, always_sign, httpRequestDebug, tracker);
        return handleResponse(response, parserFactory, httpRequestDebug);
    }

    private static com.selvivo.android.schema.GoodreadsResponse doGet0(String url, boolean always_sign,
                                                       com.selvivo.android.schema.GoodreadsResponse.ExpectedResponse expectedResponse,
                                                       com.selvivo.android.tracking.SurfaceTracker tracker)
            throws com.selvivo.api.UnauthenticatedException, OAuthNotAuthorizedException, ServerErrorMessageException {
        HttpGet req = new HttpGet(url);
        HttpRequestDebug httpRequestDebug = new HttpRequestDebug(url, "GET", null);
        HttpResponse response = doApiCall(req, always_sign, httpRequestDebug, tracker);
        return handleResponse(response, expectedResponse, httpRequestDebug);
    }

    /**
     * Always signed, and clears the response cache before sending through the overload chain. The
     * debug record passed to handleResponse is rebuilt from the builder's string.
     */
    static <T> com.selvivo.android.api.xml.schema.GoodreadsResponse<T> POST(Uri.Builder uriBuilder, List<NameValuePair> params, com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<T> parserFactory, SurfaceTracker tracker)
            throws com.selvivo.api.UnauthenticatedException, OAuthNotAuthorizedException, ServerErrorMessageException {
        HttpResponse response = POST(uriBuilder, params, true, tracker);
        return handleResponse(response, parserFactory, new HttpRequestDebug(uriBuilder.toString(), "POST", params));
    }

    /**
     * Passes always_sign false, so the request is signed only when a user is authenticated. The
     * cache is cleared before sending.
     */
    static com.selvivo.android.schema.GoodreadsResponse POST(String url, List<NameValuePair> params,
                                             com.selvivo.android.schema.GoodreadsResponse.ExpectedResponse expectedResponse,
                                             SurfaceTracker tracker)
            throws com.selvivo.api.UnauthenticatedException, OAuthNotAuthorizedException, ServerErrorMessageException {
        HttpResponse response = POST(url, params, false, tracker);
        return handleResponse(response, expectedResponse, new HttpRequestDebug(url, "POST", params));
    }

    /**
     * Same as the next overload with clearCache true.
     */
    static boolean POST(String url, List<NameValuePair> params, int successCodeBegin, int successCodeEnd, SurfaceTracker tracker)
            throws com.selvivo.api.UnauthenticatedException, OAuthNotAuthorizedException, ErrorMessageException {
        return POST(url, params, successCodeBegin, successCodeEnd, true, tracker);
    }

    /**
     * Returns true for a status within the inclusive range. Otherwise it reads the body: an error
     * document throws ServerErrorMessageException, an unreadable body throws
     * ErrorMessageException, and anything else is logged and returns false. Example, with range
     * 200 to 299: status 201 returns true; 422 with <error>Bad shelf</error> throws with "Bad
     * shelf"; 500 with a body that is not an error document returns false.
     */
    static boolean POST(String url, List<NameValuePair> params, int successCodeBegin, int successCodeEnd,
                        boolean clearCache, SurfaceTracker tracker)
            throws com.selvivo.api.UnauthenticatedException, OAuthNotAuthorizedException, ErrorMessageException {
        boolean success = false;
        HttpResponse response = POST(url, params, false, clearCache, tracker);
        int statusCode = response.getStatusLine().getStatusCode();

        if (statusCode >= successCodeBegin && statusCode <= successCodeEnd) {
            success = true;
        } else {
            String respStr;
            try {
                // The body is read only on the failure path; a successful response is returned
                // without consuming it.
                InputStream in = wrappedInputStream(response);
                respStr = com.selvivo.util.InputStreamUtils.readInputStreamToStringBuilder(in).toString();
            } catch (IOException e) {
                String phrase = response.getStatusLine().getReasonPhrase();
                Log.w("GR.API", "IOException trying to read response of failed POST request. Status code and phrase: " + statusCode + " " + phrase, e);
                throw new ErrorMessageException("Goodreads may be temporarily unavailable.",
                        new HttpRequestDebug(url, "POST", params), response);
            }
            String err_msg = isErrorResponse(respStr);
            String phrase = response.getStatusLine().getReasonPhrase();
            if (err_msg != null) {
                Log.v("GR.API", "Got error response with non-success HTTP status code: " + statusCode);
                throw new ServerErrorMessageException(err_msg, new HttpRequestDebug(url, "POST", params), response);
            } else {
                Log.w("GR.API", "Not a success code, but also not an error response. Status code and phrase: " + statusCode + " " + phrase);
                Log.v("GR.API.response", respStr);
            }
        }
        return success;
    }

    /**
     * Overloads through 385 default clearCache to true and funnel into doPost.
     */
    static HttpResponse POST(Uri.Builder uriBuilder, List<NameValuePair> params, boolean always_sign, SurfaceTracker tracker)
            throws com.selvivo.api.UnauthenticatedException, OAuthNotAuthorizedException {
        return POST(uriBuilder, params, always_sign, true, tracker);
    }

    static HttpResponse POST(Uri.Builder uriBuilder, List<NameValuePair> params, boolean always_sign, boolean clearCache, SurfaceTracker tracker)
            throws com.selvivo.api.UnauthenticatedException, OAuthNotAuthorizedException {
        return doPost(uriBuilder.build(), params, always_sign, clearCache, tracker);
    }

    static HttpResponse POST(String url, List<NameValuePair> params, boolean always_sign, SurfaceTracker tracker)
            throws com.selvivo.api.UnauthenticatedException, OAuthNotAuthorizedException {
        return POST(url, params, always_sign, true, tracker);
    }

    static HttpResponse POST(String url, List<NameValuePair> params, boolean always_sign, boolean clearCache, SurfaceTracker tracker)
            throws com.selvivo.api.UnauthenticatedException, OAuthNotAuthorizedException {
        return doPost(Uri.parse(url), params, always_sign, clearCache, tracker);
    }

    /**
     * A null params list is replaced by an empty mutable list, so the preprocessor can append to
     * it. The URL string is taken only after preprocessing. The body is UTF-8 form-encoded. When
     * clearCache is set, the cache is emptied before the request is sent, so it is cleared even if
     * the call then fails.
     */
    private static HttpResponse doPost(Uri uri, List<NameValuePair> params, boolean always_sign, boolean clearCache, SurfaceTracker tracker)
            throws com.selvivo.api.UnauthenticatedException, OAuthNotAuthorizedException {
        if (params == null)
            params = new ArrayList<NameValuePair>(2);

        GoodreadsPrivateApiBase.requestPreprocessForPost(uri, params);

        String url = uri.toString();
        HttpPost req = new HttpPost(url);
        HttpRequestDebug httpRequestDebug = new HttpRequestDebug(url, "POST", params);
        try {
            req.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset, so this catch only satisfies the checked signature. It
            // rethrows unchecked with the debug record attached.
            throw new HttpCallDebugRuntimeException(e, httpRequestDebug, null);
        }

        if (clearCache)
            GoodreadsResponseCache.clear();
        return doApiCall(req, always_sign, httpRequestDebug, tracker);
    }

    /**
     * Success means the status equals one of successCodes. An empty list always gives false. The
     * body is never read or checked for an error document, and the response cache is not cleared.
     */
    static boolean DELETE(Uri.Builder uriBuilder, boolean always_sign, SurfaceTracker tracker, int... successCodes)
            throws com.selvivo.api.UnauthenticatedException, OAuthNotAuthorizedException, ServerErrorMessageException {
        boolean success = false;
        HttpResponse response = doDelete0(uriBuilder.build(), always_sign, tracker);
        int statusCode = response.getStatusLine().getStatusCode();

        for (int code : successCodes) {
          if (code == statusCode) {
            success = true;
            break;
          }
        }
        return success;
    }

    private static HttpResponse doDelete0(Uri uri, boolean always_sign, SurfaceTracker tracker)
            throws com.selvivo.api.UnauthenticatedException, OAuthNotAuthorizedException, ServerErrorMessageException {
        final String url = uri.toString();
        HttpDelete req = new HttpDelete(url);
        HttpRequestDebug httpRequestDebug = new HttpRequestDebug(url, "DELETE", null);
        return doApiCall(req, always_sign, httpRequestDebug, tracker);
    }

    /**
     * Central send path for every verb. It signs when always_sign is set or a user is
     * authenticated, asks for gzip, adds tracker headers, and executes on a fresh client for each
     * call. A 401 becomes UnauthenticatedException when no user is signed in. Otherwise the user
     * is signed out and OAuthNotAuthorizedWithDebugException is thrown carrying the response body.
     */
    static HttpResponse doApiCall(HttpRequestBase req, boolean always_sign, HttpRequestDebug httpRequestDebug, com.selvivo.android.tracking.SurfaceTracker tracker)
            throws com.selvivo.api.UnauthenticatedException, OAuthNotAuthorizedException {
        if (consumer == null)
            throw new ApiNotInitializedException();

        if (always_sign || isAuthenticated()) {
            // The debug record notes that the request was signed, whether a user was
            // authenticated, and the token used, so error reports show how it was sent.
            httpRequestDebug.setOAuthDebug(true, isAuthenticated(), consumer.getToken());
            try {
                // The consumer is shared by all threads; holding its lock keeps signatures from
                // overlapping while it is in use.
                synchronized (consumer) {
                    consumer.sign(req);
                }
            } catch (Exception e) {
                // Any signing failure is rethrown unchecked with the debug record attached.
                throw new HttpCallDebugRuntimeException(e, httpRequestDebug, null);
            }
        } else {
            httpRequestDebug.setOAuthDebug(false, false, consumer.getToken());
        }

        // The server may then compress the body; wrappedInputStream undoes this when the body is
        // read.
        req.addHeader("Accept-Encoding", "gzip");

        // Header fields for the current surface
        if (tracker != null) {
            // Headers with a null entry, or an empty name or value, are skipped rather than sent
            // blank.
            for (HeaderField header : tracker.getHeaderFields()) {
                if (header != null && !StringUtils.isNullOrEmpty(header.getName()) &&
                        !StringUtils.isNullOrEmpty(header.getValue())) {
                    req.addHeader(header.getName(), header.getValue());
                }
            }
        }


        // build the HttpClient
        DefaultHttpClient httpClient;
        // In proxy mode, the request's own parameters seed the client and the proxy is set as the
        // default route.
        if (debugProxy != null) {
          httpClient = new DefaultHttpClient(
                  DebugSslUtils.getTrustAllSslConnectionManager(), req.getParams());
          httpClient.getParams().setParameter("http.route.default-proxy", debugProxy);
        } else {
          httpClient = new DefaultHttpClient();
        }
        HttpResponse response;
        try {
            response = httpClient.execute(req);
        } catch (IOException e) {
            // Network failures surface as an unchecked exception, not as a checked one.
            throw new HttpCallDebugRuntimeException(e, httpRequestDebug, null);
        }

        // A 401 is handled here, so no caller of doApiCall ever sees a 401 response.
        if (response.getStatusLine().getStatusCode() == 401) {
            if (!isAuthenticated())
                throw new com.selvivo.api.UnauthenticatedException("Server responded with 401", httpRequestDebug, response);

            // Signing out happens before the body is read, so the user is dropped even when
            // reading fails.
            clearUserAuthentication();
            String bodyStr;
            try {
                InputStream in = wrappedInputStream(response);
                bodyStr = com.selvivo.util.InputStreamUtils.readInputStreamToStringBuilder(in).toString();
            } catch (Exception e) {
                // this may be due to an aborted (e.g. 401) response; it's not critical we get that data
                bodyStr = "Exception trying to read body: " + e.getMessage();
            }
            throw new OAuthNotAuthorizedWithDebugException(bodyStr, httpRequestDebug, response);
        }

        return response;
    }

    /**
     * Returns null when the entity has no content stream. It wraps the stream in GZIPInputStream
     * when the Content-Encoding value contains "gzip", which also matches "x-gzip". Any other
     * encoding, or no header, returns the raw stream.
     */
    private static InputStream wrappedInputStream(HttpResponse response) throws IOException {
        HttpEntity entity = response.getEntity();
        InputStream responseStream = entity.getContent();
        if (responseStream == null)
            return null;
        // Try gzip
        Header header = entity.getContentEncoding();
        if (header == null)
            return responseStream;
        String contentEncoding = header.getValue();
        if (contentEncoding == null)
            return responseStream;
        if (contentEncoding.contains("gzip"))
            responseStream = new GZIPInputStream(responseStream);
        return responseStream;
    }

    /**
     * Builds the parser around a root element named GoodreadsResponse before parsing. The parse
     * runs first and the error check second, so an error element in a well-formed response is
     * still raised.
     */
    private static <T> com.selvivo.android.api.xml.schema.GoodreadsResponse<T> handleResponse(HttpResponse httpResponse, com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<T> parserFactory,
                                      HttpRequestDebug httpRequestDebug)
            throws ServerErrorMessageException {
        RootElement root = new RootElement("GoodreadsResponse");
        com.selvivo.android.api.xml.schema.GoodreadsResponse<T> parser = new com.selvivo.android.api.xml.schema.GoodreadsResponse<T>(root, parserFactory);

        handleResponse(httpResponse, root, httpRequestDebug);

        handleErrorResponse(parser, httpRequestDebug, httpResponse);
        return parser;
    }

    /**
     * Same steps as the generic overload, using an ExpectedResponse to shape the result.
     */
    private static com.selvivo.android.schema.GoodreadsResponse handleResponse(HttpResponse httpResponse, com.selvivo.android.schema.GoodreadsResponse.ExpectedResponse expectedResponse,
                                           HttpRequestDebug httpRequestDebug)
            throws ServerErrorMessageException {
        RootElement root = new RootElement("GoodreadsResponse");
        com.selvivo.android.schema.GoodreadsResponse parser = new com.selvivo.android.schema.GoodreadsResponse(root, expectedResponse);

        handleResponse(httpResponse, root, httpRequestDebug);

        handleErrorResponse(parser, httpRequestDebug, httpResponse);
        return parser;
    }

    /**
     * Does nothing unless the parsed response is marked as an error. The friendly text is
     * preferred over the generic text only to decide which exception to throw. If either text is
     * present, ServerErrorMessageException carries the whole error object. If both are null, an
     * unchecked exception is thrown instead.
     */
    static void handleErrorResponse(com.selvivo.android.schema.GoodreadsResponse parser, HttpRequestDebug httpRequestDebug, HttpResponse httpResponseDebug)
        throws ServerErrorMessageException {
        if (!parser.isError())
            return;

        com.selvivo.api.schema.Error error = parser.getError();
        Log.v("GR.API", "error response: code=" + error.getCode() + "; generic=" + error.getGeneric() + "; friendly=" + error.getFriendly());

        // throw a descriptive exception
        String errorMsg = null;
        if (error.getFriendly() != null)
            errorMsg = error.getFriendly();
        else
            errorMsg = error.getGeneric();
        if (errorMsg != null)
            throw new ServerErrorMessageException(error, httpRequestDebug, httpResponseDebug);
        else
            throw new HttpCallDebugRuntimeException("empty error response from server", httpRequestDebug, httpResponseDebug);
    }

    /**
     * When readResponse returns null (status 204 or 3xx), no parse happens and the root's
     * listeners never run.
     */
    static void handleResponse(HttpResponse httpResponse, RootElement root, HttpRequestDebug httpRequestDebug)
            throws ServerErrorMessageException {
        String xmlStr = readResponse(httpResponse, httpRequestDebug);
        if (xmlStr != null)
            parseResponse(httpResponse, xmlStr, root, httpRequestDebug);
    }

    /**
     * Skips the body for 204 and for every status from 300 to 399. Example: 204 or 302 returns
     * null, while 200, 404 and 500 all have their body read and returned. A read failure is
     * rethrown unchecked with the response attached.
     */
    static String readResponse(HttpResponse httpResponse, HttpRequestDebug httpRequestDebug) {
        final int statusCode = httpResponse.getStatusLine().getStatusCode();
        String respStr = null;
        if ((statusCode != 204) && (statusCode < 300 || statusCode > 399)) {
            try {
                InputStream in = wrappedInputStream(httpResponse);
                respStr = com.selvivo.util.InputStreamUtils.readInputStreamToStringBuilder(in).toString();
            } catch (IOException e) {
                throw new HttpCallDebugRuntimeException(e, httpRequestDebug, httpResponse);
            }
        } else {
            Log.v("GR.API.response", "Not handling response with HTTP code and phrase: " + statusCode + " " + httpResponse.getStatusLine().getReasonPhrase());
        }
        return respStr;
    }

    /**
     * Parses against the GoodreadsResponse root. A parse failure is a wrong root or malformed XML;
     * the body is then checked for a bare error document, and its message is thrown as
     * ServerErrorMessageException. Otherwise the parse failure is rethrown unchecked with the
     * response attached.
     */
    static void parseResponse(HttpResponse httpResponse, String xmlStr, RootElement root, HttpRequestDebug httpRequestDebug)
            throws ServerErrorMessageException {
        try {
            Xml.parse(xmlStr, root.getContentHandler());
        } catch (SAXException saxException) {
            // A body such as <errors><error>Not found</error></errors> fails the GoodreadsResponse
            // root, but it still yields the server's message here.
            String err_msg = isErrorResponse(xmlStr);
            final int statusCode = httpResponse.getStatusLine().getStatusCode();
            String phrase = httpResponse.getStatusLine().getReasonPhrase();
            if (err_msg != null) {
                throw new ServerErrorMessageException(err_msg, httpRequestDebug, httpResponse);
            } else {
                if (saxException != null) {
                    Log.i("GR.API.response", "Unrecognized response. HTTP code and phrase: " + statusCode + " " + phrase, saxException);
                    Log.v("GR.API.response", xmlStr);
                    throw new HttpCallDebugRuntimeException(saxException, httpRequestDebug, httpResponse);
                } else {
                    String msg = "Non-200 response and didn't find error. HTTP code and phrase: " + statusCode + " " + phrase;
                    Log.i("GR.API.response", msg);
                    Log.v("GR.API.response", xmlStr);
                    throw new HttpCallDebugRuntimeException(msg, httpRequestDebug, httpResponse);
                }
            }
        }
    }

    /** @return may return null, but not empty string */
    static String isErrorResponse(String xmlStr) {
        String errorMsg = null;

        // A one-element array lets the anonymous listeners store a result, since local variables
        // they capture cannot be reassigned.
        final String[] error = new String[1];

        // First tries the form <errors><error>text</error></errors>. Each error element overwrites
        // the slot, so with two errors "a" and "b" the result is "b". If no error child is
        // present, the result is null.
        RootElement root = new RootElement("errors");
        root.getChild("error").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                // Text goes through trimOrNullForBlank; per the javadoc above, the result is never
                // an empty string.
                error[0] = com.selvivo.util.StringUtils.trimOrNullForBlank(body);
            }
        });
        try {
            android.util.Xml.parse(xmlStr, root.getContentHandler());
            errorMsg = error[0];
        } catch (Exception e) {  // not worried about message text
            Log.v("GR.API", "Parse exception; assuming it's because root isn't 'errors' (and will try for 'error' root)");
            // Second try: a single root element <error>text</error>.
            RootElement root2 = new RootElement("error");
            root2.setEndTextElementListener(new EndTextElementListener() {
                public void end(String body) {
                    error[0] = com.selvivo.util.StringUtils.trimOrNullForBlank(body);
                }
            });
            try {
                android.util.Xml.parse(xmlStr, root2.getContentHandler());
                // A parse that succeeds but yields blank text still returns null; it is only
                // logged.
                if (error[0] != null)
                    errorMsg = error[0];
                else
                    Log.w("GR.API", "Parse for error succeeded, but message was empty");
            } catch (Exception e2) {
                // Neither form parsed, so errorMsg is still null and callers treat the body as not
                // being an error response.
                Log.v("GR.API", "Parse exception; assuming it's because root isn't 'error' (and will return false)");
                return errorMsg;
            }
        }

        return errorMsg;
    }
}
