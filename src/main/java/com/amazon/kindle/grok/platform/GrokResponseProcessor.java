package com.amazon.kindle.grok.platform;

import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.GrokCollection;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.NullResource;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Turns what KCA answers into resources, and caches them.
 *
 * The body of a response is one JSON object in the shape {@link JsonResourceFactory} describes; the
 * request names the resource interface it is read into. A collection may carry its items as full
 * objects: each item with a "uri" is cached under that URI (for feeds, at most
 * {@link #setNumFeedItemsToCache(int)} of them), so the screens that show an item find it without
 * another request. A "not found" (204 for a read, 404, 410) becomes a NullResource, cached for a
 * while; a 304 answers with the copy in the cache.
 */
public class GrokResponseProcessor {
    private int numFeedItemsToCache = 20;

    /** Sets how many items of a feed page are cached as resources of their own. */
    public void setNumFeedItemsToCache(int numFeedItemsToCache) {
        this.numFeedItemsToCache = numFeedItemsToCache;
    }

    /**
     * @return the resource the response holds, a NullResource for "not found", or null when the
     *         request reads no resource
     * @throws GrokResourceException when the body is not the JSON object the request expects
     */
    public GrokResource processResponse(GrokServiceRequest request, GrokServiceResponse response)
            throws GrokResourceException {
        int status = response.getStatusCode();
        String key = GrokResourceUtils.getKey(request);
        boolean read = "GET".equals(request.getHttpRequestMethod());

        if (status == 304 && key != null) {
            return GrokCacheManager.getResource(key);
        }
        if (status == 404 || status == 410 || (status == 204 && read)) {
            GrokResource notFound = JsonResourceFactory.create(NullResource.class, new JSONObject(), key,
                    null, null);
            if (read && key != null) {
                GrokCacheManager.putResource(key, notFound);
            }
            return notFound;
        }
        Class<? extends GrokResource> type = request.getResourceType();
        if (type == null || status < 200 || status >= 300) {
            return null;
        }
        String body = response.getJsonResponseBody();
        if (body == null || body.trim().isEmpty()) {
            throw new GrokResourceException("null or empty JSON", 1, status);
        }
        JSONObject json;
        try {
            Object parsed = new JSONTokener(body).nextValue();
            if (!(parsed instanceof JSONObject)) {
                throw new GrokResourceException("JSON is not an object", 0, status);
            }
            json = (JSONObject) parsed;
        } catch (JSONException e) {
            throw new GrokResourceException("Failed parsing or missing resource in response", 0, status);
        }

        String eTag = response.getHeader("ETag");
        String lastModified = response.getHeader("Last-Modified");
        String uri = json.optString("uri", null);
        if (type == GrokResource.class && ResourceTypes.forUri(uri, null) != null) {
            type = ResourceTypes.forUri(uri, null); // a request for any object reads it as the type its URI names
        }
        String resourceKey = key != null ? key : GrokResourceUtils.getResourceUri(uri);
        GrokResource resource = JsonResourceFactory.create(type, json, resourceKey, eTag, lastModified);

        if (read && key != null) {
            GrokCacheManager.putResource(key, resource);
        }
        if (uri != null && !GrokCollection.class.isAssignableFrom(type)) {
            GrokCacheManager.putResource(GrokResourceUtils.getResourceUri(uri), resource);
        }
        if (GrokCollection.class.isAssignableFrom(type)) {
            cacheItems(request, json.optJSONArray("items"));
        }
        return resource;
    }

    /** Same as {@link #processResponse}. */
    public GrokResource process(GrokServiceRequest request, GrokServiceResponse response) throws GrokResourceException {
        return processResponse(request, response);
    }

    /** Caches the items of a collection that come as objects with a "uri" and a "type". */
    private void cacheItems(GrokServiceRequest request, JSONArray items) {
        if (items == null) {
            return;
        }
        int limit = request.getClass().getSimpleName().contains("Feed") ? numFeedItemsToCache : items.length();
        for (int i = 0; i < items.length() && i < limit; i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null || !item.has("uri")) {
                continue;
            }
            Class<? extends GrokResource> itemType = ResourceTypes.forUri(item.optString("uri"), item.optString("resource_type", null));
            if (itemType != null) {
                String itemUri = GrokResourceUtils.getResourceUri(item.optString("uri"));
                GrokCacheManager.putResource(itemUri, JsonResourceFactory.create(itemType, item, itemUri, null, null));
            }
        }
    }
}
