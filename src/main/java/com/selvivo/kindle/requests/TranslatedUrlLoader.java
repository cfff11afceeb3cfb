/*
 * Turns a URL into its server-translated form and delivers it through a callback. Both entry
 * points normalize the URL first, then look in the cache under the key of the translate request. A
 * cached translation is delivered at once on the calling thread; otherwise a request task runs,
 * and its result goes to the callback, or null when the response has no translation. The two
 * differ only in the executor used and in whether the task is returned.
 */
package com.selvivo.kindle.requests;

import android.net.Uri;
import android.text.TextUtils;

import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.TranslatedUri;
import com.amazon.kindle.restricted.webservices.grok.PostTranslateUrlRequest;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.KcaUrlRoute;

import java.net.HttpURLConnection;

import grok.tasks.CancelableTask.TaskResult;
import grok.tasks.GrokResponse;
import grok.tasks.RequestTask;
import grok.tasks.ResponseException;
import grok.tasks.SingleRequestTask;
import grok.tasks.TaskExecutor;

public abstract class TranslatedUrlLoader {
    /**
     * HttpURLConnection status codes from 200 through 504, in ascending order.
     */
    public static final Integer[] httpStatusCodes =
        new Integer[] {HttpURLConnection.HTTP_OK,

        HttpURLConnection.HTTP_CREATED,

        HttpURLConnection.HTTP_ACCEPTED,

        HttpURLConnection.HTTP_NOT_AUTHORITATIVE,

        HttpURLConnection.HTTP_MULT_CHOICE,

        HttpURLConnection.HTTP_MOVED_PERM,

        HttpURLConnection.HTTP_MOVED_TEMP,

        HttpURLConnection.HTTP_SEE_OTHER,

        HttpURLConnection.HTTP_BAD_REQUEST,

        HttpURLConnection.HTTP_PAYMENT_REQUIRED,

        HttpURLConnection.HTTP_FORBIDDEN,

        HttpURLConnection.HTTP_NOT_FOUND,

        HttpURLConnection.HTTP_INTERNAL_ERROR,

        HttpURLConnection.HTTP_NOT_IMPLEMENTED,

        HttpURLConnection.HTTP_BAD_GATEWAY,

        HttpURLConnection.HTTP_UNAVAILABLE,

        HttpURLConnection.HTTP_GATEWAY_TIMEOUT};

    /**
     * Receives the translated URL; handleException does nothing unless overridden.
     */
    public static abstract class UrlTranslateCallback {
        public abstract void onSuccess(String url);

        public void handleException() {}
    }

    public static abstract class UrlTranslationBase {

    }

    /**
     * Normalizes the url and translates it, using a cached translation when present,
     * otherwise requesting it from the server
     * @param loadingTaskService for executing the load task
     * @param inputUrl input url to translate
     */
    public static void translateUrlAsync(LoadingTaskService loadingTaskService, String inputUrl,
            final UrlTranslateCallback callback) {
        // Normalizing first means the cache lookup and the request both use the rewritten URL.
        inputUrl = normalizeUrl(inputUrl);

        PostTranslateUrlRequest request = new PostTranslateUrlRequest(inputUrl);
        GrokResource resource = GrokCacheManager.getCachedResource(GrokResourceUtils.getCacheKey(request));
        // A cached translation skips the network and calls back synchronously.
        if (resource instanceof TranslatedUri) {
            callback.onSuccess(((TranslatedUri)resource).getUrl());
        } else {
            loadingTaskService.execute(new RequestTask(request) {
                @Override
                public boolean handleException(Exception e) {
                    // The callback hears of every failure, including a 422, which is then reported
                    // as handled by returning true instead of going to the superclass.
                    callback.handleException();

                    if (e instanceof ResponseException) {
                        ResponseException re = (ResponseException)e;
                        // 422: unprocessable entity
                        if (re.getHttpStatusCode() == 422) {
                            return true;
                        }
                    }

                    // Other exceptions get the default handling.
                    return super.handleException(e);
                }

                @Override
                public TaskResult onSuccess(GrokResponse response) {
                    // A null resource reaches the callback as a null URL.
                    TranslatedUri translatedUri = (TranslatedUri) response.getResource();
                    callback.onSuccess((translatedUri == null) ? null : translatedUri.getUrl());
                    return null;
                }
            });
        }
    }

    /**
     * Normalizes the url and translates it, using a cached translation when present,
     * otherwise requesting it from the server
     * @param taskExecutor for executing the load task
     * @param inputUrl input url to translate
     */
    public static SingleRequestTask translateUrl(TaskExecutor taskExecutor, String inputUrl,
            final UrlTranslateCallback callback) {
        // Same steps as translateUrlAsync, but run on the given executor.
        inputUrl = normalizeUrl(inputUrl);

        PostTranslateUrlRequest request = new PostTranslateUrlRequest(inputUrl);
        GrokResource resource = GrokCacheManager.getCachedResource(GrokResourceUtils.getCacheKey(request));
        if (resource instanceof TranslatedUri) {
            callback.onSuccess(((TranslatedUri)resource).getUrl());
        } else {
            // The task is returned so the caller can keep it; on a cache hit nothing is created
            // and null is returned, so callers must allow for null.
            SingleRequestTask task = new SingleRequestTask(request) {
                @Override
                public boolean handleException(Exception e) {
                    callback.handleException();

                    if (e instanceof ResponseException) {
                        ResponseException re = (ResponseException)e;
                        // 422: unprocessable entity
                        if (re.getHttpStatusCode() == 422) {
                            return true;
                        }
                    }

                    return super.handleException(e);
                }

                @Override
                public void onSuccess(GrokResponse response) {
                    TranslatedUri translatedUri = (TranslatedUri) response.getResource();
                    callback.onSuccess((translatedUri == null) ? null : translatedUri.getUrl());
                }
            };

            taskExecutor.execute(task);
            return task;
        }
        return null;
    }

    /**
     * Only the book recommendation route with a non-empty id query parameter is rewritten; null or
     * empty input and every other URL come back unchanged.
     */
    public static String normalizeUrl(String location) {
        if (TextUtils.isEmpty(location)) {
            return location;
        }

        Uri uri = Uri.parse(location);
        String path = uri.getPath();

        if (KcaUrlRoute.GoodreadsPath.BOOK_RECOMMENDATION.matches(path)) {
            final String rectsId = uri.getQueryParameter("id");
                if (!TextUtils.isEmpty(rectsId)) {
                    // Rewrite the book recommendation url to the '/recommendations/<id>' form
                    String booksPath = location.substring(0, location.indexOf("/book/"));
                    // Keeps everything before the first '/book/' and drops the rest, including the
                    // query: '<prefix>/book/x?id=42' becomes '<prefix>/recommendations/42'.
                    location = booksPath + "/recommendations/" + rectsId;
                    return location;
                }
            }

        return location;
    }
}
