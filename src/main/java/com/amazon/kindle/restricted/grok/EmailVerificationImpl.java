/*
 * Exposes a KCA email verification result as an EmailVerification. Its single getter forwards to
 * view(EmailVerification.class), and the two constructors pass either parsed JSON or a request and
 * response to JsonBackedResource.
 */
package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.EmailVerification;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import org.json.JSONObject;

/**
 * The EmailVerification that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class EmailVerificationImpl extends JsonBackedResource implements EmailVerification {
    public EmailVerificationImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    public EmailVerificationImpl(GrokServiceRequest request, GrokServiceResponse response) throws GrokResourceException {
        super(request, response);
    }

    /**
     * This is a primitive boolean, so the view decides what a missing member reads as.
     */
    @Override
    public boolean getVerification() {
        return view(EmailVerification.class).getVerification();
    }
}
