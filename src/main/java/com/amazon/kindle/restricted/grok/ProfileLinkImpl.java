/*
 * Holds the two account URIs linked to a profile as JSON, read from a given object or parsed from
 * JSON text. Both getters are answered through a ProfileLink view.
 */
package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.ProfileLink;
import org.json.JSONObject;

/**
 * The ProfileLink that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class ProfileLinkImpl extends JsonBackedResource implements ProfileLink {
    public ProfileLinkImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    public ProfileLinkImpl(String json) throws GrokResourceException {
        // Null or blank text throws GrokResourceException with code 1, and malformed text throws
        // it with code 0; key and validators stay null.
        super(json);
    }

    @Override
    public String getGoodreadsUri() {
        return view(ProfileLink.class).getGoodreadsUri();
    }

    @Override
    public String getAmazonUri() {
        return view(ProfileLink.class).getAmazonUri();
    }
}
