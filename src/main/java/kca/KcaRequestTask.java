/*
 * Adapts KCA's single-request success callback for subclasses that handle a GrokResponse. On
 * success the KcaResponse's resource, status, headers, cache flag, exception and body are copied
 * into a new GrokResponse, which goes to the abstract onSuccess.
 */
package kca;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaSingleTask;

import grok.tasks.GrokResponse;

/**
 * A single KCA request whose success callback takes the response in its {@link GrokResponse} form.
 */
public abstract class KcaRequestTask extends KcaSingleTask {
    public KcaRequestTask(GrokServiceRequest request) {
        super(request);
    }

    public abstract void onSuccess(GrokResponse response);

    @Override
    public void onSuccess(KcaResponse response) {
        // A new GrokResponse is built for each success. The fifth constructor argument is always
        // null here.
        onSuccess(new GrokResponse(response.getGrokResource(), response.getHttpStatusCode(),
                response.getHttpStatusString(), response.getHttpHeaders(), null, response.isFromCache(),
                response.getException(), response.getHttpBody()));
    }
}
