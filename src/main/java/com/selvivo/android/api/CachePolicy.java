package com.selvivo.android.api;

/**
 * How a call may use the cache; the meaning of DEFAULT is left to whoever reads this value.
 */
public enum CachePolicy {

    /** Use the default cache policy */
    DEFAULT,
    /** Do not cache this call */
    NO_CACHE,
    /** Retrieve only from cache, do not make a network request */
    CACHE_ONLY
}
