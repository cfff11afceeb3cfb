package com.amazon.kindle.discovery.data;

import com.amazon.kindle.database.GrokDatabase;
import com.amazon.kindle.grok.GrokCollection;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.NullResource;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The process-wide cache of KCA resources, keyed by request cache key or resource URI. Resources
 * and collections are kept in two LRU maps of bounded size; a cached "not found" (NullResource)
 * is served only for a limited time. Entries written since the last flush are handed to the
 * GrokDatabase on {@link #flushToDatabase()}, and entries missing in memory are looked up there.
 */
public final class GrokCacheManager {
    private static final int DEFAULT_CAPACITY = 500;

    private static final class Entry {
        final GrokResource resource;
        final long storedAt;

        Entry(GrokResource resource, long storedAt) {
            this.resource = resource;
            this.storedAt = storedAt;
        }
    }

    private static GrokDatabase database;
    private static LruMap resources = new LruMap(DEFAULT_CAPACITY);
    private static LruMap collections = new LruMap(DEFAULT_CAPACITY);
    private static final Map<String, GrokResource> unflushed = new LinkedHashMap<String, GrokResource>();
    private static long maxtime404Validity = 5 * 60 * 1000L;
    private static boolean ignoringFreshness;

    private static final class LruMap extends LinkedHashMap<String, Entry> {
        private final int capacity;

        LruMap(int capacity) {
            super(16, 0.75f, true);
            this.capacity = capacity;
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Entry> eldest) {
            return size() > capacity;
        }
    }

    private GrokCacheManager() {
    }

    /**
     * @param grokDatabase the persistent store behind the cache, or null for memory only
     * @param resourceCapacity how many resources are kept in memory
     * @param collectionCapacity how many collections are kept in memory
     * @param maxtime404Validity how long, in ms, a cached "not found" is served
     */
    public static synchronized void init(GrokDatabase grokDatabase, int resourceCapacity, int collectionCapacity,
                                         long maxtime404Validity) {
        database = grokDatabase;
        resources = new LruMap(resourceCapacity > 0 ? resourceCapacity : DEFAULT_CAPACITY);
        collections = new LruMap(collectionCapacity > 0 ? collectionCapacity : DEFAULT_CAPACITY);
        GrokCacheManager.maxtime404Validity = maxtime404Validity;
        unflushed.clear();
    }

    /** @return the cached resource under the key, or null */
    public static GrokResource getResource(String key) {
        return getResource(key, true, true);
    }

    /**
     * @param key cache key or resource URI
     * @param includeCollections whether collections are looked up too
     * @param checkDatabase whether the persistent store is asked when memory has nothing
     */
    public static synchronized GrokResource getResource(String key, boolean includeCollections, boolean checkDatabase) {
        if (key == null) {
            return null;
        }
        Entry entry = resources.get(key);
        if (entry == null && includeCollections) {
            entry = collections.get(key);
        }
        if (entry != null) {
            if (entry.resource instanceof NullResource && !ignoringFreshness
                    && System.currentTimeMillis() - entry.storedAt > maxtime404Validity) {
                resources.remove(key);
                return null;
            }
            return entry.resource;
        }
        if (checkDatabase && database != null) {
            GrokResource stored = database.getResource(key, null, null, null);
            if (stored == null && includeCollections) {
                stored = database.getResource(key, GrokDatabase.COLLECTION_TABLE, null, null);
            }
            if (stored != null && (includeCollections || !(stored instanceof GrokCollection))) {
                mapFor(stored).put(key, new Entry(stored, System.currentTimeMillis()));
                return stored;
            }
        }
        return null;
    }

    public static GrokResource getCachedResource(String key) {
        return getResource(key, true, true);
    }

    public static GrokResource getCached(String key) {
        return getResource(key, true, true);
    }

    /** Caches the resource under the key, replacing what was there. */
    public static synchronized void putResource(String key, GrokResource resource) {
        if (key == null || resource == null) {
            return;
        }
        mapFor(resource).put(key, new Entry(resource, System.currentTimeMillis()));
        unflushed.put(key, resource);
    }

    private static LruMap mapFor(GrokResource resource) {
        return resource instanceof GrokCollection ? collections : resources;
    }

    /** Removes the entry under the key from memory and from the persistent store. */
    public static synchronized void remove(String key) {
        if (key == null) {
            return;
        }
        resources.remove(key);
        collections.remove(key);
        unflushed.remove(key);
        if (database != null) {
            try {
                database.removeResource(key);
            } catch (Throwable t) {
                throw new IllegalStateException("Failed to remove " + key + " from the database", t);
            }
        }
    }

    public static void invalidate(String key) {
        remove(key);
    }

    public static void invalidate(Collection<String> keys) {
        invalidateByKeys(keys);
    }

    public static void invalidateCache(String key) {
        remove(key);
    }

    /**
     * Drops what a write changed, so the next read of it reaches KCA: for each key, the entry under it, the
     * entries under the same path with a query (a read's key carries its parameters), and every other copy of
     * the resource whose URI the key is (a read's reply is kept under its path key and under its URI).
     */
    public static void invalidateByKeys(Collection<String> keys) {
        if (keys != null) {
            for (String key : keys) {
                for (String copy : keysHolding(key)) {
                    remove(copy);
                }
                remove(key);
            }
        }
    }

    private static synchronized List<String> keysHolding(String key) {
        List<String> found = new ArrayList<String>();
        for (LruMap map : new LruMap[]{resources, collections}) {
            for (Map.Entry<String, Entry> e : map.entrySet()) {
                if (key != null && (e.getKey().startsWith(key + "?")
                        || key.equals(GrokResourceUtils.getResourceUri(e.getValue().resource.getURI())))) {
                    found.add(e.getKey());
                }
            }
        }
        return found;
    }

    public static void evictKeys(Collection<String> keys) {
        invalidateByKeys(keys);
    }

    /**
     * Removes every entry whose key matches the format, with each of its first argCount
     * arguments standing for any text, and any query after it.
     */
    public static synchronized void invalidateByFormat(MessageFormat format, int argCount) {
        Object[] wildcards = new Object[argCount];
        for (int i = 0; i < argCount; i++) {
            wildcards[i] = "\u0000" + i + "\u0000";
        }
        String text = format.format(wildcards);
        StringBuilder regex = new StringBuilder();
        StringBuilder glob = new StringBuilder();
        for (String part : text.split("\u0000\\d+\u0000", -1)) {
            if (regex.length() > 0) {
                regex.append("[^/?]*");
                glob.append('*');
            }
            regex.append(Pattern.quote(part));
            glob.append(part.replaceAll("[\\[*?]", "[$0]"));
        }
        Pattern pattern = Pattern.compile(regex + "(\\?.*|/.*)?");
        List<String> matching = new ArrayList<String>();
        for (LruMap map : new LruMap[]{resources, collections}) {
            for (String key : map.keySet()) {
                if (pattern.matcher(key).matches()) {
                    matching.add(key);
                }
            }
        }
        invalidateByKeys(matching);
        if (database != null) {
            try {
                database.removeResourcesMatching(glob + "*");
            } catch (Throwable t) {
                throw new IllegalStateException("Failed to remove " + glob + " from the database", t);
            }
        }
    }

    public static void invalidateCache(MessageFormat format, int argCount) {
        invalidateByFormat(format, argCount);
    }

    public static void invalidateCacheMatching(MessageFormat format, int argCount) {
        invalidateByFormat(format, argCount);
    }

    /** Writes the entries cached since the last flush to the persistent store. */
    public static synchronized void flushToDatabase() {
        Map<String, GrokResource> toWrite;
        int resourceRows;
        int collectionRows;
        synchronized (GrokCacheManager.class) {
            if (database == null || unflushed.isEmpty()) {
                return;
            }
            toWrite = new LinkedHashMap<String, GrokResource>(unflushed);
            resourceRows = resources.capacity;
            collectionRows = collections.capacity;
        }
        for (Map.Entry<String, GrokResource> e : toWrite.entrySet()) {
            try {
                database.putResource(e.getKey(), e.getValue(),
                        e.getValue() instanceof GrokCollection ? collectionRows : resourceRows);
                unflushed.remove(e.getKey());
            } catch (Throwable t) {
                throw new IllegalStateException("Failed to write " + e.getKey() + " to the database", t);
            }
        }
    }

    /** Empties the memory cache. */
    public static synchronized void clear() {
        resources.clear();
        collections.clear();
        unflushed.clear();
    }

    /** @return true if cached "not found" entries are served however old they are */
    public static boolean isIgnoringFreshness() {
        return ignoringFreshness;
    }

    public static void setIgnoringFreshness(boolean ignoring) {
        ignoringFreshness = ignoring;
    }
}
