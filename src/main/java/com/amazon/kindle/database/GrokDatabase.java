package com.amazon.kindle.database;

import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.platform.JsonResourceFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.regex.Pattern;

/**
 * The persistent store behind {@link GrokCacheManager}: one record per cache key holding the
 * resource's interface, its JSON and the validators of the response it came from. A platform
 * subclass keeps the records (in SQLite on Android) and sets {@link #instance}.
 */
public abstract class GrokDatabase {
    protected static GrokDatabase instance;

    /** @return the store the platform set up, or null before that */
    public static GrokDatabase getInstance() {
        return instance;
    }

    /** Sets up the platform's store (its tables). */
    public abstract void initialize() throws Throwable;

    /** Closes the platform's store. */
    public abstract void close();

    /** @return the record stored under the key, or null */
    protected abstract String readRecord(String key);

    /** Stores the record under the key, replacing any record there. */
    protected abstract void writeRecord(String key, String record);

    /** Deletes the record under the key. */
    protected abstract void deleteRecord(String key);

    /** @return the keys of all records */
    protected abstract List<String> readKeys();

    /** Deletes all records. */
    protected abstract void deleteAllRecords();

    /** @return the resource stored under the key, or null */
    public GrokResource getResource(String key) {
        String record = readRecord(key);
        if (record == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(record);
            Class<?> type = Class.forName(o.getString("type"));
            if (!GrokResource.class.isAssignableFrom(type)) {
                return null;
            }
            return (GrokResource) JsonResourceFactory.create(type, o.getJSONObject("json"), key,
                    o.optString("etag", null), o.optString("last_modified", null));
        } catch (JSONException | ClassNotFoundException e) {
            deleteRecord(key);
            return null;
        }
    }

    /** Stores a resource made from KCA JSON; other resources are kept in memory only. */
    public void putResource(String key, GrokResource resource) {
        JSONObject json = JsonResourceFactory.getJson(resource);
        Class<?> type = JsonResourceFactory.getType(resource);
        if (json == null || type == null) {
            return;
        }
        try {
            JSONObject o = new JSONObject();
            o.put("type", type.getName());
            o.put("json", json);
            o.put("etag", resource.getETag());
            o.put("last_modified", resource.getLastModified());
            writeRecord(key, o.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void removeResource(String key) {
        deleteRecord(key);
    }

    /** Deletes the records whose keys match the pattern. */
    public void removeResourcesMatching(Pattern pattern) {
        for (String key : readKeys()) {
            if (pattern.matcher(key).matches()) {
                deleteRecord(key);
            }
        }
    }

    /** Deletes every stored resource and empties the memory cache. */
    public void clear() {
        deleteAllRecords();
        GrokCacheManager.clear();
    }

    public void clearAll() {
        clear();
    }

    public void clearAllData() {
        clear();
    }
}
