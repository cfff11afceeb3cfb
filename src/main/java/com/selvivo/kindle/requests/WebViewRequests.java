/*
 * Static helpers that run web-view related requests through the Kca task services and report back
 * through small handler classes. fetchKcaUri comes in two forms. Each rewrites a url with
 * modifyUrlForTranslation and answers from GrokCacheManager when a TranslatedUri is cached for
 * that request; otherwise it runs a translate request whose result or failure goes to a
 * FetchKcaUriHandler. fetchAuthWebView runs a web view request with a custom user agent and an
 * extended list of accepted status codes, and reports the status, reason phrase and headers to a
 * FetchWebViewbHandler.
 */
package com.selvivo.kindle.requests;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.TranslatedUri;
import com.amazon.kindle.restricted.webservices.grok.GetWebViewRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.PostTranslateUrlRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kca.KcaVolleyException;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.platform.LoadingKcaService;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.KcaUrlRoute;

import java.util.Map;

/**
 * Holds no instance state; every member is static.
 */
public class WebViewRequests {

    /**
     * HTTP status codes that are treated as successful for web view requests.
     */
    public static final Integer[] GET_WEBVIEW_SUCCESS_CODES = {
            200,
            201,
            202,
            203,
            300,
            301,
            302,
            303,
            400,
            402,
            403,
            404,
            500,
            501,
            502,
            503,
            504};
    /**
     * Compared against the status of a KcaVolleyException in both fetchKcaUri forms; 422 is the
     * HTTP unprocessable-entity status.
     */
    private static final int HTTP_SC_UNPROCESSABLE_ENTITY = 422;

    /**
     * Translates a web url into a Kca uri, using a cached translation when
     * one is available.
     *
     * @param fetchHandler Receives the translated uri, or is notified of a
     *                     failure.
     */
    public static void fetchKcaUri(@NonNull LoadingTaskService loadingTaskService,
            @NonNull String url, @NonNull final FetchKcaUriHandler fetchHandler) {
        // The cache key is taken from the request built on the rewritten url, so cache hits depend
        // on the same rewrite as the network call.
        String modifiedUrl = modifyUrlForTranslation(url);
        PostTranslateUrlRequest request = new PostTranslateUrlRequest(modifiedUrl);
        GrokResource cachedData = GrokCacheManager.getResource(GrokResourceUtils.getKey(request));
        // A cached translation calls onSuccess directly within this call, and no task is run.
        if (cachedData instanceof TranslatedUri) {
            fetchHandler.onSuccess(((TranslatedUri)cachedData).getUrl());
            return;
        }

        loadingTaskService.execute(new SingleTask<TranslatedUri, Void>(request) {
            @Override
            public BaseTask.TaskChainResult<TranslatedUri, Void> onSuccess(KcaResponse response) {
                TranslatedUri translatedResource = (TranslatedUri) response.getGrokResource();
                // A null resource is passed on as a null uri rather than failing.
                fetchHandler
                        .onSuccess(null == translatedResource ? null : translatedResource
                                .getUrl());
                return null;
            }

            @Override
            public boolean handleException(Exception e) {
                // The handler is notified before the status check, so it hears about every
                // failure, including a 422.
                fetchHandler.handleException();
                if (e instanceof KcaVolleyException
                        && HTTP_SC_UNPROCESSABLE_ENTITY == ((KcaVolleyException) e)
                                .getHttpStatusCode()) {

                    // A 422 response is treated as handled.
                    return true;
                }

                // Any other failure is left to the superclass handling.
                return super.handleException(e);
            }
        });
    }

