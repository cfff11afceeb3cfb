package com.selvivo.model;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class GoodreadsCacheableResource {

    /**
     * Ten minutes, that is 600000 ms.
     */
    private static final long DEFAULT_MAX_TTL = TimeUnit.MINUTES.toMillis(10);

    /**
     * Set when the object is built, so a resource's age counts from when it was parsed or created,
     * not from when it was cached.
     */
    private long mResourceCreationTime;

    public GoodreadsCacheableResource() {

        mResourceCreationTime = System.currentTimeMillis();
    }

    /**
     * Get the key that should be used to cache this object.
     *
     * @return  the cache key
     */
    public abstract String getCacheKey();

    /**
     * Whether this resource may be cached.
     *
     * @return  true
     */
    public boolean isCacheable() {

        return true;
    }

    /**
     * By default, this will NOT persist the resource to disk;
     * this can be overriden by the child class to return true.
     *
     * @return  false
     */
    public boolean canPersist() {

        return false;
    }

    /**
     * Gets the max time to live for the resource.
     *
     * @return  10 minutes, can be overriden to provide a custom ttl
     */
    public long getMaxAge() {

        return DEFAULT_MAX_TTL;
    }

    /**
     * Checks to see if the resource has expired (its max TTL).
     *
     * @return true if the time since creation is > the ttl
     */
    public boolean hasExpired() {

        // Example: created at t and using the default, it counts as expired from t + 600000 ms,
        // with the boundary itself included.
        return (System.currentTimeMillis() >= (mResourceCreationTime + getMaxAge()));
    }

    /**
     * Gets the child resources that should also be cached.
     *
     * @return the list of cacheable child resources
     */
    public abstract List<GoodreadsCacheableResource> getCacheableSubResources();

}
