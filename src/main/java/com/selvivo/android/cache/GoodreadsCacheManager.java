package com.selvivo.android.cache;

import com.selvivo.model.GoodreadsCacheableResource;
import com.selvivo.util.LruHashMapCache;
import com.selvivo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a simple resource cache manager implementation with limited capacity.  It will
 * only keep resources in memory not on disk.  
 */
public class GoodreadsCacheManager {

    /**
     * Beyond 200 entries the least recently used resource is evicted.
     */
    private static final int CACHE_CAPACITY = 200;
    
    /**
     * Shared by all callers in the process; every access goes through the synchronized static
     * methods of this class.
     */
    private static final LruHashMapCache<String, GoodreadsCacheableResource> RESOURCE_CACHE = new LruHashMapCache<String, GoodreadsCacheableResource>(CACHE_CAPACITY);

    /**
     * Gets a resource from cache.
     * @param resourceKey resource key
     * @return the object represented by this resource key.
     */
    public static synchronized GoodreadsCacheableResource getResource(String resourceKey) {
    	// A blank key always yields null without touching the cache.
    	GoodreadsCacheableResource result = null;
        if (!StringUtils.isBlank(resourceKey)) {	
        	// Get the cached item
        	result = RESOURCE_CACHE.get(resourceKey);
        }
        
        // Return the cached item only if not expired
        if (result != null && result.hasExpired()) {
        	// An expired entry is reported as a miss but stays in the cache until evicted or
        	// removed.
        	result = null;
        }
        
        return result;
    }
    
    /**
     * Add the specified resource to the cache.  This will only store 
     * non expired resources.
     * @param resource the resource to add to the cache.
     */
    public static synchronized void addResource(GoodreadsCacheableResource resource) {

        if (resource != null) {
        	// Add any sub-resources
        	List<GoodreadsCacheableResource> resourcesToAddToCache = resource.getCacheableSubResources();
        	if (resourcesToAddToCache == null) {
        		// Lets the parent be appended even when it has no sub-resources.
        		resourcesToAddToCache = new ArrayList<GoodreadsCacheableResource>();
        	}
        	
        	// The parent is added after its sub-resources, so if keys collide the parent's entry
        	// wins.
        	resourcesToAddToCache.add(resource);
        	
        	// Add resources to the in memory cache
        	for (GoodreadsCacheableResource addMe : resourcesToAddToCache) {
        		String key = addMe.getCacheKey();
        		
                // Entries with a blank key or already expired are skipped individually; the rest
                // of the list is still cached.
                if (!StringUtils.isBlank(key) && !addMe.hasExpired()) {
                	RESOURCE_CACHE.put(key, addMe);
                }
        	}
        }
    }

    /**
     * Remove the specified resource from the cache.
     * @param resourceKey resource key
     */
    public static synchronized void removeResource(String resourceKey) {
        if (!StringUtils.isBlank(resourceKey)) {	
        	RESOURCE_CACHE.remove(resourceKey);
        }
    }
    
    /**
     * Removes all elements from the cache
     */
    public static synchronized void clear() {
        RESOURCE_CACHE.clear();      
    }
}
