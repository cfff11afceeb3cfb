package com.selvivo.android.api;

import android.util.Log;

import com.selvivo.android.schema.GoodreadsResponse;
import com.selvivo.api.UnauthenticatedException;
import com.selvivo.util.LruHashMapCache;

import java.util.Iterator;
import java.util.Map;

import oauth.signpost.exception.OAuthNotAuthorizedException;

/**
 * Maintains a short-term cache of get() calls, with entries expiring after a fixed time.
 */
public final class GoodreadsResponseCache {

	/**
	 * Pairs a response with the wall-clock time it was stored, so age is judged per entry rather
	 * than per cache.
	 */
	private static class Timestamped {
		private final long cacheTimestamp;
		private final GoodreadsResponse goodreadsResponse;

		private Timestamped(GoodreadsResponse goodreadsResponse) {
			cacheTimestamp = System.currentTimeMillis();
			this.goodreadsResponse = goodreadsResponse;
		}

		private boolean isExpired(long timeout) {
			// An entry stored at t=0 with a 300000 ms timeout is still valid at exactly t=300000
			// and expires at 300001.
			return System.currentTimeMillis() > cacheTimestamp + timeout;
		}
	}

	public interface UncachedGetter {
		/**
		 * Gets the response from the Goodreads service.
		 */
		GoodreadsResponse uncachedGet() throws UnauthenticatedException,
				OAuthNotAuthorizedException, ServerErrorMessageException;
	}

	private static final int CAPACITY = 16;
	private static final long DEFAULT_CACHE_MS = 5 * 60 * 1000; // 5 minutes
	/**
	 * Stays null until initialize() runs; every method then bypasses or ignores the cache.
	 */
	private static LruHashMapCache<String, Timestamped> cache = null;

	static synchronized void initialize() {
		// The logged count differs from CAPACITY, which sets the real size of 16.
		Log.v("GR.cache", "initializing to " + 50 + " elements");
		cache = new LruHashMapCache<String, Timestamped>(CAPACITY);
	}

	/** Clear the entire cache. */
	public static synchronized void clear() {
		// A cache that was never initialized stays null; clearing does not create one.
		if (cache != null && !cache.isEmpty()) {
			Log.v("GR.cache", "clearing. had " + cache.size() + " elements");
			cache = new LruHashMapCache<String, Timestamped>(CAPACITY);
		}
	}

	/**
	 * Clear keys which contain the specified string, along with any expired entries. Call this
	 * when making a POST that invalidates earlier data present in the cache. If the string is
	 * null, nothing is removed.
	 */
	static synchronized void invalidate(String partialUrl) {
		if (cache == null) {
			return;
		}
		if (partialUrl == null) {
			return;
		}
		final Iterator<Map.Entry<String, Timestamped>> keys = cache.entrySet().iterator();
		while (keys.hasNext()) {
			final Map.Entry<String, Timestamped> entry = keys.next();
			// Expired entries are removed along the way even when their key does not contain the
			// given string.
			if (entry.getValue().isExpired(DEFAULT_CACHE_MS) || entry.getKey().contains(partialUrl)) {
				Log.v("GR.cache", "removed: " + entry.getKey());
				// Removal goes through the iterator so the entry set can change safely during the
				// loop.
				keys.remove();
			}
		}
	}

	/** @return The previously cached response, or null if none exists. */
	static synchronized GoodreadsResponse getFromCache(String url) {
		GoodreadsResponse result = null;
		if (cache != null) {
			final Timestamped response = cache.get(url);
			if (response != null && !response.isExpired(DEFAULT_CACHE_MS)) {
				result = response.goodreadsResponse;
			}
		}
		return result;
	}

	/**
	 * Only query the Goodreads service if data is absent or stale. Otherwise, return a previously
	 * cached response.
	 */
	static synchronized GoodreadsResponse cachedGet(final String partialUrl,
			final UncachedGetter getter) throws UnauthenticatedException,
			OAuthNotAuthorizedException, ServerErrorMessageException {
		// With no cache, every call goes to the service and nothing is stored.
		if (cache == null) {
			return getter.uncachedGet();
		}
		Timestamped response = cache.get(partialUrl);
		if (response == null || response.isExpired(DEFAULT_CACHE_MS)) {
			if (response != null) {
				cache.remove(partialUrl);
			}
			// The call runs while the class lock is held, so all cache users wait for the network
			// request; any exception propagates and nothing is stored.
			final GoodreadsResponse goodreadsResponse = getter.uncachedGet();
			response = new Timestamped(goodreadsResponse);
			cache.put(partialUrl, response);
		}
		return response.goodreadsResponse;
	}

	/** Update cached result. Put the specified value in the cache */
	static synchronized GoodreadsResponse getToCache(final String partialUrl,
			final UncachedGetter getter) throws UnauthenticatedException,
			OAuthNotAuthorizedException, ServerErrorMessageException {
		if (cache == null) {
			return getter.uncachedGet();
		}
		Timestamped response;
		// Always fetches fresh data, even when a valid entry exists, then replaces that entry.
		final GoodreadsResponse fullUrlToResponse = getter.uncachedGet();
		response = new Timestamped(fullUrlToResponse);
		cache.put(partialUrl, response);
		return response.goodreadsResponse;
	}

	private GoodreadsResponseCache() { }
}
