package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.platform.JsonResourceFactory;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the resource classes: the resource's JSON object (in the shape
 * {@link JsonResourceFactory} describes) and the validators of the response it came from. A
 * subclass answers its interface's members through {@link #view(Class)}, which reads and writes
 * this same JSON object.
 */
public abstract class JsonBackedResource implements GrokResource {
    protected final JSONObject json;
    private final String key;
    private final String eTag;
    private final String lastModified;

    protected JsonBackedResource(JSONObject json, String key, String eTag, String lastModified) {
        this.json = json != null ? json : new JSONObject();
        this.key = key;
        this.eTag = eTag;
        this.lastModified = lastModified;
    }

    /** Reads the resource from a KCA response; the request, when given, names its cache key. */
    protected JsonBackedResource(GrokServiceRequest request, GrokServiceResponse response) throws GrokResourceException {
        this(parse(response), request != null ? GrokResourceUtils.getKey(request) : null,
                response.getHeader("ETag"), response.getHeader("Last-Modified"));
    }

    /** Reads the resource from its JSON text. */
    protected JsonBackedResource(String jsonText) throws GrokResourceException {
        this(parse(jsonText), null, null, null);
    }

    private static JSONObject parse(GrokServiceResponse response) throws GrokResourceException {
        return parse(response.getJsonResponseBody());
    }

    private static JSONObject parse(String text) throws GrokResourceException {
        if (text == null || text.trim().isEmpty()) {
            throw new GrokResourceException("null or empty JSON", 1);
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new GrokResourceException("Failed parsing or missing resource in response", 0);
        }
    }

    /** @return the interface view of this resource's JSON */
    protected <T> T view(Class<T> type) {
        return JsonResourceFactory.create(type, json, key, eTag, lastModified);
    }

    /** @return a copy of this resource's JSON object */
    protected JSONObject copyJson() {
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** @return this resource's JSON object */
    public JSONObject getJSONObject() {
        return json;
    }

    @Override
    public String getURI() {
        return json.optString("uri", null);
    }

    @Override
    public String getKey() {
        return key != null ? key : GrokResourceUtils.getResourceUri(getURI());
    }

    @Override
    public String getETag() {
        return eTag;
    }

    @Override
    public String getLastModified() {
        return json.has("last_modified") ? json.optString("last_modified", null) : lastModified;
    }

    /** @return the resource's JSON text */
    public String toJSONString() {
        return json.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        String uri = getURI();
        return uri != null ? uri.equals(((JsonBackedResource) o).getURI())
                : json.toString().equals(((JsonBackedResource) o).json.toString());
    }

    @Override
    public int hashCode() {
        String uri = getURI();
        return uri != null ? uri.hashCode() : json.toString().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + json;
    }
}
