package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.CustomerUri;
import com.amazon.kindle.grok.GrokResourceException;
import org.json.JSONObject;

/**
 * The CustomerUri that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class CustomerUriImpl extends JsonBackedResource implements CustomerUri {
    public CustomerUriImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    public CustomerUriImpl(String json) throws GrokResourceException {
        super(json);
    }

    @Override
    public String getGoodreadsUri() {
        return view(CustomerUri.class).getGoodreadsUri();
    }

    @Override
    public String getAmazonUri() {
        return view(CustomerUri.class).getAmazonUri();
    }

    @Override
    public String getUriString() {
        // The linked profile's URI (BaseActivity compares it as the goodreads URI; the cached link holds only the two URIs)
        return getGoodreadsUri();
    }

    @Override
    public String getCustomerId() {
        return view(CustomerUri.class).getCustomerId();
    }
}
