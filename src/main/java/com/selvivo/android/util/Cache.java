package com.selvivo.android.util;

import com.selvivo.android.activity.ShelfShowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide in-memory cache held in a plain HashMap; entries are never evicted on their own and
 * only read as expired.
 */
public class Cache {
    /**
     * Ten minutes in milliseconds: 1000 * 60 * 10 = 600000.
     */
    private static final long MAX_CACHED_TIME = 1000 * 60 * 10;

    public static class CachedObject {
        private Object mItem;
        private Object mMetadata;
        private long mUpdateTime;

        private CachedObject(Object item, Object metadata, long updateTime) {
            mItem = item;
            mMetadata = metadata;
            mUpdateTime = updateTime;
        }

        public Object getItem() {
            return mItem;
        }

        public long getUpdateTime() {
            return mUpdateTime;
        }

        public Object getMetadata() {
            return mMetadata;
        }

        public void setMetadata(Object metadata) {
            mMetadata = metadata;
        }

        public boolean isExpired() {
            long curTime = System.currentTimeMillis();
            // A time before the update, such as after the clock moved back, counts as expired too,
            // so a stale entry is not kept.
            return (curTime < mUpdateTime || curTime - mUpdateTime > MAX_CACHED_TIME);
        }
    }

    private Map<String, CachedObject> mCache;
    private static Cache instance;

    /**
     *  Get the cache instance.
     */
    public static synchronized Cache getInstance() {
        if (instance == null) {
            instance = new Cache();
        }
        return instance;
    }

    private Cache() {
        mCache = new HashMap<String, Cache.CachedObject>();
    }

    /**
     * Clear the cache.
     */
    public void clear() {
        mCache.clear();
    }

    /**
     *  Returns true if the cache contains the key, and the key has not expired.
     */
    public boolean containsUnexpiredItem(String key){
        // An expired entry stays in the map; it is only reported as absent here.
        return mCache.containsKey(key) ? !mCache.get(key).isExpired() : false;
    }

    /**
     *  Returns the cached object associated with the key.
     *  Note that this cached object might be expired.
     */
    public CachedObject getItem(String key) {
        return mCache.get(key);
    }

    /**
     *  Put an object into the cache.
     */
    public void put(String key, Object item, Object metadata) {
        mCache.put(key, new CachedObject(item, metadata, System.currentTimeMillis()));
    }

    /**
     * Remove an object from the cache.
     */
    public void remove(String key) {        
        mCache.remove(key);        
    }

    /**
     * Invalidate all caches related to a shelf, including the user's shelf list.
     */
    public void invalidateShelf(String userId, String shelfName) {
        BookshelfUtils.invalidateUserShelvesList(userId);

        // Keys are collected first because removing while iterating keySet would throw
        // ConcurrentModificationException.
        List<String> markedForDelete = new ArrayList<String>();
        for (String key : mCache.keySet()) {
            if (key.contains(ShelfShowActivity.getShelfPrefix(userId, shelfName))) {
                markedForDelete.add(key);
            }
        }
        for (String key : markedForDelete) {
            remove(key);
        }

    }

}
