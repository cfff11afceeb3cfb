/*
 * Gives the ShelvesForBookLegacy answer: the shelves a book sits on, plus the paging fields of
 * that list. Every interface getter is handed to the inherited view for ShelvesForBookLegacy, and
 * its answer is returned unchanged. An instance is built either from a JSON object with its key,
 * ETag and last-modified values, or straight from a service request and its response.
 */
package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.ShelvesForBookLegacy;
import com.amazon.kindle.grok.ShelvesLegacy;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import java.util.List;
import org.json.JSONObject;

/**
 * The ShelvesForBookLegacy that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class ShelvesForBookLegacyImpl extends JsonBackedResource implements ShelvesForBookLegacy {
    /**
     * Wraps JSON the caller already holds, together with the key and HTTP validators that belong
     * to it.
     */
    public ShelvesForBookLegacyImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    /**
     * If the response cannot be read as this resource, the GrokResourceException goes to the
     * caller and no object is built.
     */
    public ShelvesForBookLegacyImpl(GrokServiceRequest request, GrokServiceResponse response) throws GrokResourceException {
        super(request, response);
    }

    @Override
    public List<ShelvesLegacy.ShelfLegacy> getShelves() {
        return view(ShelvesForBookLegacy.class).getShelves();
    }

    @Override
    public int getSize() {
        return view(ShelvesForBookLegacy.class).getSize();
    }

    @Override
    public int getTotalCount() {
        return view(ShelvesForBookLegacy.class).getTotalCount();
    }

    @Override
    public String getNextPageToken() {
        return view(ShelvesForBookLegacy.class).getNextPageToken();
    }

    @Override
    public String getURIAt(int i) {
        return view(ShelvesForBookLegacy.class).getURIAt(i);
    }
}
