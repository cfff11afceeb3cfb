package com.selvivo.kindle.requests;

import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.TranslatedUri;
import com.amazon.kindle.restricted.webservices.grok.PostTranslateUrlRequest;
import com.selvivo.kca.KcaException;
import com.selvivo.kca.KcaService;

import grok.tasks.GrokResponse;
import kca.KcaRequestTask;

/**
 * Translates a url into its KCA form through a {@link KcaService}: from the resource cache when
 * possible, else from the server (the KCA-service form of {@link TranslatedUrlLoader#translateUrl}).
 */
public final class KcaRequestFactory {

    /**
     * onSuccess may get null when the server sends no translation; handleException runs on every
     * failed request.
     */
    public interface Callback {
        void onSuccess(String serverProvidedUri);

        void handleException();
    }

    private KcaRequestFactory() {
    }

    /**
     * Returns the task it started, or null when the translation came from the cache.
     */
    public static KcaRequestTask createRequest(KcaService kcaService, String inputUrl, final Callback callback) {
        inputUrl = TranslatedUrlLoader.normalizeUrl(inputUrl);

        PostTranslateUrlRequest request = new PostTranslateUrlRequest(inputUrl);
        GrokResource resource = GrokCacheManager.getCachedResource(GrokResourceUtils.getCacheKey(request));
        if (resource instanceof TranslatedUri) {
            callback.onSuccess(((TranslatedUri) resource).getUrl());
            return null;
        }
        KcaRequestTask task = new KcaRequestTask(request) {
            @Override
            public boolean handleException(Exception e) {
                callback.handleException();
                // 422: unprocessable entity
                if (e instanceof KcaException && ((KcaException) e).getHttpStatusCode() == 422) {
                    return true;
                }
                return super.handleException(e);
            }

            @Override
            public void onSuccess(GrokResponse response) {
                TranslatedUri translatedUri = (TranslatedUri) response.getResource();
                callback.onSuccess((translatedUri == null) ? null : translatedUri.getUrl());
            }
        };
        kcaService.execute(task);
        return task;
    }
}