    /**
     * See {@link WebViewRequests#fetchKcaUri(LoadingTaskService, String, FetchKcaUriHandler)}.
     */
    public static KcaSingleTask fetchKcaUri(@NonNull KcaService service, @NonNull String url,
            @NonNull final FetchKcaUriHandler fetchHandler) {

        // Follows the same steps as the LoadingTaskService form, but returns the task so callers
        // can keep it.
        String modifiedUrl = modifyUrlForTranslation(url);
        PostTranslateUrlRequest request = new PostTranslateUrlRequest(modifiedUrl);
        GrokResource cachedData = GrokCacheManager.getResource(GrokResourceUtils.getKey(request));
        if (cachedData instanceof TranslatedUri) {
            fetchHandler.onSuccess(((TranslatedUri) cachedData).getUrl());
            // Returns null when the cache answers, so callers must expect no task.
            return null;
        }

        KcaSingleTask fetchUriTask = new KcaSingleTask(request) {
            @Override
            public void onSuccess(KcaResponse response) {
                TranslatedUri translatedResource = (TranslatedUri) response.getGrokResource();
                fetchHandler.onSuccess(null == translatedResource
                        ? null
                        : translatedResource.getUrl());
            }

            @Override
            public boolean handleException(Exception e) {
                // The handler is notified for every failure, including a 422.
                fetchHandler.handleException();
                if (e instanceof KcaVolleyException
                        && HTTP_SC_UNPROCESSABLE_ENTITY == ((KcaVolleyException) e)
                                .getHttpStatusCode()) {

                    // A 422 response is treated as handled.
                    return true;
                }

                return super.handleException(e);
            }
        };
        // The task is executed and then returned.
        service.execute(fetchUriTask);
        return fetchUriTask;
    }

    /**
     * Fetches the given path as a web view request with the given user agent,
     * treating {@link #GET_WEBVIEW_SUCCESS_CODES} as successful.
     *
     */
    public static KcaSingleTask fetchAuthWebView(@NonNull LoadingKcaService loadingKcaService,
            @NonNull final String path, String userAgent, @NonNull final FetchWebViewbHandler fetchHandler) {
        // Built as a GetWebViewRequest so the user agent can be set before the task wraps it.
        GrokServiceRequest request = new GetWebViewRequest(path);
        ((GetWebViewRequest) request).setUserAgent(userAgent);

        KcaSingleTask getWebViewTask = new KcaSingleTask(request) {
            @Override
            public void onSuccess(KcaResponse response) {
                if (null != fetchHandler) {
                    fetchHandler.onSuccess(path, response.getHttpStatusCode(),
                            response.getHttpStatusString(), response.getHttpHeaders());
                }
            }

            @Override
            public boolean handleException(Exception e) {
                // Only a KcaVolleyException reaches the handler, since its status code is what
                // gets passed; other exceptions go straight to the superclass.
                if (null != fetchHandler && e instanceof KcaVolleyException) {
                    fetchHandler.handleException(((KcaVolleyException) e).getHttpStatusCode());
                }

                return super.handleException(e);
            }
        };
        // Set before execute so the extra accepted codes are in place when the task runs.
        getWebViewTask.setAdditionalSuccessfulCodes(GET_WEBVIEW_SUCCESS_CODES);
        loadingKcaService.execute(getWebViewTask);
        return getWebViewTask;
    }

    @VisibleForTesting
    public static String modifyUrlForTranslation(String url) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        Uri uri = Uri.parse(url);
        String urlPath = uri.getPath();
        // Only paths matching the book recommendation route that also have a non-empty id query
        // parameter are rewritten; all other urls come back as given.
        if (KcaUrlRoute.GoodreadsPath.BOOK_RECOMMENDATION.matches(urlPath)) {
            String recommendationId = uri.getQueryParameter("id");
            if (!TextUtils.isEmpty(recommendationId)) {
                // Keeps everything before the first "/book/" and appends the recommendation id;
                // for example, a base followed by "/book/..." with id=42 becomes that base
                // followed by "/recommendations/42".
                String pathToBook = url.substring(0, url.indexOf("/book/"));
                url = pathToBook + "/recommendations/" + recommendationId;
            }
        }
        return url;
    }

    /**
     * Callers must implement onSuccess; handleException does nothing unless overridden.
     */
    public static abstract class FetchKcaUriHandler {
        /**
         * @param translatedUri The translated uri, or null if none was returned.
         */
        public abstract void onSuccess(String translatedUri);

        /**
         * Called when the translation request fails.
         */
        public void handleException() {

        }
    }

    /**
     * Callers must implement onSuccess; handleException does nothing unless overridden.
     */
    public static abstract class FetchWebViewbHandler {

        /**
         * Called with the requested path and the response status and headers.
         */
        public abstract void onSuccess(final String path, int httpStatusCode,
                final String reasonPhrase, Map<String, String> httpHeaders);

        /**
         * Called with the HTTP status code when the web view request fails.
         */
        public void handleException(int statusCode) {

        }
    }
}
