/*
 * Carries a failed Volley HTTP exchange together with the GrokServiceRequest that caused it and,
 * when parsing got that far, the parsed KcaResponse. One constructor wraps an existing
 * HttpVolleyException and has no KcaResponse. The other records the failure at the
 * PROCESSING_RESPONSE stage and keeps the parsed response.
 */
package com.selvivo.kca;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.selvivo.http.HttpVolleyDebug;
import com.selvivo.http.HttpVolleyException;

/**
 * Special type of HttpVolleyException that is used with a GrokServiceRequest.
 */
public class KcaVolleyException extends HttpVolleyException {
    private final GrokServiceRequest grokServiceRequest;
    private final KcaResponse kcaResponse;

    public KcaVolleyException(HttpVolleyException exception, GrokServiceRequest grokServiceRequest) {
        super(exception);
        this.grokServiceRequest = grokServiceRequest;
        // Wrapping an earlier failure carries no parsed response, so hasKcaResponse reports false
        // on this path.
        kcaResponse = null;
    }

    public KcaVolleyException(String tag, Request request, NetworkResponse httpResponse,
                              GrokServiceRequest grokServiceRequest, KcaResponse kcaResponse, Exception cause) {
        super(HttpVolleyDebug.FailureStage.PROCESSING_RESPONSE, tag, request, httpResponse, cause);
        this.grokServiceRequest = grokServiceRequest;
        this.kcaResponse = kcaResponse;
    }

    public int getHttpStatusCode() {
        if (hasHttpResponse()) {
            return getHttpResponse().statusCode;
        }
        // -1 marks that no HTTP response is attached, so callers can tell this case apart from a
        // received status code.
        return -1;
    }

    public GrokServiceRequest getGrokServiceRequest() {
        return grokServiceRequest;
    }

    public KcaResponse getKcaResponse() {
        return kcaResponse;
    }

    public boolean hasKcaResponse() {
        return kcaResponse != null;
    }
}
