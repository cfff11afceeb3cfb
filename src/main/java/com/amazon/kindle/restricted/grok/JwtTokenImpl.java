/*
 * Exposes a JWT token resource held as JSON. It is built either from a given JSON object or from a
 * KCA response, whose body is parsed and whose ETag and Last-Modified headers are kept.
 */
package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.JwtToken;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import org.json.JSONObject;

/**
 * The JwtToken that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class JwtTokenImpl extends JsonBackedResource implements JwtToken {
    public JwtTokenImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    public JwtTokenImpl(GrokServiceRequest request, GrokServiceResponse response) throws GrokResourceException {
        super(request, response);
    }

    @Override
    public String getToken() {
        // Each call builds a new JwtToken view over the shared JSON object rather than caching
        // one.
        return view(JwtToken.class).getToken();
    }
}
