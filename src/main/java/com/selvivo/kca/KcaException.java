/*
 * Ties an HTTP failure to the request that caused it. One constructor wraps an existing
 * HttpException with no response; the other builds a processing-stage failure holding a message,
 * the response received and its cause.
 */
package com.selvivo.kca;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.http.HttpDebug;
import com.selvivo.http.HttpException;

public class KcaException extends HttpException {

    private final GrokServiceRequest grokServiceRequest;
    private final KcaResponse kcaResponse;

    public KcaException(HttpException e, GrokServiceRequest request) {
        super(e);
        grokServiceRequest = request;
        kcaResponse = null;
    }

    public KcaException(String message, GrokServiceRequest grokServiceRequest, KcaResponse kcaResponse, Exception cause) {
        super(HttpDebug.FailureStage.PROCESSING_RESPONSE, message, cause);

        this.grokServiceRequest = grokServiceRequest;
        this.kcaResponse = kcaResponse;
    }

    public int getHttpStatusCode(){
        // Returns -1 whenever no response is held, as with the wrapping constructor.
        return (kcaResponse != null) ? kcaResponse.getHttpStatusCode() : -1;
    }

    public GrokServiceRequest getGrokServiceRequest() {
        return grokServiceRequest;
    }

    public KcaResponse getKcaResponse() {
        return kcaResponse;
    }

    public boolean hasKcaResponse() { return kcaResponse != null; }
}
